/*
 * Bundles one snapshot of a device's state: the session and state info objects, active, ghost and
 * mobile-session program info, plus scalar settings such as acclimatization hours, input gain
 * offset scaling, mic attenuation, volume step and equalizer steps. PatientRating holds two of
 * these, one for the left side and one for the right. Values are stored as passed and returned
 * unchanged.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

public final class HIStateCaptureDto {
    
    final HISessionInfoDto hiSessionInfo;
    
    final HIStateInfoDto hiStateInfo;
    
    final ActiveProgramInfoDto activeProgramInfo;
    
    final GhostProgramInfoDto ghostProgramInfo;
    
    final MobileSessionInfoDto mobileSessionInfo;
    
    /**
     * The boxed Integer and Double fields may be null. The primitive isMicAttenuated and
     * volumeStep always hold a value.
     */
    final Integer automaticAcclimatizationHours;
    
    final Double inputGainOffsetScaling;
    
    final boolean isMicAttenuated;
    
    final int volumeStep;
    
    final ArrayList<Integer> equalizerSteps;
    
    public HIStateCaptureDto(
            HISessionInfoDto hiSessionInfo,
            HIStateInfoDto hiStateInfo,
            ActiveProgramInfoDto activeProgramInfo,
            GhostProgramInfoDto ghostProgramInfo,
            MobileSessionInfoDto mobileSessionInfo,
            Integer automaticAcclimatizationHours,
            Double inputGainOffsetScaling,
            boolean isMicAttenuated,
            int volumeStep,
            ArrayList<Integer> equalizerSteps) {
        // Every argument is kept by reference without checks, so a null object argument is
        // accepted and passed through to the getters.
        this.hiSessionInfo = hiSessionInfo;
        this.hiStateInfo = hiStateInfo;
        this.activeProgramInfo = activeProgramInfo;
        this.ghostProgramInfo = ghostProgramInfo;
        this.mobileSessionInfo = mobileSessionInfo;
        this.automaticAcclimatizationHours = automaticAcclimatizationHours;
        this.inputGainOffsetScaling = inputGainOffsetScaling;
        this.isMicAttenuated = isMicAttenuated;
        this.volumeStep = volumeStep;
        this.equalizerSteps = equalizerSteps;
    }

    @Override
    public String toString() {
        return "HIStateCaptureDto{" +
                "hiSessionInfo=" + hiSessionInfo +
                ",hiStateInfo=" + hiStateInfo +
                ",activeProgramInfo=" + activeProgramInfo +
                ",ghostProgramInfo=" + ghostProgramInfo +
                ",mobileSessionInfo=" + mobileSessionInfo +
                ",automaticAcclimatizationHours=" + automaticAcclimatizationHours +
                ",inputGainOffsetScaling=" + inputGainOffsetScaling +
                ",isMicAttenuated=" + isMicAttenuated +
                ",volumeStep=" + volumeStep +
                ",equalizerSteps=" + equalizerSteps +
        "}";
    }


    public ActiveProgramInfoDto getActiveProgramInfo() {
        return activeProgramInfo;
    }

    public Integer getAutomaticAcclimatizationHours() {
        return automaticAcclimatizationHours;
    }

    /**
     * Returns the same list the constructor received, so edits made through it are seen by every
     * holder of this object.
     */
    public ArrayList<Integer> getEqualizerSteps() {
        return equalizerSteps;
    }

    public GhostProgramInfoDto getGhostProgramInfo() {
        return ghostProgramInfo;
    }

    public HISessionInfoDto getHiSessionInfo() {
        return hiSessionInfo;
    }

    public HIStateInfoDto getHiStateInfo() {
        return hiStateInfo;
    }

    public Double getInputGainOffsetScaling() {
        return inputGainOffsetScaling;
    }

    public boolean getIsMicAttenuated() {
        return isMicAttenuated;
    }

    public MobileSessionInfoDto getMobileSessionInfo() {
        return mobileSessionInfo;
    }

    public int getVolumeStep() {
        return volumeStep;
    }
}
