/*
 * Pairs a predefined preset purpose with a display name in final fields. Both are stored unchecked
 * and read back through getters.
 */
package com.galvemex.remotecontrol;

public final class PredefinedPresetRequest {

    /*package*/ final PredefinedPresetPurpose purpose;

    /*package*/ final String displayName;

    public PredefinedPresetRequest(
            PredefinedPresetPurpose purpose,
            String displayName) {
        this.purpose = purpose;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. PredefinedPresetRequest{purpose=TV,displayName=null}.
        return "PredefinedPresetRequest{" +
                "purpose=" + purpose +
                "," + "displayName=" + displayName +
                "}";
    }

    public String getDisplayName() {
        return displayName;
    }

    public PredefinedPresetPurpose getPurpose() {
        return purpose;
    }
}
