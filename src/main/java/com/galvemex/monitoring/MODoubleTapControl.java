package com.galvemex.monitoring;

/**
 * DoubleTapControl.
 * <p>
 */
public final class MODoubleTapControl {

    /**
     * The same class holds both read and write results. hasError covers either direction, so the
     * other two fields should not be trusted when it is true.
     */
    final boolean acceptStreamAndEndCallEnabled;
    final MODoubleTapControlAction action;
    /**
     * Set when the read or write failed. In that case the enabled flag and the action may not
     * reflect the device.
     */
    final boolean hasError;

    /**
     * Create a MODoubleTapControl.
     *
     * @param acceptStreamAndEndCallEnabled Indicates if DoubleTap to accept or end phone calls and stream HA is enabled or not.
     * @param action Action triggerred when DoubleTap is detected.
     * @param hasError Indicates whether a call to read or write from the device has failed.
     */
    public MODoubleTapControl(boolean acceptStreamAndEndCallEnabled, MODoubleTapControlAction action, boolean hasError) {
        // No check ties action to acceptStreamAndEndCallEnabled, so any combination can be stored.
        this.acceptStreamAndEndCallEnabled = acceptStreamAndEndCallEnabled;
        this.action = action;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODoubleTapControl{" +
                "acceptStreamAndEndCallEnabled=" + acceptStreamAndEndCallEnabled + "," +
                "action=" + action + "," +
                "hasError=" + hasError +
                "}";
    }

    /**
     * Indicates if DoubleTap to accept or end phone calls and stream HA is enabled or not.
     */
    public boolean getAcceptStreamAndEndCallEnabled() {
        return acceptStreamAndEndCallEnabled;
    }

    /**
     * Action triggerred when DoubleTap is detected.
     */
    public MODoubleTapControlAction getAction() {
        // May be null, because the constructor does not check it.
        return action;
    }

    /**
     * Indicates whether a call to read or write from the device has failed.
     */
    public boolean getHasError() {
        return hasError;
    }
}
