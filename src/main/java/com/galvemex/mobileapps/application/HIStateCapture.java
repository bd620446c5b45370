package com.galvemex.mobileapps.application;

/**
 * A capture of the HIs state.
 *
 * @note Represents a cluster of the application.hiCaptureRawCluster domain.
 */
public final class HIStateCapture {
    /**
     * Immutable snapshot: every field is final and set once in the constructor, but reference
     * fields are stored as passed, so the caller still owns and can mutate the list and objects.
     */
    final HISessionInfo hiSessionInfo;

    final HIStateInfo hiStateInfo;

    final ActiveProgramInfo activeProgramInfo;

    final GhostProgramInfo ghostProgramInfo;

    final MobileSessionInfo mobileSessionInfo;

    /**
     * Hours remaining until the automatic acclimatization is finished. If manual acclimatization
     * is active or inactive, this value is null.
     *
     */
    final Integer automaticAcclimatizationHours;

    /**
     * The smaller gain resulting from the Mic Level and the Noisemanager optimisation.
     *
     */
    final Double inputGainOffsetScaling;

    /**
     * Kept as a primitive, so unlike the boxed fields above it can never be null and defaults to
     * false in no case; the caller must always supply it.
     */
    final boolean isMicAttenuated;

    /**
     * One slider step of the live adjustment slider.
     *
     * @note May not be fully in sync with the HI.
     */
    final int volumeStep;

    /**
     * X slider steps of the live adjustment sliders.
     *
     * @note The sizes of the HI state representation and this vector must match
     */
    final java.util.ArrayList<Integer> equalizerSteps;

    /**
     * No argument is checked: nulls are accepted for every reference parameter, including those
     * the documentation treats as required, and are printed as "null" by toString.
     */
    public HIStateCapture(
            HISessionInfo hiSessionInfo,
            HIStateInfo hiStateInfo,
            ActiveProgramInfo activeProgramInfo,
            GhostProgramInfo ghostProgramInfo,
            MobileSessionInfo mobileSessionInfo,
            Integer automaticAcclimatizationHours,
            Double inputGainOffsetScaling,
            boolean isMicAttenuated,
            int volumeStep,
            java.util.ArrayList<Integer> equalizerSteps) {
        this.hiSessionInfo = hiSessionInfo;
        this.hiStateInfo = hiStateInfo;
        this.activeProgramInfo = activeProgramInfo;
        this.ghostProgramInfo = ghostProgramInfo;
        this.mobileSessionInfo = mobileSessionInfo;
        this.automaticAcclimatizationHours = automaticAcclimatizationHours;
        this.inputGainOffsetScaling = inputGainOffsetScaling;
        this.isMicAttenuated = isMicAttenuated;
        this.volumeStep = volumeStep;
        // The list is not copied, so later changes by the caller show through this capture and
        // through getEqualizerSteps.
        this.equalizerSteps = equalizerSteps;
    }

    public HISessionInfo getHiSessionInfo() {
        return hiSessionInfo;
    }

    public HIStateInfo getHiStateInfo() {
        return hiStateInfo;
    }

    public ActiveProgramInfo getActiveProgramInfo() {
        return activeProgramInfo;
    }

    public GhostProgramInfo getGhostProgramInfo() {
        return ghostProgramInfo;
    }

    public MobileSessionInfo getMobileSessionInfo() {
        return mobileSessionInfo;
    }

    /**
     * Hours remaining until the automatic acclimatization is finished. If manual acclimatization
     * is active or inactive, this value is null.
     *
     */
    public Integer getAutomaticAcclimatizationHours() {
        return automaticAcclimatizationHours;
    }

    /**
     * The smaller gain resulting from the Mic Level and the Noisemanager optimisation.
     *
     */
    public Double getInputGainOffsetScaling() {
        return inputGainOffsetScaling;
    }

    public boolean getIsMicAttenuated() {
        return isMicAttenuated;
    }

    /**
     * One slider step of the live adjustment slider.
     *
     * @note May not be fully in sync with the HI.
     */
    public int getVolumeStep() {
        return volumeStep;
    }

    /**
     * X slider steps of the live adjustment sliders.
     *
     * @note The sizes of the HI state representation and this vector must match
     */
    public java.util.ArrayList<Integer> getEqualizerSteps() {
        // Returns the stored list itself; modifying it alters this capture, and its size must
        // still match the HI state representation.
        return equalizerSteps;
    }

    /**
     * Concatenates every field, including the nested objects' own toString output, so the result
     * can be long for a full capture.
     */
    @Override
    public String toString() {
        return "HIStateCapture{" +
                "hiSessionInfo=" + hiSessionInfo +
                "," + "hiStateInfo=" + hiStateInfo +
                "," + "activeProgramInfo=" + activeProgramInfo +
                "," + "ghostProgramInfo=" + ghostProgramInfo +
                "," + "mobileSessionInfo=" + mobileSessionInfo +
                "," + "automaticAcclimatizationHours=" + automaticAcclimatizationHours +
                "," + "inputGainOffsetScaling=" + inputGainOffsetScaling +
                "," + "isMicAttenuated=" + isMicAttenuated +
                "," + "volumeStep=" + volumeStep +
                "," + "equalizerSteps=" + equalizerSteps +
                "}";
    }
}
