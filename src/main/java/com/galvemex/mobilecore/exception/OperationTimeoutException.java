/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.galvemex.mobilecore.exception;

public class OperationTimeoutException extends Exception {

    public OperationTimeoutException(String message) {
        super(message);
    }
}
