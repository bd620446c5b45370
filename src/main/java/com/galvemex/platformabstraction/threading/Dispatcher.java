package com.galvemex.platformabstraction.threading;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * This class takes an operation object and dispatches it asynchronously.
 */
public final class Dispatcher {

    /**
     * The executor service encapsulating a pool of dynamically created threads.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Dispatches an operation asynchronously.
     *
     * @param operation The operation to be dispatched.
     */
    public void dispatch(Operation operation) {
        // The task is fire-and-forget; its Future is dropped, so any exception from execute() goes
        // unreported.
        executeOperation(operation);
    }

    /**
     * Dispatches a composite operation asynchronously. Waits for all operations
     * to be completed and fires callback when done.
     *
     * @param compositeOperation The composite operation to be dispatched.
     */
    public void dispatchComposite(final CompositeOperation compositeOperation) {
        executeCompositeOperation(compositeOperation);
    }

    /**
     * Dispatches an operation asynchronously and waits for its completion prior to continuing.
     *
     * @param operation The operation to be dispatched.
     */
    public void dispatchAndWait(Operation operation) {
        // Blocks the caller until the task finishes. An exception thrown by the operation arrives
        // as an ExecutionException and is rethrown to the caller.
        Future<Object> future = executeOperation(operation);
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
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
     * Dispatches a composite operation asynchronously. Waits for all operations
     * to be completed and fires callback when done.
     *
     * @param compositeOperation The composite operation to be dispatched.
     */
    public void dispatchCompositeAndWait(final CompositeOperation compositeOperation) {
        // Waits for the coordinator only, which returns after onComplete has finished.
        Future<Object> future = executeCompositeOperation(compositeOperation);
        try {
            future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encapsulates the actual dispatching operation of executing the operation within the executor service.
     *
     * @param operation The operation to be dispatched.
     * @return A future object which can be used to control the execution of the operation.
     */
    private Future<Object> executeOperation(final Operation operation) {
        // The cached pool grows without a limit, so every dispatch may start a new thread.
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        }, null);
    }

    /**
     * Encapsulates the actual dispatching operation of executing the operation within the executor service.
     *
     * @param compositeOperation The composite operation to be dispatched.
     * @return A future object which can be used to control the execution of the composite operation.
     */
    private Future<Object> executeCompositeOperation(final CompositeOperation compositeOperation) {
        // The coordinating task itself takes a pool thread and blocks it while its children run.
        // This relies on the unbounded cached pool: a fixed-size pool could deadlock here.
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                // dispatch all operations. store futures to keep an eye on their completion
                ArrayList<Future> futures = new ArrayList<>();
                for (final Operation operation : compositeOperation.getOperations()) {
                    futures.add(executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            operation.execute();
                        }
                    }, null));
                }

                // wait for all operations
                for (Future future : futures) {
                    try {
                        // A failed child does not stop the others from being waited for;
                        // onComplete runs after every future has settled, whether it succeeded or
                        // not.
                        future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

                // finally call callback in current thread
                compositeOperation.onComplete();
            }
        }, null);
    }
}
