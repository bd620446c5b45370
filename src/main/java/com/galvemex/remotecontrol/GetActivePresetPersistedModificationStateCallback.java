package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Allows to query if the active preset has unsaved modifications. */
public interface GetActivePresetPersistedModificationStateCallback {
    /** @param isModified denotes if the preset has unsaved modifications.
     * @param activePreset ProgramType of the active preset */
    void onGetActivePresetPersistedModificationStateCompleted(
            boolean isModified,
            @NonNull ProgramType activePreset);
}
