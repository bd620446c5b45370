/*
 * Shows AutoOnFragment inside the shared single-fragment toolbar activity with its own title
 * string, and leaves menu button visibility to the base class.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class AutoOnActivity : SingleFragmentToolbarActivityBase(AutoOnFragment()) {

    override val activityTitleResourceId = R.string.autoon_title
}
