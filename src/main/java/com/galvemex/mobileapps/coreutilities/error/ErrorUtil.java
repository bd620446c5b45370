package com.galvemex.mobileapps.coreutilities.error;

/**
 * This class provides error related helper methods.
 */
public final class ErrorUtil {

    /**
     * Call an error invoking callable.
     *
     * @param errorCallable error invoking callable
     * @param <TResult>     result of callable
     * @return result of callable
     */
    public static <TResult> TResult CallAndThrowIfError(final ErrorCallable<TResult> errorCallable) {
        // Holds the value so it is returned only after the error check below passes.
        TResult result;
        try {
            result = errorCallable.call();
        } catch (final Exception e) {
            e.printStackTrace();
            throw new RuntimeException(("Failed during execution of ErrorCallable: " + e.getMessage()));
        }

        // Runs after a normal return, so an error recorded during call() still surfaces even
        // though call() itself did not throw.
        errorCallable.throwIfError();
        return result;
    }

    /**
     * Run an error invoking runnable.
     *
     * @param errorRunnable error invoking runnable
     */
    public static void RunAndThrowIfError(final ErrorRunnable errorRunnable) {
        try {
            errorRunnable.run();
        } catch (final Exception e) {
            e.printStackTrace();
            throw new RuntimeException(("Failed during execution of ErrorRunnable: " + e.getMessage()));
        }

        // Checked only after run() completes without throwing; a thrown exception is wrapped above
        // and this is skipped.
        errorRunnable.throwIfError();
    }
}
