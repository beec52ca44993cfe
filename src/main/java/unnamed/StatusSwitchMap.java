/*
 * Maps TaskStatus ordinals to case numbers, RUNNING to 1 and FINISHED to 2, others 0; each
 * assignment has its own try, so one failing leaves the other set.
 */
package unnamed;

final class StatusSwitchMap {
    static final int[] STATUS_SWITCH_MAP = new int[TaskStatus.values().length];

    static {
        try {
            STATUS_SWITCH_MAP[TaskStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATUS_SWITCH_MAP[TaskStatus.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
