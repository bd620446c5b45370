package com.galvemex.mobileapps.patientinsights;

/**
 * Information about the active scenario
 */
public final class ActiveScenarioContextDto {

    @Override
    public String toString() {
        return "ActiveScenarioContextDto{" +
                "scenarioContextForeignKey=" + scenarioContextForeignKey +
                "}";
    }

    /**
     * Set once in the constructor and never null-checked.
     */
    final ForeignKeyDto scenarioContextForeignKey;

    public ActiveScenarioContextDto(
            ForeignKeyDto scenarioContextForeignKey) {
        // A null key is accepted and later prints as "null".
        this.scenarioContextForeignKey = scenarioContextForeignKey;
    }

    /**
     * The scenario context that the active program is mapped to
     */
    public ForeignKeyDto getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }
}
