package com.galvemex.deviceabstraction.exception;

/**
 * Checked, unlike the connect failure, so callers must handle a timeout.
 */
public class ConnectTimeoutException extends Exception {
    /**
     * Creates ConnectTimeoutException
     *
     * @param message Error message with further details
     */
    public ConnectTimeoutException(String message) {
        super(message);
    }
}
