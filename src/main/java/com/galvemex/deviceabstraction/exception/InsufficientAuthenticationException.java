package com.galvemex.deviceabstraction.exception;

/**
 * Checked, so callers must handle an authentication shortfall explicitly.
 */
public class InsufficientAuthenticationException extends Exception {
    /**
     * Creates InsufficientAuthenticationException
     *
     * @param message Error message with further details
     */
    public InsufficientAuthenticationException(String message) {
        super(message);
    }
}
