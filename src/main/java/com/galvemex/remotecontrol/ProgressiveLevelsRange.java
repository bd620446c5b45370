package com.galvemex.remotecontrol;

/**
 * Definitions for progressive levels. See {@link ModifierLevels::progressiveLevels}
 */
public final class ProgressiveLevelsRange {

    /**
     * Smallest allowed value
     */
    /*package*/ final byte min;

    /**
     * Largest allowed value
     */
    /*package*/ final byte max;

    /**
     * Initial default value from configuration file
     */
    /*package*/ final byte nominal;

    /**
     * Bounds are signed bytes, so each lies in -128..127. The constructor does not check that min
     * <= nominal <= max.
     */
    public ProgressiveLevelsRange(
            byte min,
            byte max,
            byte nominal) {
        this.min = min;
        this.max = max;
        this.nominal = nominal;
    }

    @Override
    public String toString() {
        return "ProgressiveLevelsRange{" +
                "min=" + min +
                "," + "max=" + max +
                "," + "nominal=" + nominal +
                "}";
    }

    public byte getMax() {
        return max;
    }

    public byte getMin() {
        return min;
    }

    public byte getNominal() {
        return nominal;
    }
}
