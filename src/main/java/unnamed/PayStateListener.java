/*
 * Callback interface for the start, progress and end of a payment task, each given a TaskStatus.
 */
package unnamed;

public interface PayStateListener
{

    void onPayStart(TaskStatus paramTaskStatus);

    void onPayProgress(TaskStatus paramTaskStatus, int paramInt);

    void onPayEnd(TaskStatus paramTaskStatus, int paramInt);

}
