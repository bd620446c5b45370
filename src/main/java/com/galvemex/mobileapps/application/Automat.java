/*
 * An immutable pair of an AutomatType and a scenario foreign key, compared, hashed and printed
 * field by field.
 */
package com.galvemex.mobileapps.application;

/**
 * One automat of a hearing device and the scenario it belongs to.
 */
public final class Automat {

    /*package*/ final AutomatType automatType;

    /*package*/ final ForeignKey scenarioForeignKey;

    public Automat(
            AutomatType automatType,
            ForeignKey scenarioForeignKey) {
        this.automatType = automatType;
        this.scenarioForeignKey = scenarioForeignKey;
    }

    public AutomatType getAutomatType() {
        return automatType;
    }

    public ForeignKey getScenarioForeignKey() {
        return scenarioForeignKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Automat)) {
            return false;
        }
        Automat other = (Automat) obj;
        // Both fields must match, and Objects.equals treats two nulls as equal.
        return java.util.Objects.equals(this.automatType, other.automatType)
                && java.util.Objects.equals(this.scenarioForeignKey, other.scenarioForeignKey);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Each field is folded in as 31 * hash + fieldHash, with null counted as 0; when both
        // fields are null the result is 17 * 31 * 31 = 16337.
        _hash = 31 * _hash + (automatType == null ? 0 : automatType.hashCode());
        _hash = 31 * _hash + (scenarioForeignKey == null ? 0 : scenarioForeignKey.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        // Prints, for example, Automat{automatType=MAIN_AUTOMAT,scenarioForeignKey=...}, using the
        // key's own toString.
        return "Automat{" +
                "automatType=" + automatType +
                ",scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }
}
