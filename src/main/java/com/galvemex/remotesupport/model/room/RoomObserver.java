package com.galvemex.remotesupport.model.room;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

import java.util.HashMap;

/**
 * Observer used by model {@link Room} to notify caller about state changes.
 */
public interface RoomObserver {

    /**
     * Initializes the state of the caller. The caller gets the value to set its state.
     *
     * @param modelGeneralState general state of the {@link Room}
     * @param authToken         the new authentication token
     * @param roomId            id of the room that changed
     * @param payload           message payload object of the room that changed
     * @param info              message info hash map of the room that changed
     * @return {@code true} if handled successfully, otherwise {@code false}.
     */
    boolean initializeRoomState(
            GeneralStatus.GeneralState modelGeneralState,
            String authToken,
            String roomId,
            Object payload,
            HashMap<String, String> info);

    /**
     * Notifies the caller about a change in the state of the {@link Room}. The caller gets the
     * value to set its state.
     *
     * @param modelGeneralState general state of the {@link Room}
     * @param authToken         the new authentication token
     * @param roomId            id of the room that changed
     * @param payload           message payload object of the room that changed
     * @param info              message info hash map of the room that changed
     * @param error             error belonging to the module state change
     */
    void didChangeRoomState(
            GeneralStatus.GeneralState modelGeneralState,
            String authToken,
            String roomId,
            Object payload,
            HashMap<String, String> info,
            RemoteSupportError error);
}
