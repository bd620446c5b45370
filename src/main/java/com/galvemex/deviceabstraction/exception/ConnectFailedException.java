package com.galvemex.deviceabstraction.exception;

// ---------------------------------------------------------------------------
// Exceptions
// ---------------------------------------------------------------------------

public class ConnectFailedException extends RuntimeException {
    /**
     * Creates ConnectFailedException
     *
     * @param message Error message with further details
     */
    public ConnectFailedException(String message) {
        // Unchecked, so callers of the device layer need not declare it; the message is the only
        // detail carried.
        super(message);
    }
}
