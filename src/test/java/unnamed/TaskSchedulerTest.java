/*
 * Tests TaskScheduler and its DelayQueue with a NamedTask that appends its name to a shared log
 * whenever the scheduler runs it. Two tests start the scheduler's thread, submit tasks and poll
 * the log with waitFor until the expected runs appear. The third fills a DelayQueue directly and
 * takes from it without starting any thread, to check the order alone. The @After method stops any
 * thread still alive, so no scheduler outlives its test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The task service runs its tasks in the order of the delay queue, repeats and cancels them, and stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskSchedulerTest {

    /** A task that notes its name and run times; with a period it runs again after it. */
    static class NamedTask extends AbstractScheduledTask {
        final String name;
        final List<String> log;
        final long period;
        /**
         * Written on the scheduler thread and read on the test thread, so a copy-on-write list
         * lets both use it without locking.
         */
        final List<Long> runs = new CopyOnWriteArrayList<Long>();

        NamedTask(String name, List<String> log, long period) {
            super(0);
            this.name = name;
            this.log = log;
            this.period = period;
        }

        @Override
        public void reset2() {
            log.add(name);
            runs.add(System.currentTimeMillis());
            // A period above zero makes each run queue the next one, period milliseconds ahead;
            // with zero the task runs once.
            if (period > 0) {
                waiting = true;
                schedule(period, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public int getSize() {
            return 0;
        }
    }

    private TaskScheduler scheduler;

    @After
    public void stop() throws InterruptedException {
        // A test that fails before calling stopThread would otherwise leave the thread running
        // into later tests.
        if (scheduler != null && scheduler.thread.isAlive()) {
            scheduler.stopThread();
            scheduler.thread.join(2000);
        }
    }

    private static void waitFor(List<?> list, int size) throws InterruptedException {
        // Polls for up to 300 × 10 ms, about three seconds, and returns quietly on timeout; the
        // assertion that follows reports the failure.
        for (int i = 0; i < 300 && list.size() < size; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void runsSubmittedTasksInDeadlineOrderThenStops() throws InterruptedException {
        scheduler = new TaskScheduler();
        List<String> log = new CopyOnWriteArrayList<String>();
        assertTrue(scheduler.delayTask(new NamedTask("late", log, 0), 300, 0));
        assertTrue(scheduler.delayTask(new NamedTask("soon", log, 0), 50, 0));
        // The tasks are submitted before the thread starts, so the order comes from the queue and
        // not from the order of submission: the task with no delay, then 50 ms, then 300 ms.
        assertTrue(scheduler.addTask(new NamedTask("now", log, 0), false));
        scheduler.startThread();
        waitFor(log, 3);
        assertEquals(java.util.Arrays.asList("now", "soon", "late"), log);

        scheduler.stopThread();
        scheduler.thread.join(2000);
        assertFalse(scheduler.thread.isAlive());
        scheduler.addTask(new NamedTask("after stop", log, 0), false);
        // Gives a stopped scheduler time in which a task would have run; the log must stay at
        // three entries.
        Thread.sleep(100);
        assertEquals(3, log.size());
    }

    @Test
    public void periodicTaskRunsAgainAfterItsDelayUntilCancelled() throws InterruptedException {
        scheduler = new TaskScheduler();
        List<String> log = new CopyOnWriteArrayList<String>();
        NamedTask task = new NamedTask("tick", log, 100);
        scheduler.startThread();
        scheduler.addTask(task, false);
        waitFor(log, 3);
        assertEquals(3, log.size());
        for (int i = 1; i < 3; i++) {
            // Consecutive runs must be at least 90 ms apart, 10 ms short of the 100 ms period to
            // allow for clock granularity.
            assertTrue(task.runs.get(i) - task.runs.get(i - 1) >= 90);
        }

        task.markDone();
        int runs = log.size();
        Thread.sleep(400);
        // One more run is allowed, as a run may already be queued or under way when markDone is
        // called.
        assertTrue(log.size() <= runs + 1);
        int afterCancel = log.size();
        Thread.sleep(300);
        // After that, the log must stay unchanged for 300 ms, so the task has not rescheduled
        // itself.
        assertEquals(afterCancel, log.size());
    }

    @Test
    public void queueOrdersByDeadlineThenLevelThenArrival() throws InterruptedException {
        TaskScheduler owner = new TaskScheduler();
        DelayQueue<AbstractScheduledTask> queue = new DelayQueue<AbstractScheduledTask>(owner, owner);
        List<String> log = new ArrayList<String>();
        // Every deadline lies in the past, so take never blocks and the order depends only on the
        // queue's comparison.
        long past = System.currentTimeMillis() - 1000;
        NamedTask first = task("first", log, past, 0);
        NamedTask second = task("second", log, past, 0);
        NamedTask urgent = task("urgent", log, past, 5);
        NamedTask earliest = task("earliest", log, past - 500, 0);
        for (NamedTask t : new NamedTask[] { first, second, urgent, earliest }) {
            assertTrue(queue.offer(t));
        }
        // Offering a task already in the queue returns false and adds no second entry.
        assertFalse(queue.offer(first)); // already queued

        List<String> order = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            order.add(((NamedTask) queue.take()).name);
        }
        // Earliest has the oldest deadline; among equal deadlines level 5 comes before level 0,
        // and first and second keep the order in which they were offered.
        assertEquals(java.util.Arrays.asList("earliest", "urgent", "first", "second"), order);
        // Taking tasks from the queue does not run them, so nothing reached the log.
        assertEquals(Collections.emptyList(), log);
    }

    private static NamedTask task(String name, List<String> log, long deadline, int level) {
        NamedTask t = new NamedTask(name, log, 0);
        // Deadline and level are set directly, bypassing scheduling, so the test controls both
        // values.
        t.deadline = deadline;
        t.level = level;
        return t;
    }
}
