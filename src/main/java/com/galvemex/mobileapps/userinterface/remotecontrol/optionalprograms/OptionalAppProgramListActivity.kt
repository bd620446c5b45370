/*
 * Toolbar activity whose single fragment is the optional app program list, titled from a string
 * resource and showing no menu action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class OptionalAppProgramListActivity : SingleFragmentToolbarActivityBase(OptionalAppProgramListFragment()) {
    @StringRes
    override val activityTitleResourceId = R.string.optional_app_program_list_title

    override fun getIsActivityMenuActionButtonVisible() = false

    companion object {
        /**
         * Builds a plain explicit intent with no extras for callers to start.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, OptionalAppProgramListActivity::class.java)
        }
    }
}
