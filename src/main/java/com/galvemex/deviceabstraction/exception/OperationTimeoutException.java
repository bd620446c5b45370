package com.galvemex.deviceabstraction.exception;

/**
 * Checked, so every caller of a timed operation must handle expiry.
 */
public class OperationTimeoutException extends Exception {
    /**
     * Creates OperationTimeoutException
     *
     * @param message Error message with further details
     */
    public OperationTimeoutException(String message) {
        super(message);
    }
}
