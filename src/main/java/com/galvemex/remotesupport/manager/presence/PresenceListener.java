package com.galvemex.remotesupport.manager.presence;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus;

/**
 * Receives presence service state changes and per-room updates.
 */
public interface PresenceListener {

    void didChangeState(GeneralStatus anyState);

    /**
     * Invoked when the state of a room changes
     */
    void didChangeRoomState(PresenceRoomStatus roomChange);
}
