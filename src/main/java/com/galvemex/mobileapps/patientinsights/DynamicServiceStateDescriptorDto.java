/*
 * Links a scenario context foreign key with a DynamicServiceStateDto value, one of UNAVAILABLE,
 * AVAILABLE, ACTIVE, NOTIFYING or ON_HOLD. Both are fixed at construction and exposed through
 * getters, and toString prints them.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Descriptor of a dynamic service state
 */
public final class DynamicServiceStateDescriptorDto {

    @Override
    public String toString() {
        return "DynamicServiceStateDescriptorDto{" +
                "scenarioContextForeignKey=" + scenarioContextForeignKey +
                ",serviceState=" + serviceState +
                "}";
    }

    final ForeignKeyDto scenarioContextForeignKey;

    final DynamicServiceStateDto serviceState;

    public DynamicServiceStateDescriptorDto(
            ForeignKeyDto scenarioContextForeignKey,
            DynamicServiceStateDto serviceState) {
        // Neither argument is validated, so a null key or a null state passes through unchanged.
        this.scenarioContextForeignKey = scenarioContextForeignKey;
        this.serviceState = serviceState;
    }

    /**
     * Foreign key of the scenario context
     */
    public ForeignKeyDto getScenarioContextForeignKey() {
        return scenarioContextForeignKey;
    }

    /**
     * The service state
     */
    public DynamicServiceStateDto getServiceState() {
        return serviceState;
    }
}
