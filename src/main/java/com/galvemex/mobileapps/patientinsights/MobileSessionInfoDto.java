/*
 * Holds the mobile-side static toggle sequence as a plain list of program instance keys.
 * HISessionInfoDto, by contrast, stores its static toggle sequence as a ToggleSequenceDto.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

public final class MobileSessionInfoDto {
    
    final ArrayList<ProgramInstanceKeyDto> staticToggleSequence;
    
    public MobileSessionInfoDto(
            ArrayList<ProgramInstanceKeyDto> staticToggleSequence) {
        this.staticToggleSequence = staticToggleSequence;
    }

    @Override
    public String toString() {
        return "MobileSessionInfoDto{" +
                "staticToggleSequence=" + staticToggleSequence +
        "}";
    }


    public ArrayList<ProgramInstanceKeyDto> getStaticToggleSequence() {
        return staticToggleSequence;
    }
}
