package com.galvemex.deviceabstraction.exception;

/**
 * Unchecked; signals that the link was lost, carrying only a message.
 */
public class DisconnectedException extends RuntimeException {
    /**
     * Creates DisconnectedException
     *
     * @param message Error message with further details
     */
    public DisconnectedException(String message) {
        super(message);
    }
}
