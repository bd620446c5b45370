package com.galvemex.mobilecore;

/**
 * Simple platform abstraction layer for task execution and thread type query.
 */
public interface Executor {
    /**
     * Func executes a task asynchronously on a dedicated thread.
     *
     * @param threadName The name of the thread.
     * @param runnable Task to execute.
     */
    void execute(String threadName, Runnable runnable);

    /**
     * Func queries the thread type of the current thread.
     * The main UI thread is also referred as the main thread and UI thread.
     * The non main UI thread is also referred as the worker thread.
     *
     * @return enum ThreadType.
     */
    ThreadType threadType();
}
