package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Force the possible hearing situation of the automats. */
public interface ForceAutomatDominantSituationCallback {
    /** @param programForced ProgramType that was going to be forced */
    void onForceAutomatDominantSituationCompleted(
            @NonNull ProgramType programForced);
}
