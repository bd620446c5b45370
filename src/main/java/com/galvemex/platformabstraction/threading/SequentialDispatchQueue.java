package com.galvemex.platformabstraction.threading;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * A sequential dispatch queue is backed by a handler thread.
 * This handler thread receives posted operations and executes them in the order as they are posted.
 */
public final class SequentialDispatchQueue {

    /**
     * The tag to be used for logging.
     */
    private static final String TAG = "SequentialDispatchQueue";
    /**
     * The worker is in charge to serialize tasks added to the dispatch queue.
     */
    private final Worker worker;

    /**
     * The executor service encapsulating a pool of dynamically created threads.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Initializes the worker of this disptach queue.
     *
     * @param name The name to be used for the worker thread.
     */
    public SequentialDispatchQueue(String name) {
        worker = new Worker(name);
    }

    /**
     * Terminates the dispatch queue allowing the backing thread to finish its current queue,
     * discarding all operations that were added afterwards.
     */
    public synchronized void shutdown() {
        // The executor is shut down as the worker's last task, after the rest of its queue, which
        // may still submit to it. Nothing here waits for the worker, so a caller that the queue
        // waits on cannot deadlock.
        final Runnable shutdownExecutor = new Runnable() {
            @Override
            public void run() {
                executor.shutdown();
                try {
                    // wait for termination. if still not ready, brute force it
                    if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                        if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {

                        }
                    }
                } catch (InterruptedException ie) {
                    // (Re-)Cancel if current thread also interrupted
                    executor.shutdownNow();
                    // Preserve interrupt status
                    Thread.currentThread().interrupt();
                }
            }
        };
        // a worker that never started has no queue
        if (worker.handler == null || !worker.handler.post(shutdownExecutor)) {
            shutdownExecutor.run();
        }

        // then shutdown the worker thread
        worker.quitSafely();
    }

    /**
     * Adds an operation to the dispatch queue.
     *
     * @param operation The operation to be enqueued.
     */
    public void enqueue(final Operation operation) {
        // ensures thread is running
        this.ensureInitialized();

        // Runs on the worker thread in posting order, one operation at a time.
        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        });
    }

    /**
     * Adds an composite-operation to the dispatch queue.
     *
     * @param compositeOperation The operation to be enqueued.
     */
    public void enqueueComposite(final CompositeOperation compositeOperation) {
        // ensures thread is running
        this.ensureInitialized();

        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                // The children run in parallel on the pool while the worker thread blocks until
                // all are done. Later queue items therefore wait for the whole composite.
                Iterable<Future<Object>> futures = SequentialDispatchQueue.this.operationsToFutures(compositeOperation.getOperations());

                // wait for all operations
                SequentialDispatchQueue.this.waitForOperations(futures);

                // finally call callback in the queue's thread
                compositeOperation.onComplete();
            }
        });
    }

    /**
     * Adds an operation to the DispatchQueue and waits for its completion prior to continuing.
     *
     * @param operation The operation to be dispatched.
     */
    public void enqueueAndWait(final Operation operation) {
        // ensures thread is running
        this.ensureInitialized();

        // Wrapping the operation in a FutureTask lets the caller block on its completion while it
        // runs on the worker thread.
        final FutureTask<?> futureOperation = new FutureTask<Object>(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        }, null);

        // post to serialization thread
        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                // FutureTask.run records any exception, which get() then sees as an
                // ExecutionException.
                futureOperation.run();
            }
        });

        try {
            // Calling this from the worker thread itself deadlocks: the posted task can never run
            // while this wait holds the thread.
            futureOperation.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Adds an operation to the DispatchQueue and waits for its completion prior to continuing.
     *
     * @param compositeOperation The operation to be dispatched.
     */
    public void enqueueCompositeAndWait(final CompositeOperation compositeOperation) {
        // ensures thread is running
        this.ensureInitialized();

        final FutureTask<?> futureCompositeOperation = new FutureTask<Object>(new Runnable() {
            @Override
            public void run() {
                Iterable<Future<Object>> futures = SequentialDispatchQueue.this.operationsToFutures(compositeOperation.getOperations());

                // wait for all operations
                SequentialDispatchQueue.this.waitForOperations(futures);

                // finally call callback in the queue's thread
                compositeOperation.onComplete();
            }
        }, null);

        // post to serialization thread
        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                futureCompositeOperation.run();
            }
        });

        try {
            // The same deadlock applies as for enqueueAndWait when this is called from the worker
            // thread.
            futureCompositeOperation.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encapsulates a handler thread which has a looper associated that waits for Runnables/Operations being posted to its handler.
     */
    private class Worker extends HandlerThread {

        /**
         * The handler used to post operations to be executed in this thread.
         */
        private Handler handler;

        /**
         * Initializes the worker thread.
         *
         * @param name the name of the new handler thread.
         */
        public Worker(String name) {
            super(name);
        }

        /**
         * Helper method to halt further processing while the worker-thread has not fully started yet.
         */
        public synchronized void waitUntilReady() {
            // getLooper() blocks until the thread's looper has been prepared
            handler = new Handler(this.getLooper());
        }
    }

    /**
     * Lazy instantiating and starting of the worker.
     */
    private synchronized void ensureInitialized() {
        // start worker thread only once
        if (worker.getState() == Thread.State.NEW) {
            worker.start();
            // The handler is null until this returns, so posting before it would throw
            // NullPointerException.
            worker.waitUntilReady();
        }
    }

    /**
     * Maps the given operations to future objects.
     *
     * @param operations The {@code Operation} objects to be mapped to futures.
     * @return An {@code Iterable} of {@code Future} objects.
     */
    private Iterable<Future<Object>> operationsToFutures(Iterable<Operation> operations) {
        // store futures to keep an eye on their completion
        ArrayList<Future<Object>> futures = new ArrayList<Future<Object>>();

        // submit all operations to executor queue
        for (final Operation operation : operations) {
            futures.add(executor.submit(new Runnable() {
                @Override
                public void run() {
                    operation.execute();
                }
            }, null));
        }

        return futures;
    }

    /**
     * Waits for a queue of operations.
     *
     * @param futures The operations to be queued.
     */
    private void waitForOperations(Iterable<Future<Object>> futures) {

        // wait for all operations
        for (Future<Object> future : futures) {
            try {
                future.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }
}
