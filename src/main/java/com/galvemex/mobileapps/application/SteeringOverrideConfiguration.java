/*
 * Holds the current steering override together with a list of SteeringOverride values; this is
 * what SteeringOverrideServiceObserver.onStateChanged receives.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class SteeringOverrideConfiguration {
    
    final SteeringOverride current;

    final ArrayList<SteeringOverride> steeringOverrides;

    public SteeringOverrideConfiguration(
            SteeringOverride current,
            ArrayList<SteeringOverride> steeringOverrides) {
        // The caller's ArrayList is stored, not copied, and getSteeringOverrides returns that same
        // list, so a later change by either side alters this object's contents.
        this.current = current;
        this.steeringOverrides = steeringOverrides;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SteeringOverrideConfiguration");
        sb.append("{");
        sb.append("current");
        sb.append("=");
        sb.append(this.current);
        sb.append(",");
        sb.append("steeringOverrides");
        sb.append("=");
        // ArrayList prints its elements in brackets, for example [NONE, COMFORT_BOOST].
        sb.append(this.steeringOverrides);
        sb.append("}");
        return sb.toString();
    }

    public SteeringOverride getCurrent() {
        return current;
    }

    public ArrayList<SteeringOverride> getSteeringOverrides() {
        return steeringOverrides;
    }
}
