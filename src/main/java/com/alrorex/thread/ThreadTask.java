/*
 * Base for work items run by ThreadPool. It records submit, start and finish times in
 * milliseconds. Its run method passes whatever TaskCore returns back to the pool singleton, so a
 * task can queue follow-up tasks.
 */
package com.alrorex.thread;

public abstract class ThreadTask implements Runnable {
    private String     taskId;
    private long       submitTime         = 0;
    private long       beginExceuteTime   = 0;
    private long       finishTime         = 0;

    public ThreadTask() {
        submitTime = System.currentTimeMillis();
    }

    public void run() {
        // A null or empty array adds nothing; getInstance creates a new pool if the old one was
        // destroyed.
        ThreadPool.getInstance().batchAddTask(TaskCore());
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public long getBeginExceuteTime() {
        return beginExceuteTime;
    }

    public void setBeginExceuteTime() {
        beginExceuteTime = System.currentTimeMillis();
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime() {
        finishTime = System.currentTimeMillis();
    }

    public String getTaskId() {
        return this.taskId;
    }
    
    public void setTaskId(String taskId){
        this.taskId = taskId;
    }
    
    public abstract ThreadTask[] TaskCore();

    public abstract void log(int index);

    protected abstract boolean needExecuteImmediate();
}
