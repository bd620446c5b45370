/*
 * Screen for the enable-location step: it hosts a PairingEnableLocationFragment, and back presses
 * are forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingEnableLocationActivity extends PairingActivityBase {

    public PairingEnableLocationActivity() {

        super(new PairingEnableLocationFragment(), ManualScreenName.PAIRING_ENABLE_LOCATION);
    }
}
