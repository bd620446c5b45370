/*
 * Immutable holder of one ForeignKeyArray of scenario context keys, with a getter and a toString
 * that nests the array's own text.
 */
package com.galvemex.mobileapps.application;

public final class ToggleSequence {
    
    final ForeignKeyArray scenarioContextForeignKeys;

    public ToggleSequence(ForeignKeyArray scenarioContextForeignKeys) {
        // Stored as given; a null is accepted and prints as null.
        this.scenarioContextForeignKeys = scenarioContextForeignKeys;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ToggleSequence");
        sb.append("{");
        sb.append("scenarioContextForeignKeys");
        sb.append("=");
        sb.append(this.scenarioContextForeignKeys);
        sb.append("}");
        return sb.toString();
    }

    public ForeignKeyArray getScenarioContextForeignKeys() {
        return scenarioContextForeignKeys;
    }
}
