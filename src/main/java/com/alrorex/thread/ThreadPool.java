/*
 * Runs ThreadTask objects on a fixed set of worker threads that share one bounded queue, with the
 * pool itself built lazily as a singleton. addTask and batchAddTask append tasks while holding the
 * queue's monitor and wake the waiting workers. Each worker takes the newest task, runs it, then
 * removes its id from taskMap. taskMap and taskQueue are static and guarded by locking taskQueue.
 * destroy stops the workers, clears both collections and drops the singleton, so the next
 * getInstance builds a new pool.
 */
package com.alrorex.thread;

import java.util.HashMap;
import java.util.LinkedList;

public final class ThreadPool {

    
    public static boolean systemIsBusy = false;

    /**
     * Eviction threshold: when the queue already holds more than 15 tasks, adding one first drops
     * the oldest, so the queue peaks at 16.
     */
    private static final int SYSTEM_BUSY_TASK_COUNT = 15;

    //单子模式  
    private static ThreadPool instance = null;

    //工作者线程数  
    private static int worker_num = 4;

    //工作者线程池  
    private PoolWorker[] workers;

    //标识表，用来管理正在执行或者等待执行的Task  
    private static HashMap<String, String> taskMap = new HashMap();

    //工作任务队列  
    private static LinkedList<ThreadTask> taskQueue = new LinkedList();

    private ThreadPool() {
        // Each PoolWorker starts its thread in its own constructor, so all workers are running
        // when the constructor returns.
        workers = new PoolWorker[worker_num];
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new PoolWorker(i);
        }
    }

    private ThreadPool(int pool_worker_num) {
        worker_num = pool_worker_num;
        workers = new PoolWorker[worker_num];
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new PoolWorker(i);
        }
    }

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addTask(ThreadTask newTask) {
        synchronized (taskQueue) {
            // A task whose id is still pending or running is dropped silently; an id leaves
            // taskMap when its task finishes or is evicted.
            if (!taskMap.containsKey(newTask.getTaskId())) {
                //队列满时，移除FIFO的任务  
                if(taskQueue.size()>SYSTEM_BUSY_TASK_COUNT)
                    taskMap.remove(taskQueue.removeFirst().getTaskId());
                taskMap.put(newTask.getTaskId(), newTask.getTaskId());
                taskQueue.addLast(newTask);
                taskQueue.notifyAll();
            }
        }
    }

    public void batchAddTask(ThreadTask[] taskes) {
        if (taskes == null || taskes.length == 0)
            return;
        synchronized (taskQueue) {
            // Unlike addTask, ids are not checked against taskMap here and null entries are
            // skipped; the single notifyAll after the loop wakes workers for the whole batch.
            for (int i = 0; i < taskes.length; i++)
                if (taskes[i] != null) {
                  //队列满时，移除FIFO的任务  
                    if(taskQueue.size()>SYSTEM_BUSY_TASK_COUNT)
                        taskMap.remove(taskQueue.removeFirst().getTaskId());
                    taskMap.put(taskes[i].getTaskId(), taskes[i].getTaskId());
                    taskQueue.addLast(taskes[i]);
                }
            taskQueue.notifyAll();
        }
    }

    //获取线程池信息  
    public String getInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("\nTask Queue Size:");
        sb.append(taskQueue.size());
        for (int i = 0; i < workers.length; i++) {
            sb.append("\nWorker ");
            sb.append(i);
            sb.append(workers[i].isWaiting() ? " is Waiting." : " is Running.");
        }
        return sb.toString();
    }

    //销毁线程池，停止工作者线程并清空任务队列  
    public synchronized void destroy() {
        // This only clears each worker's running flag; a worker finishes its current task and
        // exits within about one 20 ms wait, and destroy does not wait for it.
        for (int i = 0; i < worker_num; i++) {
            workers[i].stopWorker();
            workers[i] = null;
        }
        taskQueue.clear();
        taskMap.clear();
        instance = null;
    }

    //内部类，工作者线程  
    private class PoolWorker extends Thread {
        private int index = -1;

        private volatile boolean isRunning = true;

        private boolean isWaiting = true;

        public PoolWorker(int index) {
            this.index = index;
            start();
        }

        public void stopWorker() {
            isRunning = false;
        }

        public boolean isWaiting() {
            return isWaiting;
        }

        @Override  
        public void run() {
            ThreadTask task = null;
            while (isRunning) {
                synchronized (taskQueue) {
                    // The timed wait rechecks isRunning every 20 ms, so a stopped worker leaves
                    // even if no task arrives.
                    while (taskQueue.isEmpty() && isRunning) {
                        try {
                            taskQueue.wait(20);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                    }
                    // Tasks are taken from the tail, so the most recently added one runs first; a
                    // null task means the worker was stopped.
                    task = taskQueue.isEmpty() ? null : (ThreadTask) taskQueue.removeLast();
                }

                if (task != null) {
                    try {
                        isWaiting = false;
                        task.setBeginExceuteTime();
                        // When this is true the task runs on a new thread, so setFinishTime
                        // records the thread's start, not the task's end.
                        if (task.needExecuteImmediate()) {
                            Thread t = new Thread(task);
                            t.start();
                        } else
                            task.run();
                        task.setFinishTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Once the id is removed under the queue lock, a task with the same id can
                        // be added again.
                        synchronized (taskQueue) {
                            taskMap.remove(task.getTaskId());
                        }
                        isWaiting = true;
                        task.log(index);
                        if (!task.needExecuteImmediate()) {
                        }
                    }
                }
            }
        }
    }
}
