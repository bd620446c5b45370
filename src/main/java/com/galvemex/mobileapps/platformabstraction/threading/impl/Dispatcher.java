/*
 * Runs operations on one shared cached thread pool, either without waiting or blocking the caller
 * until they finish. A composite becomes a single pool task that submits each child to the same
 * pool, waits for all of them in order, then calls onComplete. dispatchAndWait rethrows an
 * operation's failure in the caller, while composite waits print failures and return normally.
 */
package com.galvemex.mobileapps.platformabstraction.threading.impl;

import com.galvemex.mobileapps.platformabstraction.CompositeOperation;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class Dispatcher extends com.galvemex.mobileapps.platformabstraction.Dispatcher {

    /**
     * A cached pool adds threads on demand, so a composite task blocked on its children does not
     * use up the threads they need; this class never shuts it down.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void dispatch(com.galvemex.mobileapps.platformabstraction.Operation operation) {
        this.executeOperation(operation);
    }

    @Override
    public void dispatchComposite(CompositeOperation operation) {
        this.executeCompositeOperation(operation);
    }

    @Override
    public void dispatchAndWait(com.galvemex.mobileapps.platformabstraction.Operation operation) {
        Future<Object> future = this.executeOperation(operation);

        try {
            // Blocking wait for the operation to finish
            future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            // Unchecked exceptions and errors from the operation are rethrown unchanged; anything
            // else is wrapped in a RuntimeException.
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
    public void dispatchCompositeAndWait(CompositeOperation operation) {
        Future<Object> future = this.executeCompositeOperation(operation);

        try {
            // Blocking wait for the operation to finish
            future.get();
        } catch (InterruptedException e) {
            // Failures while waiting are only printed, so the caller cannot tell whether the
            // composite succeeded.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    // region Private

    private Future<Object> executeOperation(com.galvemex.mobileapps.platformabstraction.Operation operation) {
        // Submitted with a null result, so the Future yields null on success.
        return this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // Execute the operation
                operation.execute();
            }
        }, null);
    }


    private Future<Object> executeCompositeOperation(CompositeOperation compositeOperation) {
        return this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // Submit all operations for execution
                ArrayList<Future<Object>> operationFutures = new ArrayList<>();
                for (com.galvemex.mobileapps.platformabstraction.Operation operation : compositeOperation.getOperations()) {
                    Future<Object> future = executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Execute the operation
                            operation.execute();
                        }
                    }, null);

                    operationFutures.add(future);
                }

                // Wait for all operations to finish
                for (Future<Object> operationFuture : operationFutures) {
                    // A failed child is printed and the loop goes on waiting for the rest, so
                    // onComplete runs even when children fail.
                    try {
                        // Blocking wait for the operation to finish
                        operationFuture.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

                // Runs on the pool thread, after every child future has finished.
                compositeOperation.onComplete();
            }
        }, null);
    }

    // endregion

}
