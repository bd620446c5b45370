/*
 * Subclasses override onGetPairingHistory to receive one PairingHistory answer.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Receives the pairing history.
 */
public abstract class PairingServiceGetPairingHistoryObserver {
    public abstract void onGetPairingHistory(PairingHistory pairingHistory);
}
