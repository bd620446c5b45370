/*
 * Immutable snapshot of one room: whether the local and remote sides have entered, plus the latest
 * payload and info; Presence replaces the whole object rather than changing it.
 */
package com.galvemex.remotesupport.model.presence;

import com.galvemex.remotesupport.common.utils.Model;

import java.util.HashMap;

public class PresenceRoom {
    private final boolean localHasEntered;
    private final boolean remoteHasEntered;
    private final Object payload;
    private final HashMap<String, String> info;

    public PresenceRoom(boolean localHasEntered, boolean remoteHasEntered, Object payload, HashMap<String, String> info) {
        this.localHasEntered = localHasEntered;
        this.remoteHasEntered = remoteHasEntered;
        this.payload = payload;
        this.info = info;
    }

    /**
     * Returns a copy, so callers can't change the stored map through it; a null map stays null.
     */
    public HashMap<String, String> getInfo() {
        return info != null ? new HashMap<>(info) : null;
    }

    @Override
    public String toString() {
        // The payload goes through Model.Log.getPlaceholder rather than being printed as is, the
        // same way tokens are logged.
        return "PresenceRoom{" +
                "localHasEntered=" + localHasEntered +
                ", remoteHasEntered=" + remoteHasEntered +
                ", payload=" + Model.Log.getPlaceholder(payload) +
                ", info=" + info +
                '}';
    }

    public Object getPayload() {
        return payload;
    }

    public boolean hasLocalEntered() {
        return localHasEntered;
    }

    public boolean hasRemoteEntered() {
        return remoteHasEntered;
    }
}
