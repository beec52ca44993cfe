/*
 * Pairs a task with the data array a handler message carries.
 */
package unnamed;

final class TaskResult<Data> {
    final AsyncTaskBase task;
    final Data[] data;

    TaskResult(AsyncTaskBase task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
