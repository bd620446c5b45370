package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/** EndUserAdjustmentConfig contains information about supported EndUserAdjustments. */
public final class EndUserAdjustmentConfig {

    /** A list of all supported adjustments. */
    final ArrayList<EndUserAdjustmentControl> supportedAdjustments;

    /**
     * A list of all adjustments supported by the connected device, but not by the HD interface. This list
     * contains adjustment for a special UI-configuration of the connected device.
     */
    final ArrayList<EndUserAdjustmentControl> hdUiConfiguredAdjustments;

    /**
     * Keeps both caller lists rather than copies. The getters return those same lists, so changes
     * made through either side show up in both.
     */
    public EndUserAdjustmentConfig(
            ArrayList<EndUserAdjustmentControl> supportedAdjustments,
            ArrayList<EndUserAdjustmentControl> hdUiConfiguredAdjustments) {
        this.supportedAdjustments = supportedAdjustments;
        this.hdUiConfiguredAdjustments = hdUiConfiguredAdjustments;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EndUserAdjustmentConfig");
        sb.append("{supportedAdjustments=").append(this.supportedAdjustments);
        sb.append(",hdUiConfiguredAdjustments=").append(this.hdUiConfiguredAdjustments);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the stored list. Adding to it changes this configuration.
     */
    public ArrayList<EndUserAdjustmentControl> getHdUiConfiguredAdjustments() {
        return hdUiConfiguredAdjustments;
    }

    public ArrayList<EndUserAdjustmentControl> getSupportedAdjustments() {
        return supportedAdjustments;
    }
}
