package com.galvemex.deviceabstraction.exception;

/**
 * Unchecked; reports a failed write, with details only in the message.
 */
public class WriteValueException extends RuntimeException {
    /**
     * Creates WriteValueException
     *
     * @param message Error message with further details
     */
    public WriteValueException(String message) {
        super(message);
    }
}
