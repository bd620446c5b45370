/*
 * A fixed menu row in the program list that opens another screen instead of choosing a program. It
 * is never selected or renamed, and it shows one string resource as its name. A click closes the
 * list and then starts the stored Intent.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class ProgramListOpenMenuItemViewModel(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val onClickIntent: Intent,
    private val drawableResId: Int,
    private val displayNameResId: Int
) : ProgramListDisplayItemViewModel() {

    override val isProgramNameModified: Boolean
        get() = false

    override val isSelectedProgram: Boolean
        get() = false

    /**
     * Returns the same resource string as originalProgramName, which matches isProgramNameModified
     * always being false.
     */
    override val customProgramName: String
        get() = originalProgramName

    override val originalProgramName: String
        get() = context.resources.getString(displayNameResId)

    override val programIcon: Int
        get() = drawableResId

    override fun onProgramListItemClicked(view: View) {
        (activityManager.currentActivity as FragmentActivity).supportFragmentManager.popBackStack()
        activityManager.startActivity(onClickIntent)
    }
}
