package com.galvemex.remotecontrol;

/** Levels can be set by the user in a range described by minValue and maxValue.
 */
public final class Level {
    /** The minimum possible level value. */
    final double minValue;

    /** The maximum possible level value. */
    final double maxValue;

    /** The number of allowed steps from the minimum to the maximum value. */
    final int numSteps;

    /** The nominal value of the level. */
    final double nominalValue;

    /** The current value of the level. */
    final double value;

    /**
     * No checks on range; minValue is expected to be at most maxValue and value within that range.
     */
    public Level(
            double minValue,
            double maxValue,
            int numSteps,
            double nominalValue,
            double value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // With min 0, max 10 and 5 steps, each step is (10 - 0) / 5 = 2, assuming uniform spacing.
        this.numSteps = numSteps;
        // Nominal and current value are separate so a reset target is known while the value
        // changes.
        this.nominalValue = nominalValue;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Level{" +
                "minValue=" + minValue +
                ",maxValue=" + maxValue +
                ",numSteps=" + numSteps +
                ",nominalValue=" + nominalValue +
                ",value=" + value +
        "}";
    }

    /** The maximum possible level value. */
    public double getMaxValue() {
        return this.maxValue;
    }

    /** The minimum possible level value. */
    public double getMinValue() {
        return this.minValue;
    }

    /** The nominal value of the level. */
    public double getNominalValue() {
        return this.nominalValue;
    }

    /** The number of allowed steps from the minimum to the maximum value. */
    public int getNumSteps() {
        return this.numSteps;
    }

    /** The current value of the level. */
    public double getValue() {
        return this.value;
    }


}
