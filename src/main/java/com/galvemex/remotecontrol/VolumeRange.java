/*
 * Holds a minimum, maximum and nominal volume as Java signed bytes, each from -128 to 127; the
 * constructor stores all three as given, checking neither range nor order.
 */
package com.galvemex.remotecontrol;

public final class VolumeRange {

    public byte getMin() {
        return min;
    }

    public byte getMax() {
        return max;
    }

    public byte getNominal() {
        return nominal;
    }

    public VolumeRange(byte min,
                       byte max,
                       byte nominal) {
        this.min = min;
        this.max = max;
        this.nominal = nominal;
    }

    @Override
    public String toString() {
        return "VolumeRange{" +
                "min=" + this.min +
                "," + "max=" + this.max +
                "," + "nominal=" + this.nominal +
                "}";
    }

    final byte min;
    final byte max;
    final byte nominal;
}
