package com.galvemex.remotesupport.manager.presence;

import com.galvemex.remotesupport.common.dto.ConnectionInfo;

import java.util.Map;

/**
 * Presence service control. Listeners added with addListener receive state and room changes
 * through PresenceListener.
 */
public interface PresenceManager {

    void addListener(PresenceListener listener);

    /**
     * The options map is passed through as given; its keys are defined by the implementation.
     */
    void start(Map<String, Object> startOptionsMap, final String s);

    void stop();

    /**
     * Enter a room defined by room String
     *
     * @param room name of the room
     */
    void enterRoom(String room);

    /**
     * Leave the room
     *
     * @param room name of the room
     */
    void leaveRoom(String room);

    /**
     * Send info about the connection to the room
     *
     * @param connectionInfo Information about the connection to be sent to the room
     * @param room Room defined by String
     */
    void sendConnectionInfo(ConnectionInfo connectionInfo, String room);
}
