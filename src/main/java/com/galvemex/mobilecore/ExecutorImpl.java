/*
 * Runs each task on its own new daemon thread, named by the caller and passed to configureThread
 * before it starts, and reports whether the caller is on the main looper's thread.
 */
package com.galvemex.mobilecore;

import android.os.Looper;

public class ExecutorImpl implements Executor {
    private static final String TAG = "ExecutorImpl";
    private final LogService logService;

    public ExecutorImpl(LogService logService) {
        this.logService = new LogServiceExImpl(logService);
    }

    @Override
    public void execute(String threadName, final Runnable runnable) {
        Thread thread = new Thread(
            new java.lang.Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    logService.info(TAG, "Successful");
                }
            }, threadName);
        // Daemon threads do not keep the JVM from exiting while a task is still running.
        thread.setDaemon(true);
        configureThread(thread);
        thread.start();
        // Logged as soon as the thread starts, before the task completes; the inner log at the end
        // of run is skipped if the task throws.
        logService.info(TAG, "Successful");
    }

    @Override
    public ThreadType threadType() {
        ThreadType threadType = ThreadType.UNKNOWN;
        // A thread without a looper gets null here and is therefore reported as
        // NOT_MAIN_UI_THREAD; UNKNOWN is never returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            threadType = ThreadType.MAIN_UI_THREAD;
        } else {
            threadType = ThreadType.NOT_MAIN_UI_THREAD;
        }
        return threadType;
    }

    // Hook for subclasses to adjust a thread before it is started.
    protected void configureThread(Thread thread) {
    }
}
