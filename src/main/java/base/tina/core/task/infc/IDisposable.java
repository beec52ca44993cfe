package base.tina.core.task.infc;

import unnamed.Disposable;

/**
 * Objects that can be discarded: the task framework's Disposable under its own package name.
 */
public interface IDisposable extends Disposable {
}
