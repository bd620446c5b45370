package com.galvemex.mobileapps.patientinsights;

/**
 * Correction data on situation context foreign key level
 */
public final class DataLoggingSlotCorrectionDto {

    @Override
    public String toString() {
        return "DataLoggingSlotCorrectionDto{" +
                "situationForeignKey=" + situationForeignKey +
                ",scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",correctionSinceLastLoggingReset=" + correctionSinceLastLoggingReset +
                "}";
    }

    final ForeignKeyDto situationForeignKey;

    final ForeignKeyDto scenarioContextForeignKey;

    /**
     * The range given on the getter is not enforced; any double, including NaN, is stored.
     */
    final double correctionSinceLastLoggingReset;

    public DataLoggingSlotCorrectionDto(
            ForeignKeyDto situationForeignKey,
            ForeignKeyDto scenarioContextForeignKey,
            double correctionSinceLastLoggingReset) {
        // Keys are stored as given, null included.
        this.situationForeignKey = situationForeignKey;
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.correctionSinceLastLoggingReset = correctionSinceLastLoggingReset;
    }

    /**
     * The relative amount which the end user defined as neutral instead of the default neutral.
     * Expressed in the range [-1,0[ for corrections to lower settings, and in the range ]0,1] for
     * settings towards higher settings, where -1 means the lowest possible neutral: the full scale
     * down, and 1 means the highest neutral: the full scale up.
     */
    public double getCorrectionSinceLastLoggingReset() {
        // Example per the stated range: -0.5 is halfway toward the lowest neutral, and 1 is full
        // scale up.
        return correctionSinceLastLoggingReset;
    }

    /**
     * Scenario context foreign key
     */
    public ForeignKeyDto getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    /**
     * Situation foreign key at the correction adjustment time, see
     * DataLoggingSlotAdjustmentDto.situationForeignKey
     */
    public ForeignKeyDto getSituationForeignKey() {
        return situationForeignKey;
    }
}
