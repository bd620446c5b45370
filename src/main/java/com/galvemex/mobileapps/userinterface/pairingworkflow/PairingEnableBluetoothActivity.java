/*
 * Screen for the enable-Bluetooth step: it hosts a PairingEnableBluetoothFragment, and back
 * presses are forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingEnableBluetoothActivity extends PairingActivityBase {

    public PairingEnableBluetoothActivity() {

        super(new PairingEnableBluetoothFragment(), ManualScreenName.PAIRING_ENABLE_BLUETOOTH);
    }
}
