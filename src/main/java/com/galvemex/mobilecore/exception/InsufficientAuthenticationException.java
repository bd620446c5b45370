/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.galvemex.mobilecore.exception;

public class InsufficientAuthenticationException extends Exception {

    public InsufficientAuthenticationException(String message) {
        super(message);
    }
}
