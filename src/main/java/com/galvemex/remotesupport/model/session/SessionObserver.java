/*
 * Callbacks through which Session gives listeners its initial state, its state changes and device
 * disconnects.
 */
package com.galvemex.remotesupport.model.session;

import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;

public interface SessionObserver {

    boolean initializeSession(final GeneralState generalState);

    void didChangeSession(final GeneralState generalState, final String serialNumber);

    void didDisconnectDevice();
}
