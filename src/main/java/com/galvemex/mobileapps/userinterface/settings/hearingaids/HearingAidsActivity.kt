/*
 * Shows the hearing-aids settings fragment inside the shared single-fragment toolbar activity and
 * takes its title from a string resource.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class HearingAidsActivity : SingleFragmentToolbarActivityBase(HearingAidsFragment()) {
    override val activityTitleResourceId = R.string.setting_hearingaids

    /**
     * Reports the menu action button as hidden for this screen.
     */
    override fun getIsActivityMenuActionButtonVisible(): Boolean {
        return false
    }
}
