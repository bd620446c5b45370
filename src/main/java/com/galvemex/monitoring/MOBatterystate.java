package com.galvemex.monitoring;

/**
 * The battery level expressed as a percentage of remaining available capacity.
 */
public final class MOBatterystate {
    /**
     * The battery level expressed as a percentage of remaining available capacity.
     */
    final int percentage;

    /**
     * Indicates whether the received information includes a valid value or an invalid value.
     * The field is set to TRUE when field contains an invalid value.
     */
    final boolean hasError;

    /**
     * Constructor.
     */
    public MOBatterystate(int percentage,
            boolean hasError) {
        // The percentage is stored without clamping, so values outside 0 to 100 pass through.
        this.percentage = percentage;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        return "MOBatterystate{"
        + "percentage=" + percentage 
        + ",hasError=" + hasError 
        + "}";
    }

    public boolean getHasError() {
        return hasError;
    }

    public int getPercentage() {
        // Read only when getHasError is false; otherwise the number is not a valid battery level.
        return percentage;
    }

}
