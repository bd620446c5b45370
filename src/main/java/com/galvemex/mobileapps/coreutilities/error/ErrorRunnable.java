package com.galvemex.mobileapps.coreutilities.error;

/**
 * Error invoking runnable.
 */
public interface ErrorRunnable extends ThrowingError, Runnable {
}
