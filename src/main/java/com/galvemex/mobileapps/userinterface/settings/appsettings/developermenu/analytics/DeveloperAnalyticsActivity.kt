/*
 * Hosts DeveloperAnalyticsFragment as the single fragment of a toolbar activity titled with the
 * developer-menu analytics string.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class DeveloperAnalyticsActivity : SingleFragmentToolbarActivityBase(DeveloperAnalyticsFragment()) {
    override val activityTitleResourceId = R.string.developermenu_analytics
}
