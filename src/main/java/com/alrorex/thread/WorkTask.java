/*
 * A task that queues no follow-ups and asks the pool to run it on its own thread.
 */
package com.alrorex.thread;

import java.util.ArrayList;

public class WorkTask extends ThreadTask {
    private int    contact_id;
    private String account;

    public WorkTask(int contact_id,String account) {
        this.contact_id = contact_id;
        this.account = account;
        // The id joins both fields, so 42 and "abc" give "42-abc", and a second task for that pair
        // is dropped while the first is pending.
        this.setTaskId(contact_id+"-"+account);
    }


    public ThreadTask[] TaskCore() {
        ArrayList<WorkTask> next = new ArrayList<WorkTask>();
        return next.toArray(new WorkTask[0]);
    }


    protected boolean needExecuteImmediate() {
        return true;
    }
    public void log(int workerIndex) {
    }
}
