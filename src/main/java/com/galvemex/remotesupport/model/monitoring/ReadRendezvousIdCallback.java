package com.galvemex.remotesupport.model.monitoring;

import com.galvemex.remotesupport.common.dto.RendezvousIdRead;

import java.util.Map;

/**
 * Used with Monitoring.readRendezvousId; called on the main looper.
 */
public interface ReadRendezvousIdCallback extends MonitoringCallback {

    /**
     * Callback function returning the read Rendezvous Ids.
     *
     * @param objectsRead map of the read Rendezvous Ids
     */
    void readRendezvousIdCompleted(Map<String, RendezvousIdRead> objectsRead);
}
