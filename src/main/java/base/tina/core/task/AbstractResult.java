package base.tina.core.task;

import unnamed.AbstractCancelableTask;

/**
 * A result handed through the task service: status code, error and named values.
 */
public abstract class AbstractResult extends AbstractCancelableTask {
}
