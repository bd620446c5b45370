/*
 * Screen for the connecting step: it hosts a PairingConnectingFragment, and back presses are
 * forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingConnectingActivity extends PairingActivityBase {

    public PairingConnectingActivity() {

        super(new PairingConnectingFragment(), ManualScreenName.PAIRING_CONNECTING);
    }
}
