package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * List of end user adjustment controls
 */
public final class EndUserAdjustmentConfigDto {

    @Override
    public String toString() {
        return "EndUserAdjustmentConfigDto{" +
                "supportedAdjustments=" + supportedAdjustments +
                ",hdUiConfiguredAdjustments=" + hdUiConfiguredAdjustments +
                "}";
    }

    /**
     * The two lists are separate; nothing here requires one to be a subset of the other.
     */
    final ArrayList<EndUserAdjustmentControlDto> supportedAdjustments;

    final ArrayList<EndUserAdjustmentControlDto> hdUiConfiguredAdjustments;

    public EndUserAdjustmentConfigDto(
            ArrayList<EndUserAdjustmentControlDto> supportedAdjustments,
            ArrayList<EndUserAdjustmentControlDto> hdUiConfiguredAdjustments) {
        // Stored by reference; callers sharing the lists see each other's changes.
        this.supportedAdjustments = supportedAdjustments;
        this.hdUiConfiguredAdjustments = hdUiConfiguredAdjustments;
    }

    /**
     * List of adjustments that a Patient Insights subscriber should support.
     */
    public ArrayList<EndUserAdjustmentControlDto> getSupportedAdjustments() {
        return supportedAdjustments;
    }

    /**
     * List of adjustments configured in the UI set of the end user's hearing device.
     */
    public ArrayList<EndUserAdjustmentControlDto> getHdUiConfiguredAdjustments() {
        return hdUiConfiguredAdjustments;
    }
}
