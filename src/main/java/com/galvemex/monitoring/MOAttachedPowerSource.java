package com.galvemex.monitoring;

/**
 * Indicates the type of power source connected.
 */
public final class MOAttachedPowerSource {
    /**
     * Indicates the type of power source connected.
     */
    final MOAttachedPowerSourceType attachedPowerSource;

    /**
     * Indicates whether the received information includes a valid value or an invalid value.
     * The field is set to TRUE when field contains an invalid value.
     */
    final boolean hasError;

    /**
     * Constructor.
     */
    public MOAttachedPowerSource(MOAttachedPowerSourceType attachedPowerSource,
            boolean hasError) {
        // When hasError is true, the power source type is not a valid reading.
        this.attachedPowerSource = attachedPowerSource;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        return "MOAttachedPowerSource{"
        + "attachedPowerSource=" + attachedPowerSource 
        + ",hasError=" + hasError 
        + "}";
    }

    public MOAttachedPowerSourceType getAttachedPowerSource() {
        // Check getHasError before using this value; it may be null as well.
        return attachedPowerSource;
    }

    public boolean getHasError() {
        return hasError;
    }

}
