/*
 * Wraps the list of paired fittings that PairingServiceGetPairingHistoryObserver and
 * PairingServiceObserver.pairingHistoryChanged deliver; the list is kept and returned exactly as
 * given.
 */
package com.galvemex.mobileapps.hdpairingservices;

import java.util.ArrayList;

/**
 * The fittings paired so far.
 */
public final class PairingHistory {

    /*package*/ final ArrayList<FittingDevicesInfo> pairedDevices;

    public PairingHistory(
            ArrayList<FittingDevicesInfo> pairedDevices) {
        this.pairedDevices = pairedDevices;
    }

    public ArrayList<FittingDevicesInfo> getPairedDevices() {
        return pairedDevices;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PairingHistory)) {
            return false;
        }
        PairingHistory other = (PairingHistory) obj;
        return java.util.Objects.equals(this.pairedDevices, other.pairedDevices);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // A null list hashes to 31*17 = 527. Otherwise the result is 527 plus the list's own hash,
        // which depends on element order just as equals does.
        _hash = 31 * _hash + (pairedDevices == null ? 0 : pairedDevices.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "PairingHistory{" +
                "pairedDevices=" + pairedDevices +
                "}";
    }
}
