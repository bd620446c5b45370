package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Information about an active program
 */
public final class ActiveProgramInfoDto {

    @Override
    public String toString() {
        // The toggle sequence prints through ArrayList.toString, listing each element's own
        // toString.
        return "ActiveProgramInfoDto{" +
                "instanceKey=" + instanceKey +
                ",isAutomat=" + isAutomat +
                ",mediaSenseOsType=" + mediaSenseOsType +
                ",rogerType=" + rogerType +
                ",dynamicToggleSequence=" + dynamicToggleSequence +
                "}";
    }

    final ProgramInstanceKeyDto instanceKey;

    final boolean isAutomat;

    final MediaSenseOsTypeDto mediaSenseOsType;

    final RogerTypeDto rogerType;

    /**
     * The caller's list is stored as is, so later changes to it by either side show through the
     * getter.
     */
    final ArrayList<ProgramInstanceKeyDto> dynamicToggleSequence;

    public ActiveProgramInfoDto(
            ProgramInstanceKeyDto instanceKey,
            boolean isAutomat,
            MediaSenseOsTypeDto mediaSenseOsType,
            RogerTypeDto rogerType,
            ArrayList<ProgramInstanceKeyDto> dynamicToggleSequence) {
        // No argument is checked; only isAutomat cannot be null.
        this.instanceKey = instanceKey;
        this.isAutomat = isAutomat;
        this.mediaSenseOsType = mediaSenseOsType;
        this.rogerType = rogerType;
        this.dynamicToggleSequence = dynamicToggleSequence;
    }

    /**
     * The dynamic program toggle sequence
     */
    public ArrayList<ProgramInstanceKeyDto> getDynamicToggleSequence() {
        // Returns the stored list itself; mutating it alters this object's visible state.
        return dynamicToggleSequence;
    }

    /**
     * The active program
     */
    public ProgramInstanceKeyDto getInstanceKey() {
        return instanceKey;
    }

    /**
     * Flag indicating whether the active program essentially is Main Automat or Media Sense OS
     */
    public boolean getIsAutomat() {
        return isAutomat;
    }

    /**
     * Active Media Sense OS type (if any)
     */
    public MediaSenseOsTypeDto getMediaSenseOsType() {
        return mediaSenseOsType;
    }

    /**
     * Connected roger type (if any)
     */
    public RogerTypeDto getRogerType() {
        return rogerType;
    }
}
