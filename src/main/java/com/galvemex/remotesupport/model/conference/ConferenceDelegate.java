/*
 * Receives conference states from Conference; initializeConferenceState reports the current state
 * on setup, and conferenceStateDidChange reports each change with its stop reason and any error.
 */
package com.galvemex.remotesupport.model.conference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

public interface ConferenceDelegate {
    boolean initializeConferenceState(@NonNull GeneralStatus.GeneralState state);
    void conferenceStateDidChange(@NonNull GeneralStatus.GeneralState state, @NonNull GeneralStatus.StoppedReason stoppedReason, @Nullable RemoteSupportError error);
}
