/*
 * Gets the whole PairingHistory on each change, a PairingResult per device, and a no-argument call
 * when previous pairings are removed.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Observer of pairing.
 */
public abstract class PairingServiceObserver {
    public abstract void pairingHistoryChanged(PairingHistory pairingHistory);

    public abstract void onPairDeviceResult(PairingResult pairingResult);

    public abstract void previousPairingsRemoved();
}
