/*
 * Receives tuning outcomes: whether all persisted modifiers are enabled, given as a Tristate;
 * session start, failed start and stop, with a reason; and changes of the adjusted preset and
 * program.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

public interface TuningObserver {
    void allPersistedModifiersEnabled(@Nonnull Tristate tristate);

    void startAdjustmentSessionFailed(@Nonnull AdjustmentStoppedReason reason);

    void adjustmentSessionStarted(@Nonnull Preset newActivePreset, @Nonnull ProgramType newActiveProgram);

    void adjustmentSessionStopped(@Nonnull AdjustmentStoppedReason reason);

    void adjustedSituationChanged(@Nonnull Preset newActivePreset, @Nonnull ProgramType newActiveProgram);
}
