/*
 * Immutable report on one of three fitting entities, pairing it with a GeneralStatus.GeneralState
 * and an optional RemoteSupportError, all fixed when built.
 */
package com.galvemex.remotesupport.common.dto;

import com.galvemex.remotesupport.common.error.RemoteSupportError;

public class FittingStatus {

    public enum FittingEntity {
        CLIENT_TRANSPORT,
        SERVER_TRANSPORT,
        SERVER_LOOP
    }

    private final FittingEntity fittingEntity;
    private final GeneralStatus.GeneralState fittingEntityState;
    private final RemoteSupportError error;

    /**
     * Arguments are stored as given with no null checks, so a null error is accepted and getError
     * hands it back unchanged.
     */
    public FittingStatus(FittingEntity fittingEntity, GeneralStatus.GeneralState fittingEntityState, RemoteSupportError error) {
        this.fittingEntity = fittingEntity;
        this.fittingEntityState = fittingEntityState;
        this.error = error;
    }

    public RemoteSupportError getError() {
        return error;
    }

    public FittingEntity getFittingEntity() {
        return fittingEntity;
    }

    public GeneralStatus.GeneralState getFittingEntityState() {
        return fittingEntityState;
    }
}
