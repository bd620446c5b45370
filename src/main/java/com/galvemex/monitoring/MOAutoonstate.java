package com.galvemex.monitoring;

/**
 * Indicates whether the auto on functionality of the product was enabled or disabled.
 */
public final class MOAutoonstate {
    /**
     * The auto on state of the product. Indicates whether the auto on functionality of the product was enabled or disabled.
     */
    final boolean autoOnState;

    /**
     * Indicates whether the received information includes a valid value or an invalid value.
     * The field is set to TRUE when field contains an invalid value.
     */
    final boolean hasError;

    /**
     * Constructor.
     */
    public MOAutoonstate(boolean autoOnState,
            boolean hasError) {
        // autoOnState is meaningful only when hasError is false.
        this.autoOnState = autoOnState;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        return "MOAutoonstate{"
        + "autoOnState=" + autoOnState 
        + ",hasError=" + hasError 
        + "}";
    }

    public boolean getAutoOnState() {
        // When hasError is true, the false default does not mean auto on is disabled.
        return autoOnState;
    }

    public boolean getHasError() {
        return hasError;
    }

}
