/*
 * Screen for the onboarding workflow step: it hosts an OnboardingFragment and, through
 * PairingActivityBase, passes back presses to it.
 */
package com.galvemex.mobileapps.userinterface.introduction;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingActivityBase;

public final class OnboardingActivity extends PairingActivityBase {

    public OnboardingActivity() {

        super(new OnboardingFragment(), ManualScreenName.ONBOARDING);
    }

}
