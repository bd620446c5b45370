/*
 * Hosts PlayStoreRatingFragment in a single-fragment toolbar activity whose title is the Play
 * Store rating string from the developer menu.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class PlayStoreRatingActivity : SingleFragmentToolbarActivityBase(PlayStoreRatingFragment()) {
    override val activityTitleResourceId: Int
        get() = R.string.developermenu_play_store_rating
}
