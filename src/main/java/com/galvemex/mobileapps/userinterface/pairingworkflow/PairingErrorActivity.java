/*
 * Screen for the pairing-error step: it hosts a PairingErrorFragment, and back presses are
 * forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingErrorActivity extends PairingActivityBase {

    public PairingErrorActivity() {

        super(new PairingErrorFragment(), ManualScreenName.PAIRING_ERROR);
    }
}
