/*
 * Wraps a single scenario foreign key as one hdSituationClusterTable entry, so a cluster refers to
 * its scenario by key.
 */
package com.galvemex.mobileapps.patientinsights;

public final class HdSituationClusterDto {
    
    final ForeignKeyDto scenarioForeignKey;
    
    public HdSituationClusterDto(
            ForeignKeyDto scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationClusterDto{" +
                "scenarioForeignKey=" + scenarioForeignKey +
        "}";
    }


    public ForeignKeyDto getScenarioForeignKey() {
        return scenarioForeignKey;
    }
}
