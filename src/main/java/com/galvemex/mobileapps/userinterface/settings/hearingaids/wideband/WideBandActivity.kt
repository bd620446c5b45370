/*
 * Shows WideBandFragment inside the shared single-fragment toolbar activity and overrides only the
 * title string resource, so all other behavior comes from the base class.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class WideBandActivity : SingleFragmentToolbarActivityBase(WideBandFragment()) {
    override val activityTitleResourceId = R.string.wideband_title
}
