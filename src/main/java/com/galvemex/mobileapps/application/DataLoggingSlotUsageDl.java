/*
 * Holds one slot's seconds of operation since the last logging reset, keyed by a situation foreign
 * key and a scenario-context foreign key, with equality and hashing over all three fields. The
 * seconds are an int, so the count tops out at Integer.MAX_VALUE, and nothing here checks for
 * negative values.
 */
package com.galvemex.mobileapps.application;

/**
 * Data-logging usage of one situation/scenario slot since the last logging reset.
 */
public final class DataLoggingSlotUsageDl {

    /*package*/ final ForeignKeyDl situationForeignKey;

    /*package*/ final ForeignKeyDl scenarioContextForeignKey;

    /*package*/ final int secondsOfOperationSinceLastLoggingReset;

    public DataLoggingSlotUsageDl(
            ForeignKeyDl situationForeignKey,
            ForeignKeyDl scenarioContextForeignKey,
            int secondsOfOperationSinceLastLoggingReset) {
        // No null or range check is made; a null key is kept and is later compared as null.
        this.situationForeignKey = situationForeignKey;
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset;
    }

    public ForeignKeyDl getSituationForeignKey() {
        return situationForeignKey;
    }

    public ForeignKeyDl getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    public int getSecondsOfOperationSinceLastLoggingReset() {
        return secondsOfOperationSinceLastLoggingReset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataLoggingSlotUsageDl)) {
            return false;
        }
        DataLoggingSlotUsageDl other = (DataLoggingSlotUsageDl) obj;
        // The keys match through Objects.equals, so two null keys are equal, and the seconds must
        // match exactly.
        return java.util.Objects.equals(this.situationForeignKey, other.situationForeignKey)
                && java.util.Objects.equals(this.scenarioContextForeignKey, other.scenarioContextForeignKey)
                && this.secondsOfOperationSinceLastLoggingReset == other.secondsOfOperationSinceLastLoggingReset;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        _hash = 31 * _hash + (situationForeignKey == null ? 0 : situationForeignKey.hashCode());
        _hash = 31 * _hash + (scenarioContextForeignKey == null ? 0 : scenarioContextForeignKey.hashCode());
        // The int is added directly, so with both keys null the hash is 506447 plus the seconds,
        // and 60 seconds gives 506507. Large values wrap silently in int arithmetic.
        _hash = 31 * _hash + secondsOfOperationSinceLastLoggingReset;
        return _hash;
    }

    @Override
    public String toString() {
        return "DataLoggingSlotUsageDl{" +
                "situationForeignKey=" + situationForeignKey +
                ",scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",secondsOfOperationSinceLastLoggingReset=" + secondsOfOperationSinceLastLoggingReset +
                "}";
    }
}
