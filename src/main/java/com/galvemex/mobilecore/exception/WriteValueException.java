/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class WriteValueException extends RuntimeException {

    public WriteValueException(String message) {
        super(message);
    }
}
