/*
 * Holds one slot's correction value since the last logging reset, keyed by a situation foreign key
 * and a scenario-context foreign key, with equality and hashing over all three fields. The keys
 * are stored as given and may be null, and the correction is a double with no range check.
 */
package com.galvemex.mobileapps.application;

/**
 * Data-logging corrections of one situation/scenario slot since the last logging reset.
 */
public final class DataLoggingSlotCorrectionDl {

    /*package*/ final ForeignKeyDl situationForeignKey;

    /*package*/ final ForeignKeyDl scenarioContextForeignKey;

    /*package*/ final double correctionSinceLastLoggingReset;

    public DataLoggingSlotCorrectionDl(
            ForeignKeyDl situationForeignKey,
            ForeignKeyDl scenarioContextForeignKey,
            double correctionSinceLastLoggingReset) {
        this.situationForeignKey = situationForeignKey;
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.correctionSinceLastLoggingReset = correctionSinceLastLoggingReset;
    }

    public ForeignKeyDl getSituationForeignKey() {
        return situationForeignKey;
    }

    public ForeignKeyDl getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    public double getCorrectionSinceLastLoggingReset() {
        return correctionSinceLastLoggingReset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataLoggingSlotCorrectionDl)) {
            return false;
        }
        DataLoggingSlotCorrectionDl other = (DataLoggingSlotCorrectionDl) obj;
        // Both keys are compared with Objects.equals, so null on both sides counts as a match, and
        // the correction is compared with ==.
        return java.util.Objects.equals(this.situationForeignKey, other.situationForeignKey)
                && java.util.Objects.equals(this.scenarioContextForeignKey, other.scenarioContextForeignKey)
                && this.correctionSinceLastLoggingReset == other.correctionSinceLastLoggingReset;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Null keys add 0; with both keys null the hash before the correction term is 16337, that
        // is 17 multiplied by 31 twice.
        _hash = 31 * _hash + (situationForeignKey == null ? 0 : situationForeignKey.hashCode());
        _hash = 31 * _hash + (scenarioContextForeignKey == null ? 0 : scenarioContextForeignKey.hashCode());
        // The correction's bits are folded by xoring the high and low halves; 0.5 has the pattern
        // 0x3FE0000000000000, so it adds 0x3FE00000 after the multiply by 31.
        _hash = 31 * _hash + ((int) (Double.doubleToLongBits(correctionSinceLastLoggingReset) ^ (Double.doubleToLongBits(correctionSinceLastLoggingReset) >>> 32)));
        return _hash;
    }

    @Override
    public String toString() {
        return "DataLoggingSlotCorrectionDl{" +
                "situationForeignKey=" + situationForeignKey +
                ",scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",correctionSinceLastLoggingReset=" + correctionSinceLastLoggingReset +
                "}";
    }
}
