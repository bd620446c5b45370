/*
 * Screen for the pairing-introduction step: it hosts a PairingIntroductionFragment, and back
 * presses are forwarded to it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.ManualScreenName;

public final class PairingIntroductionActivity extends PairingActivityBase {

    public PairingIntroductionActivity() {

        super(new PairingIntroductionFragment(), ManualScreenName.PAIRING_INTRODUCTION);
    }
}
