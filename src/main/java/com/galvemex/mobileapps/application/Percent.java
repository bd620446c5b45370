/*
 * Wraps a percentage as a signed byte, so it can hold -128 to 127, and gives it value equality.
 */
package com.galvemex.mobileapps.application;

/**
 * A percentage held as given; no range check happens here.
 */
public final class Percent {

    /*package*/ final byte value;

    public Percent(
            byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Percent)) {
            return false;
        }
        Percent other = (Percent) obj;
        // Two instances are equal exactly when their byte values match.
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // The byte is sign-extended and added, so 50 hashes to 577 and -1 to 526.
        _hash = 31 * _hash + value;
        return _hash;
    }

    @Override
    public String toString() {
        return "Percent{" +
                "value=" + value +
                "}";
    }
}
