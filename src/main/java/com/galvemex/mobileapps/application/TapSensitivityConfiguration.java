/*
 * Holds the current tap sensitivity together with a list of TapSensitivity values, stored as given
 * and read through getters.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class TapSensitivityConfiguration {
    
    final TapSensitivity currentTapSensitivity;

    final ArrayList<TapSensitivity> tapSensitivityTypes;

    public TapSensitivityConfiguration(
            TapSensitivity currentTapSensitivity,
            ArrayList<TapSensitivity> tapSensitivityTypes) {
        // The list reference is kept, not copied, and its getter returns that same ArrayList, so
        // changing the list afterwards alters this configuration.
        this.currentTapSensitivity = currentTapSensitivity;
        // Nothing checks that the current sensitivity appears in the list, or that the list is
        // non-null.
        this.tapSensitivityTypes = tapSensitivityTypes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TapSensitivityConfiguration");
        sb.append("{");
        sb.append("currentTapSensitivity");
        sb.append("=");
        sb.append(this.currentTapSensitivity);
        sb.append(",");
        sb.append("tapSensitivityTypes");
        sb.append("=");
        sb.append(this.tapSensitivityTypes);
        sb.append("}");
        return sb.toString();
    }

    public TapSensitivity getCurrentTapSensitivity() {
        return currentTapSensitivity;
    }

    public ArrayList<TapSensitivity> getTapSensitivityTypes() {
        return tapSensitivityTypes;
    }
}
