package com.galvemex.mobileapps.patientinsights;

/**
 * Adjustment data on situation context foreign key level
 */
public final class DataLoggingSlotAdjustmentDto {

    @Override
    public String toString() {
        return "DataLoggingSlotAdjustmentDto{" +
                "situationForeignKey=" + situationForeignKey +
                ",scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",adjustmentsSinceLastLoggingReset=" + adjustmentsSinceLastLoggingReset +
                "}";
    }

    final ForeignKeyDto situationForeignKey;

    final ForeignKeyDto scenarioContextForeignKey;

    /**
     * Held as a double, not an integer count, so fractional values pass through unchanged.
     */
    final double adjustmentsSinceLastLoggingReset;

    public DataLoggingSlotAdjustmentDto(
            ForeignKeyDto situationForeignKey,
            ForeignKeyDto scenarioContextForeignKey,
            double adjustmentsSinceLastLoggingReset) {
        // No argument checks; either key may be null.
        this.situationForeignKey = situationForeignKey;
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.adjustmentsSinceLastLoggingReset = adjustmentsSinceLastLoggingReset;
    }

    /**
     * Number of adjustments done in this context since the last logging reset.
     */
    public double getAdjustmentsSinceLastLoggingReset() {
        // Returns the stored value without rounding.
        return adjustmentsSinceLastLoggingReset;
    }

    /**
     * Scenario context foreign key
     */
    public ForeignKeyDto getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    /**
     * Situation foreign key at the adjustment event time.
     */
    public ForeignKeyDto getSituationForeignKey() {
        return situationForeignKey;
    }
}
