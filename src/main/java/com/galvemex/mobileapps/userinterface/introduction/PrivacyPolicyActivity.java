/*
 * Screen for the privacy-policy workflow step: it hosts a PrivacyPolicyFragment and, through
 * PairingActivityBase, hands back presses to that fragment.
 */
package com.galvemex.mobileapps.userinterface.introduction;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingActivityBase;

public final class PrivacyPolicyActivity extends PairingActivityBase {

    public PrivacyPolicyActivity() {

        super(new PrivacyPolicyFragment(), ManualScreenName.PRIVACY_POLICY);
    }


}
