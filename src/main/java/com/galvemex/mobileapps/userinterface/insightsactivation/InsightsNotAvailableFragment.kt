/*
 * Error screen for when insights is not available: it supplies its analytics screen name and the
 * not-available title and message resources to InsightsErrorFragment.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R

class InsightsNotAvailableFragment : InsightsErrorFragment() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.INSIGHTS_NOT_AVAILABLE

    override val titleResId: Int
        get() = R.string.insightsactivation_not_available_title

    override val messageResId: Int
        get() = R.string.insightsactivation_not_available_message
}
