package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/** EndUserAdjustmentConfigDl contains information about supported EndUserAdjustments. */
public final class EndUserAdjustmentConfigDl {

    /** A list of all supported adjustments. */
    final ArrayList<EndUserAdjustmentControlDl> supportedAdjustments;

    /**
     * A list of all adjustments supported by the connected device, but not by the HD interface.
     * This list contains adjustment for a special UI-configuration of the connected device.
     */
    final ArrayList<EndUserAdjustmentControlDl> hdUiConfiguredAdjustments;

    /**
     * Same shape as EndUserAdjustmentConfig but uses EndUserAdjustmentControlDl. Both lists are
     * kept rather than copied.
     */
    public EndUserAdjustmentConfigDl(
            ArrayList<EndUserAdjustmentControlDl> supportedAdjustments,
            ArrayList<EndUserAdjustmentControlDl> hdUiConfiguredAdjustments) {
        this.supportedAdjustments = supportedAdjustments;
        this.hdUiConfiguredAdjustments = hdUiConfiguredAdjustments;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EndUserAdjustmentConfigDl");
        sb.append("{supportedAdjustments=").append(this.supportedAdjustments);
        sb.append(",hdUiConfiguredAdjustments=").append(this.hdUiConfiguredAdjustments);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the stored list, so changes made through it alter this object.
     */
    public ArrayList<EndUserAdjustmentControlDl> getHdUiConfiguredAdjustments() {
        return hdUiConfiguredAdjustments;
    }

    public ArrayList<EndUserAdjustmentControlDl> getSupportedAdjustments() {
        return supportedAdjustments;
    }
}
