/*
 * Hosts a single TapControlFragment in the shared toolbar activity base and titles the screen with
 * the tap control menu label.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class TapControlActivity : SingleFragmentToolbarActivityBase(
    TapControlFragment()) {
    override val activityTitleResourceId: Int
        get() = R.string.tapcontrol_menu_label
}
