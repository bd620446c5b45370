/*
 * Holds one slot's adjustment count since the last logging reset, identified by a situation
 * foreign key and a scenario-context foreign key, with equality and hashing over all three fields.
 * The count is a double and is stored as given, as are the keys, which may be null.
 */
package com.galvemex.mobileapps.application;

/**
 * Data-logging adjustments of one situation/scenario slot since the last logging reset.
 */
public final class DataLoggingSlotAdjustmentDl {

    /*package*/ final ForeignKeyDl situationForeignKey;

    /*package*/ final ForeignKeyDl scenarioContextForeignKey;

    /*package*/ final double adjustmentsSinceLastLoggingReset;

    public DataLoggingSlotAdjustmentDl(
            ForeignKeyDl situationForeignKey,
            ForeignKeyDl scenarioContextForeignKey,
            double adjustmentsSinceLastLoggingReset) {
        this.situationForeignKey = situationForeignKey;
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.adjustmentsSinceLastLoggingReset = adjustmentsSinceLastLoggingReset;
    }

    public ForeignKeyDl getSituationForeignKey() {
        return situationForeignKey;
    }

    public ForeignKeyDl getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    public double getAdjustmentsSinceLastLoggingReset() {
        return adjustmentsSinceLastLoggingReset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataLoggingSlotAdjustmentDl)) {
            return false;
        }
        DataLoggingSlotAdjustmentDl other = (DataLoggingSlotAdjustmentDl) obj;
        // Objects.equals lets two null keys match, so two records that both have null keys differ
        // only by their counts.
        return java.util.Objects.equals(this.situationForeignKey, other.situationForeignKey)
                && java.util.Objects.equals(this.scenarioContextForeignKey, other.scenarioContextForeignKey)
                && this.adjustmentsSinceLastLoggingReset == other.adjustmentsSinceLastLoggingReset;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Each step multiplies by 31 first, so the positions of the two keys matter: swapping the
        // situation and scenario-context keys generally changes the hash. A null key contributes
        // 0.
        _hash = 31 * _hash + (situationForeignKey == null ? 0 : situationForeignKey.hashCode());
        _hash = 31 * _hash + (scenarioContextForeignKey == null ? 0 : scenarioContextForeignKey.hashCode());
        // The double's 64-bit pattern is folded to an int by xoring its halves; 2.0 is
        // 0x4000000000000000, which gives 0x40000000.
        _hash = 31 * _hash + ((int) (Double.doubleToLongBits(adjustmentsSinceLastLoggingReset) ^ (Double.doubleToLongBits(adjustmentsSinceLastLoggingReset) >>> 32)));
        return _hash;
    }

    @Override
    public String toString() {
        return "DataLoggingSlotAdjustmentDl{" +
                "situationForeignKey=" + situationForeignKey +
                ",scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",adjustmentsSinceLastLoggingReset=" + adjustmentsSinceLastLoggingReset +
                "}";
    }
}
