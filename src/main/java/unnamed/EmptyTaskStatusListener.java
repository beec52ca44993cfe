/*
 * Passing it where a TaskStatusListener is required discards the start, cancel and end
 * notifications.
 */
package unnamed;

import luki.x.task.TaskStatusListener;

/** A {@link TaskStatusListener} that does nothing */
public final class EmptyTaskStatusListener implements TaskStatusListener
{

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onEnd()
    {
    }

}
