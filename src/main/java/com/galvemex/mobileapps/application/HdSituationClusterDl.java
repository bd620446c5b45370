package com.galvemex.mobileapps.application;

/**
 * Represents a situation cluster to be proposed to Hearing Intelligence.
 *
 * @note Represents a DLDO of the application.situation class.
 */
public final class HdSituationClusterDl {
    /**
     * Identifies scenario to be proposed to Hearing Intelligence.
     *
     */
    final ForeignKeyDl scenarioForeignKey;

    /**
     * Uses ForeignKeyDl rather than ForeignKey; the key is stored unchecked.
     */
    public HdSituationClusterDl(ForeignKeyDl scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    /**
     * Identifies scenario to be proposed to Hearing Intelligence.
     *
     */
    public ForeignKeyDl getScenarioForeignKey() {
        // May return null if none was supplied.
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationClusterDl{" +
                "scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }
}
