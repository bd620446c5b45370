package com.galvemex.mobileapps.coreutilities.error;

import java.util.concurrent.Callable;

/**
 * Error invoking callable.
 */
public interface ErrorCallable<TResult> extends ThrowingError, Callable<TResult> {
}
