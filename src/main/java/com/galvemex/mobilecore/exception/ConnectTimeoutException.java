/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.galvemex.mobilecore.exception;

public class ConnectTimeoutException extends Exception {

    public ConnectTimeoutException(String message) {
        super(message);
    }
}
