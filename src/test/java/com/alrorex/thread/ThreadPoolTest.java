/*
 * Checks that the pool returned by ThreadPool.getInstance runs added tasks after an earlier
 * instance was destroyed.
 */
package com.alrorex.thread;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The shared worker pool. */
public class ThreadPoolTest {

    @Test
    public void aPoolAskedForAfterDestroyRunsTheTasksAddedToIt() throws Exception {
        // Destroying first makes the test start from a stopped pool, whatever earlier tests left.
        ThreadPool.getInstance().destroy();
        Thread.sleep(200); // its stopped workers leave within about 20 ms
        CountDownLatch ran = new CountDownLatch(1);
        ThreadTask task = new ThreadTask() {
            @Override
            public ThreadTask[] TaskCore() {
                // The latch is released only when the pool calls TaskCore.
                ran.countDown();
                return new ThreadTask[0];
            }

            @Override
            public void log(int index) {
            }

            @Override
            protected boolean needExecuteImmediate() {
                return false;
            }
        };
        task.setTaskId("after-destroy");

        ThreadPool.getInstance().addTask(task);

        // Waits up to five seconds; a false from await means the task never ran.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Destroyed again so the test ends with the pool stopped.
        ThreadPool.getInstance().destroy();
    }
}
