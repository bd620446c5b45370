package com.galvemex.mobileapps.platformabstraction;

/**
 * The result is 36 characters: 32 hex digits plus four hyphens.
 */
public abstract class UuidFactory {
    /** Creates a lowercase UUID (version 4) in the standard
     *  8-4-4-4-12 hexadecimal format with hyphens.
     */
    public abstract String generateUuid();
}
