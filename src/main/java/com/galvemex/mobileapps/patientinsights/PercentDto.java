/*
 * Wraps one signed byte, so any value from -128 to 127 fits; equals and hashCode depend on that
 * value alone.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * A percentage held as given; no range check happens here.
 */
public final class PercentDto {

    /*package*/ final byte value;

    public PercentDto(
            byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PercentDto)) {
            return false;
        }
        PercentDto other = (PercentDto) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // The byte widens to int with its sign: value 50 gives 31*17+50 = 577, and value -1 gives
        // 526.
        _hash = 31 * _hash + value;
        return _hash;
    }

    @Override
    public String toString() {
        return "PercentDto{" +
                "value=" + value +
                "}";
    }
}
