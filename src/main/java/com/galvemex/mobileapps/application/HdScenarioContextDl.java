package com.galvemex.mobileapps.application;

/**
 * Defines the described scenario.
 *
 * @note Represents a DLDO of the application.scenarioContext class.
 */
public final class HdScenarioContextDl {
    /**
     * The scenario to be determined/loaded into the Hearing Instrument. If
     * left empty, the scenario is automatically selected based on the
     * already proposed situation.
     *
     */
    final ForeignKeyDl scenarioForeignKey;

    /**
     * Same as HdScenarioContext but holds a ForeignKeyDl; the two key types are not
     * interchangeable.
     */
    public HdScenarioContextDl(ForeignKeyDl scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    /**
     * The scenario to be determined/loaded into the Hearing Instrument. If
     * left empty, the scenario is automatically selected based on the
     * already proposed situation.
     *
     */
    public ForeignKeyDl getScenarioForeignKey() {
        // An empty key means the scenario is picked from the already proposed situation.
        return scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdScenarioContextDl{" +
                "scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }
}
