package com.galvemex.mobileapps.platformabstraction;

/**
 * hash256 always returns 64 characters: 32 digest bytes, two hex digits each.
 */
public abstract class HashFactory {
    /** Creates a lower-case-hexadecimal-encoded SHA-256 hash
     *  of the given input bytes.
     */
    public abstract String hash256(byte[] input);
}
