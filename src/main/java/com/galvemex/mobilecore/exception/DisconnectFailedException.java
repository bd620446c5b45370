/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class DisconnectFailedException extends RuntimeException {

    public DisconnectFailedException(String message) {
        super(message);
    }
}
