package com.galvemex.mobileapps.application;

/**
 * Wraps the key of the scenario to load; a null key is stored as given.
 */
public final class HdScenarioContext {
    /**
     * The scenario to be determined/loaded into the Hearing Instrument. If
     * left empty, the scenario is automatically selected based on the
     * already proposed situation.
     *
     */
    final ForeignKey scenarioForeignKey;

    /**
     * Accepts a null key; the documentation treats an empty key as automatic scenario selection.
     */
    public HdScenarioContext(ForeignKey scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    /**
     * The scenario to be determined/loaded into the Hearing Instrument. If
     * left empty, the scenario is automatically selected based on the
     * already proposed situation.
     *
     */
    public ForeignKey getScenarioForeignKey() {
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdScenarioContext{" +
                "scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }
}
