/*
 * Wraps a ForeignKeyArrayDto of scenario context foreign keys behind a final field and getter;
 * toString appends that object's own toString, so its text nests inside
 * ToggleSequenceDto{scenarioContextForeignKeys=...}.
 */
package com.galvemex.mobileapps.patientinsights;

public final class ToggleSequenceDto {

    final ForeignKeyArrayDto scenarioContextForeignKeys;

    public ToggleSequenceDto(ForeignKeyArrayDto scenarioContextForeignKeys) {
        this.scenarioContextForeignKeys = scenarioContextForeignKeys;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ToggleSequenceDto{");
        sb.append("scenarioContextForeignKeys=");
        sb.append(this.scenarioContextForeignKeys);
        sb.append("}");
        return sb.toString();
    }

    public ForeignKeyArrayDto getScenarioContextForeignKeys() {
        return this.scenarioContextForeignKeys;
    }
}
