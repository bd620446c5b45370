/*
 * A toolbar activity that hosts one AnalyticsFragment, created when the activity is constructed.
 * Its title comes from a string resource.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class AnalyticsActivity : SingleFragmentToolbarActivityBase(AnalyticsFragment()) {

    override val activityTitleResourceId: Int
        get() = R.string.analytics_title
}
