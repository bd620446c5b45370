/*
 * Hosts the manual activation flow, handing a new RatingActivationFragment to the single-fragment
 * base class.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedFragment

class RatingActivationActivity : SingleFragmentActivityBase(
    RatingActivationFragment()
) {

    /**
     * Back navigation is ignored while the activated screen is shown.
     */
    override fun onBackPressed() {

        // Matches only a fragment added under its class simple name as tag; when none is found,
        // default back handling runs.
        if (supportFragmentManager.findFragmentByTag(RatingActivationActivatedFragment::class.java.simpleName) == null) {
            super.onBackPressed()
        }
    }
}
