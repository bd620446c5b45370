/*
 * Screen for the pairing-completed step: it hosts a PairingCompletedFragment, and back presses are
 * forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingCompletedActivity extends PairingActivityBase {

    public PairingCompletedActivity() {

        super(new PairingCompletedFragment(), ManualScreenName.PAIRING_COMPLETED);
    }
}
