/*
 * Immutable wrapper around a single PercentDto charge level, set by the constructor and returned
 * unchanged by its getter.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Battery state of charge information
 */
public final class BatteryStateOfChargeDto {

    @Override
    public String toString() {
        return "BatteryStateOfChargeDto{" +
                "bsocLevel=" + bsocLevel +
                "}";
    }

    final PercentDto bsocLevel;

    public BatteryStateOfChargeDto(
            PercentDto bsocLevel) {
        // Stored without a null check.
        this.bsocLevel = bsocLevel;
    }

    /**
     * Remaining charge level [%]
     */
    public PercentDto getBsocLevel() {
        return bsocLevel;
    }
}
