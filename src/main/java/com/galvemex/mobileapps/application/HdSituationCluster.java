package com.galvemex.mobileapps.application;

/**
 * Represents a situation cluster to be proposed to Hearing Intelligence.
 *
 * @note Represents a polymorphic cluster of the application.situation domain.
 */
public final class HdSituationCluster {
    /**
     * Identifies scenario to be proposed to Hearing Intelligence.
     *
     */
    final ForeignKey scenarioForeignKey;

    /**
     * Stores the scenario key as given; null is accepted and not checked.
     */
    public HdSituationCluster(ForeignKey scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    /**
     * Identifies scenario to be proposed to Hearing Intelligence.
     *
     */
    public ForeignKey getScenarioForeignKey() {
        // May return null if the constructor received null.
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationCluster{" +
                "scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }
}
