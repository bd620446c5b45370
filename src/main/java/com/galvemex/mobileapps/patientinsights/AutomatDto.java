/*
 * Immutable pair of an automat type and the foreign key of its scenario, each assigned once in the
 * constructor and exposed through getters; toString renders both.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Descriptor of an automat
 */
public final class AutomatDto {

    @Override
    public String toString() {
        return "AutomatDto{" +
                "automatType=" + automatType +
                ",scenarioForeignKey=" + scenarioForeignKey +
                "}";
    }

    final AutomatTypeDto automatType;

    final ForeignKeyDto scenarioForeignKey;

    public AutomatDto(
            AutomatTypeDto automatType,
            ForeignKeyDto scenarioForeignKey) {
        // Both references are kept as passed, without null checks.
        this.automatType = automatType;
        this.scenarioForeignKey = scenarioForeignKey;
    }

    /**
     * The type of the automat
     */
    public AutomatTypeDto getAutomatType() {
        return automatType;
    }

    /**
     * Foreign key of the scenario
     */
    public ForeignKeyDto getScenarioForeignKey() {
        return scenarioForeignKey;
    }
}
