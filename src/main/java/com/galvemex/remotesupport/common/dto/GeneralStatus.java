/*
 * Immutable status holding one lifecycle state and an optional RemoteSupportError; FittingStatus
 * also reuses GeneralState for the state of each entity.
 */
package com.galvemex.remotesupport.common.dto;

import com.galvemex.remotesupport.common.error.RemoteSupportError;

public class GeneralStatus {

    public enum GeneralState {
        STARTING,
        STARTED,
        STOPPING,
        STOPPED
    }

    /**
     * StoppedReason is declared here, but no field or method of this class holds or returns one.
     */
    public enum StoppedReason {
        INVALID,
        LOCALHANGUP,
        REMOTEHANGUP
    }

    private final GeneralState state;
    private final RemoteSupportError error;

    public GeneralStatus(GeneralState state, RemoteSupportError error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public String toString() {
        return "GeneralStatus{" +
                "state=" + state +
                ", error=" + error +
                '}';
    }

    public RemoteSupportError getError() {
        return error;
    }

    public GeneralState getState() {
        return state;
    }
}
