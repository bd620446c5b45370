/*
 * Fills in the shared insights error fragment with the activation-failed title, the message and
 * the analytics screen name.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R

internal class InsightsActivationFailedFragment : InsightsErrorFragment() {
    override val titleResId = R.string.insightsactivation_failed_title
    override val messageResId = R.string.insightsactivation_failed_message
    override val manualScreenName = ManualScreenName.INSIGHTS_ACTIVATION_FAILED
}
