/*
 * Backs the remote control toolbar through data binding: a bindable title, four observable flags
 * that decide which buttons show, and click handlers bound to those buttons. The title changes
 * only through setTitle, which raises the BR change notification so the bound view refreshes. The
 * handlers act on the activity that ActivityManager reports as current, and most cast it to
 * RemoteControlActivity to use its fragment manager, so they assume that screen is in front.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.VolumeTutorialDialogFragment
import com.galvemex.mobileapps.userinterface.settings.SettingsActivity

internal class RemoteControlToolbarViewModel(private val activityManager: ActivityManager) : ViewModelBase() {

    @get:Bindable
    var volumeControlToolbarTitle: String? = null
        private set(volumeControlToolbarTitle) {
            field = volumeControlToolbarTitle
        }

    /**
     * Each flag starts false until the owning fragment sets it; calling set() updates bound views
     * without needing notifyPropertyChanged.
     */
    var isSettingToolbarButtonVisible: ObservableBoolean = ObservableBoolean(false)

    var isHelpToolbarButtonVisible: ObservableBoolean = ObservableBoolean(false)

    var isCancelToolbarButtonVisible: ObservableBoolean = ObservableBoolean(false)

    var isCheckToolbarButtonVisible: ObservableBoolean = ObservableBoolean(false)

    fun setTitle(title: String) {
        this.volumeControlToolbarTitle = title
        notifyPropertyChanged(BR.volumeControlToolbarTitle)
    }

    fun onSettingActionClicked(view: View) {
        activityManager.startActivity(SettingsActivity::class.java)
    }

    fun onCloseButtonCLicked(view: View) {
        val remoteControlActivity = activityManager.currentActivity as RemoteControlActivity
        remoteControlActivity.supportFragmentManager.popBackStack()
    }

    /**
     * The keyboard is hidden before the back stack is popped so it does not stay open over the
     * previous screen.
     */
    fun onCloseActionClicked(view: View) {
        closeSoftKeyboard(view)
        showProgramEditListFragment()
    }

    fun onHelpActionClicked(view: View) {
        val remoteControlActivity = activityManager.currentActivity as RemoteControlActivity
        VolumeTutorialDialogFragment().show(remoteControlActivity.supportFragmentManager, VolumeTutorialDialogFragment::class.java.simpleName)
    }

    private fun closeSoftKeyboard(view: View) {
        val inputMethodManager = activityManager.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 adds no extra hide conditions; the window token comes from the clicked view.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showProgramEditListFragment() {
        val remoteControlActivity = activityManager.currentActivity as RemoteControlActivity
        remoteControlActivity.supportFragmentManager.popBackStack()
    }
}
