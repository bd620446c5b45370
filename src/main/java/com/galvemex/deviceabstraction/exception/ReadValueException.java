package com.galvemex.deviceabstraction.exception;

/**
 * Unchecked; reports a failed read, with details only in the message.
 */
public class ReadValueException extends RuntimeException {
    /**
     * Creates ReadValueException
     *
     * @param message Error message with further details
     */
    public ReadValueException(String message) {
        super(message);
    }
}
