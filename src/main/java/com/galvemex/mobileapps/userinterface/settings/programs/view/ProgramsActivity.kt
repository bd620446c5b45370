/*
 * Shows ProgramsFragment in the shared single-fragment toolbar activity and sets only the title;
 * the fragment and its view models hold the programs-list logic.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class ProgramsActivity : SingleFragmentToolbarActivityBase(ProgramsFragment()) {

    override val activityTitleResourceId = R.string.programs_title

}
