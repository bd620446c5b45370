/*
 * Android activity that opens the HI state capture screen by hosting an HIStateFragment under a
 * toolbar whose title comes from a string resource.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class HIStateActivity : SingleFragmentToolbarActivityBase(HIStateFragment()) {

    override val activityTitleResourceId = R.string.developermenu_histatecapture_title
}
