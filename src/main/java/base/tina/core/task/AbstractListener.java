package base.tina.core.task;

import unnamed.AbstractIdentity;

/**
 * A listener of the task service, registered under its id (the bind serial).
 */
public abstract class AbstractListener extends AbstractIdentity {

	/** The id the task service keeps this listener under. */
	public final int getBindSerial() {
		return getIndex();
	}
}
