/*
 * Holds a current value together with its minimum and maximum as three doubles, with equality and
 * hashing over all three. The constructor stores the values as given and does not check that
 * current lies between them.
 */
package com.galvemex.mobileapps.application;

/**
 * A continuous range: the current value within its minimum and maximum.
 */
public final class ContinuousRange {

    /*package*/ final double current;

    /*package*/ final double minimum;

    /*package*/ final double maximum;

    public ContinuousRange(
            double current,
            double minimum,
            double maximum) {
        this.current = current;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public double getCurrent() {
        return current;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContinuousRange)) {
            return false;
        }
        ContinuousRange other = (ContinuousRange) obj;
        return this.current == other.current
                && this.minimum == other.minimum
                && this.maximum == other.maximum;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Folds each double's 64-bit pattern into an int by xoring its high and low halves; for
        // 1.0 the pattern is 0x3FF0000000000000, so the term is 0x3FF00000. Because each step
        // multiplies by 31 before adding the next field, order matters, and swapping minimum and
        // maximum usually changes the hash.
        _hash = 31 * _hash + ((int) (Double.doubleToLongBits(current) ^ (Double.doubleToLongBits(current) >>> 32)));
        _hash = 31 * _hash + ((int) (Double.doubleToLongBits(minimum) ^ (Double.doubleToLongBits(minimum) >>> 32)));
        _hash = 31 * _hash + ((int) (Double.doubleToLongBits(maximum) ^ (Double.doubleToLongBits(maximum) >>> 32)));
        return _hash;
    }

    @Override
    public String toString() {
        return "ContinuousRange{" +
                "current=" + current +
                ",minimum=" + minimum +
                ",maximum=" + maximum +
                "}";
    }
}
