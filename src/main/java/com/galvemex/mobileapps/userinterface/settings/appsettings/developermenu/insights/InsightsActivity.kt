/*
 * Hosts InsightsFragment as the only fragment of a toolbar activity, titled with the developer
 * menu insights string.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import androidx.annotation.StringRes

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

internal class InsightsActivity : SingleFragmentToolbarActivityBase(InsightsFragment())
{
    override val activityTitleResourceId = R.string.developermenu_insights
}
