/*
 * Result of reading a rendezvous id: the id string plus a flag telling whether the read failed,
 * both fixed at construction.
 */
package com.galvemex.remotesupport.common.dto;

public class RendezvousIdRead {

    private final String rendezvousId;
    private final boolean hasError;

    public RendezvousIdRead(String rendezvousId, boolean hasError) {
        this.rendezvousId = rendezvousId;
        this.hasError = hasError;
    }

    public boolean hasError() {
        return hasError;
    }

    public String rendezvousId() {
        return rendezvousId;
    }
}
