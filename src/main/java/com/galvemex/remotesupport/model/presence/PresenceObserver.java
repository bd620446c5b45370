/*
 * Callbacks that Presence sends to bound observers: the initial state, token and rooms at binding,
 * later state changes with the token and any error, and room changes with the updated entry.
 */
package com.galvemex.remotesupport.model.presence;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

import java.util.Map;

public interface PresenceObserver {
    void didChangePresenceState(GeneralStatus.GeneralState generalState, String authenticationToken, RemoteSupportError remoteSupportError);

    void didChangePresenceRoom(String roomId, PresenceRoom presenceRoom, RemoteSupportError remoteSupportError);

    void messageOnRoomReceived(String roomId, RemoteSupportError remoteSupportError);

    boolean initializePresenceState(GeneralStatus.GeneralState generalState, String authenticationToken, Map<String, PresenceRoom> presenceRooms);
}
