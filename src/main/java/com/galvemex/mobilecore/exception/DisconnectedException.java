/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class DisconnectedException extends RuntimeException {

    public DisconnectedException(String message) {
        super(message);
    }
}
