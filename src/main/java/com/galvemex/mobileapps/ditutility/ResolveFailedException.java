/*
 * Checked exception naming the requested type's canonical name and wrapping the underlying cause.
 */
package com.galvemex.mobileapps.ditutility;

/**
 * Resolve failed exception.
 */
public class ResolveFailedException extends Exception {

    public ResolveFailedException(Class<?> classOfTFrom, Exception innerException) {
        super(String.format("Type resolving failed %s", classOfTFrom.getCanonicalName()), innerException);
    }
}
