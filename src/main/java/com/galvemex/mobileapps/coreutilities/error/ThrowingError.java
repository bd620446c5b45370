package com.galvemex.mobileapps.coreutilities.error;

/**
 * Interface providing error handling.
 */
public interface ThrowingError {

    /**
     * Throw error if present.
     */
    void throwIfError();
}
