/*
 * Unchecked exception that only carries a message string to its catcher.
 */
package com.galvemex.mobilecore.exception;

public class ReadRssiFailedException extends RuntimeException {

    public ReadRssiFailedException(String message) {
        super(message);
    }
}
