package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** Get a list of the main automat presets available on the device. */
public interface GetMainAutomatPresetTypesCallback {
    /**
     * Receives the list of presets; it may be empty if the device offers none.
     */
    void onGetMainAutomatPresetTypesCompleted(
            @NonNull ArrayList<ProgramType> presets);
}
