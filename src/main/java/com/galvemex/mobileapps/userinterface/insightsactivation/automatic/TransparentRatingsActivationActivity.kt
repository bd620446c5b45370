/*
 * Activity whose only content is the automatic activation fragment, handed to the single-fragment
 * base class.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.automatic

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

class TransparentRatingsActivationActivity : SingleFragmentActivityBase(
    TransparentRatingsActivationFragment()
)
