/*
 * Screen for the Bluetooth-instructions step: it hosts a PairingBluetoothInstructionsFragment, and
 * back presses are forwarded to that fragment.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingBluetoothInstructionsActivity extends PairingActivityBase {

    public PairingBluetoothInstructionsActivity() {

        super(new PairingBluetoothInstructionsFragment(), ManualScreenName.PAIRING_BLUETOOTH_INSTRUCTIONS);
    }
}
