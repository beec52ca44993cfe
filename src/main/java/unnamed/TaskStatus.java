/*
 * Lifecycle states a task can be in.
 */
package unnamed;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
