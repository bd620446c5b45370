/*
 * Wraps a single scenario foreign key as one entry of the hdScenarioContextTable in
 * HISessionInfoDto. It holds nothing else.
 */
package com.galvemex.mobileapps.patientinsights;

public final class HdScenarioContextDto {
    
    final ForeignKeyDto scenarioForeignKey;
    
    public HdScenarioContextDto(
            ForeignKeyDto scenarioForeignKey) {
        this.scenarioForeignKey = scenarioForeignKey;
    }

    @Override
    public String toString() {
        return "HdScenarioContextDto{" +
                "scenarioForeignKey=" + scenarioForeignKey +
        "}";
    }


    public ForeignKeyDto getScenarioForeignKey() {
        return scenarioForeignKey;
    }
}
