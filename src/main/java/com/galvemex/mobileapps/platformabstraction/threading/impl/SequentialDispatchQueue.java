package com.galvemex.mobileapps.platformabstraction.threading.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.mobileapps.platformabstraction.CompositeOperation;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs posted operations one at a time, in order, on a dedicated HandlerThread; composite children
 * fan out to a thread pool.
 */
public final class SequentialDispatchQueue extends com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue {

    private class Worker extends HandlerThread {

        private Handler handler;

        public Worker(String name) {
            super(name);
        }

        /**
         * getLooper() blocks until the thread has started its looper, so the handler exists once
         * this returns.
         */
        public synchronized void waitUntilReady() {
            handler = new Handler(this.getLooper());
        }
    }

    private static final String TAG = "SequentialDispatchQueue";

    private final Worker worker;
    private ExecutorService executor = Executors.newCachedThreadPool();

    public SequentialDispatchQueue(String name) {
        this.worker = new Worker(name);
    }

    @Override
    public synchronized void shutdown() {
        // The executor is shut down as the worker's last task, after the rest of its queue, which
        // may still submit to it. Nothing here waits for the worker, so a caller that the queue
        // waits on cannot deadlock.
        final Runnable shutdownExecutor = new Runnable() {
            @Override
            public void run() {
                executor.shutdown();
                try {
                    // Waits up to 60 s, forces shutdown, then waits up to 60 s more; the second
                    // result is ignored.
                    if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                        if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                        }
                    }
                } catch (InterruptedException ie) {
                    executor.shutdownNow();
                    // Restores the interrupt flag.
                    Thread.currentThread().interrupt();
                }
            }
        };
        // A worker that never started has no queue.
        if (this.worker.handler == null || !this.worker.handler.post(shutdownExecutor)) {
            shutdownExecutor.run();
        }

        // quitSafely runs messages already due, then stops; enqueue after shutdown posts to a dead
        // looper.
        this.worker.quitSafely();
    }

    // region SequentialDispatchQueue implementation

    @Override
    public void enqueue(com.galvemex.mobileapps.platformabstraction.Operation operation) {

        // The worker thread is started on the first enqueue of any kind.
        this.ensureInitialized();

        // Dispatch the operation to the worker
        this.worker.handler.post(new Runnable() {
            @Override
            public void run() {

                // Execute the operation
                operation.execute();

            }
        });
    }

    @Override
    public void enqueueComposite(CompositeOperation operation) {

        this.ensureInitialized();

        // Dispatch the operation to the worker
        this.worker.handler.post(new Runnable() {
            @Override
            public void run() {

                // Submit all operations for execution
                Iterable<Future<Object>> operationFutures = operationsToFutures(operation.getOperations());
                // Blocks the worker until every child finishes, so later queued operations wait
                // for the whole composite.
                waitForOperations(operationFutures);

                operation.onComplete();
            }
        });
    }

    @Override
    public void enqueueAndWait(com.galvemex.mobileapps.platformabstraction.Operation operation) {

        this.ensureInitialized();

        // Dispatch the operation to the worker and wait for it to finish
        final FutureTask<Object> futureOperation = new FutureTask<>(new Runnable() {
            @Override
            public void run() {

                // Execute the operation
                operation.execute();

            }
        }, null);

        this.worker.handler.post(new Runnable() {
            @Override
            public void run() {

                // Run the future operation
                futureOperation.run();

            }
        });

        // Wait for the future operation to finish
        try {
            // Blocking wait for the future operation to finish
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

    @Override
    public void enqueueCompositeAndWait(CompositeOperation operation) {

        this.ensureInitialized();

        // Dispatch the operation to the worker and wait for it to finish
        final FutureTask<Object> futureCompositeOperation = new FutureTask<>(new Runnable() {
            @Override
            public void run() {

                // Submit all operations for execution
                Iterable<Future<Object>> operationFutures = operationsToFutures(operation.getOperations());
                waitForOperations(operationFutures);

                operation.onComplete();
            }
        }, null);

        // Same ordering as enqueueComposite, but the caller also blocks until onComplete has run.
        this.worker.handler.post(new Runnable() {
            @Override
            public void run() {
                // Run the future operation
                futureCompositeOperation.run();

            }
        });

        // Wait for the future operation to finish
        try {
            // Blocking wait for the future operation to finish
            futureCompositeOperation.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region Private

    private synchronized void ensureInitialized() {
        // Lazily initialize the worker handler and wait for it to be ready
        if (this.worker.getState() == Thread.State.NEW) {
            this.worker.start();

            this.worker.waitUntilReady();
        }
    }

    private Iterable<Future<Object>> operationsToFutures(Iterable<com.galvemex.mobileapps.platformabstraction.Operation> operations) {

        ArrayList<Future<Object>> operationFutures = new ArrayList<>();
        for (final com.galvemex.mobileapps.platformabstraction.Operation operation : operations) {

            // Children go to the pool, not the worker, so they can run in parallel.
            Future<Object> future = executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Execute the operation
                    operation.execute();
                }
            }, null);

            operationFutures.add(future);
        }
        return operationFutures;
    }

    /**
     * Waits in list order; a failing child is printed and the rest are still awaited.
     */
    private void waitForOperations(Iterable<Future<Object>> operations) {
        for (Future<Object> operationFuture : operations) {
            try {
                // Blocking wait for the operation to finish
                operationFuture.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    // endregion

}
