/*
 * Immutable int volume value with value-based equals and hashCode, so equal numbers compare equal
 * and hash alike.
 */
package com.galvemex.mobileapps.application;

public final class VolumeFullRangeValue {
    
    final int value;

    public VolumeFullRangeValue(
            int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or an object of another type fails instanceof and returns false.
        if (!(obj instanceof VolumeFullRangeValue)) {
            return false;
        }
        VolumeFullRangeValue other = (VolumeFullRangeValue) obj;
        return this.value == other.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VolumeFullRangeValue");
        sb.append("{");
        sb.append("value");
        sb.append("=");
        sb.append(this.value);
        sb.append("}");
        return sb.toString();
    }

    public int getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // The hash is 527 plus value, so value 10 gives 537. Int overflow wraps, so extreme values
        // still produce a hash.
        _hash = 31 * _hash + this.value;
        return _hash;
    }
}
