/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class ReadValueException extends RuntimeException {

    public ReadValueException(String message) {
        super(message);
    }
}
