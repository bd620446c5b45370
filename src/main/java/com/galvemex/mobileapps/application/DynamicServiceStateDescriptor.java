/*
 * Holds an immutable pairing of a scenario's foreign key with that scenario's DynamicServiceState
 * (UNAVAILABLE, AVAILABLE, ACTIVE, NOTIFYING or ON_HOLD). Only toString is overridden, so equality
 * is by identity, and the key prints through its own toString.
 */
package com.galvemex.mobileapps.application;

public final class DynamicServiceStateDescriptor {
    /** Foreign key of scenario. */
    final ForeignKey scenarioContextForeignKey;
    /** Current dynamic service state. */
    final DynamicServiceState serviceState;

    public DynamicServiceStateDescriptor(
            ForeignKey scenarioContextForeignKey,
            DynamicServiceState serviceState) {
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.serviceState = serviceState;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DynamicServiceStateDescriptor");
        sb.append("{scenarioContextForeignKey=").append(this.scenarioContextForeignKey);
        sb.append(",serviceState=").append(this.serviceState);
        sb.append("}");
        return sb.toString();
    }

    public ForeignKey getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    public DynamicServiceState getServiceState() {
        return serviceState;
    }
}
