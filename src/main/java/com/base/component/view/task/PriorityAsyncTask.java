/*
 * Runs doInBackground for each execute call on a shared pool of three threads and posts the result
 * to onPostExecute on the main thread. Work that has to wait sits in a PriorityBlockingQueue
 * ordered by PriorityRunnable.compareTo: first by Priority, then by a global sequence number, so
 * equal priorities run in submission order. While fewer than three threads exist, a new task gets
 * a fresh thread at once and is not ordered against the others.
 */
package com.base.component.view.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 带优先级的异步任务: doInBackground在后台线程池执行(等待中的任务按Priority先后, 同级按提交顺序),
 * onPostExecute在主线程回调
 * <Params, Progress, Result>
 */
public abstract class PriorityAsyncTask<Params, Progress, Result> {

    private static final int POOL_SIZE = 3;
    /**
     * Increases by one for every execute call across all tasks; it breaks ties between equal
     * priorities so earlier submissions leave the queue first.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
     * three threads and extra tasks always wait in the queue.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static {
        // Lets even the core threads end after 30 s idle, so no threads are kept while nothing is
        // queued.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final Priority priority;

    public PriorityAsyncTask() {
        this(Priority.DEFAULT);
    }

    public PriorityAsyncTask(Priority priority) {
        this.priority = priority;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final PriorityAsyncTask<Params, Progress, Result> execute(final Params... params) {
        EXECUTOR.execute(new PriorityRunnable(priority, SEQUENCE.getAndIncrement()) {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main looper's thread, so onPostExecute may touch views.
                        onPostExecute(result);
                    }
                });
            }
        });
        return this;
    }

    private abstract static class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
        private final Priority priority;
        private final long sequence;

        PriorityRunnable(Priority priority, long sequence) {
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(PriorityRunnable other) {
            int result = priority.compareTo(other.priority);
            // The queue takes the smallest element first: a lower Priority by its own compareTo
            // wins, and for equal priorities the smaller sequence number does.
            return result != 0 ? result : Long.compare(sequence, other.sequence);
        }
    }
}
