/*
 * Immutable triple of signed bytes for a current value with its minimum and maximum; the byte type
 * limits each one to -128..127.
 */
package com.galvemex.mobileapps.application;

public final class SignalRange {
    
    final byte current;

    final byte minimum;

    final byte maximum;

    public SignalRange(
            byte current,
            byte minimum,
            byte maximum) {
        // The constructor does not check that minimum <= current <= maximum, so callers must not
        // assume that order.
        this.current = current;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignalRange");
        sb.append("{");
        sb.append("current");
        sb.append("=");
        // A byte is appended as its decimal number, so -5 prints as -5, not as a character.
        sb.append(this.current);
        sb.append(",");
        sb.append("minimum");
        sb.append("=");
        sb.append(this.minimum);
        sb.append(",");
        sb.append("maximum");
        sb.append("=");
        sb.append(this.maximum);
        sb.append("}");
        return sb.toString();
    }

    public byte getCurrent() {
        return current;
    }

    public byte getMaximum() {
        return maximum;
    }

    public byte getMinimum() {
        return minimum;
    }
}
