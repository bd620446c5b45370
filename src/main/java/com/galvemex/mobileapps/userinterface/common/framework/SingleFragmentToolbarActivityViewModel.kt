package com.galvemex.mobileapps.userinterface.common.framework

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity

class SingleFragmentToolbarActivityViewModel constructor(private val activityManager: ActivityManager) : ViewModelBase() {

    // region Members

    /**
     * Gets or sets the resource id of the activity name
     */
    @get:Bindable
    var nameResourceId: Int = -1
        set(value) {
            field = value
            // The bound layout refreshes only through this notification; assigning the field alone
            // would leave the title unchanged.
            notifyPropertyChanged(BR.nameResourceId)
        }

    /**
     * Gets or sets a value indicating whether back button is visible
     */
    @get:Bindable
    var isMenuBackButtonVisible: Boolean = false
        set(value) {
            field = value
            // The BR id drops the "is" prefix because data binding names boolean properties after
            // their getter.
            notifyPropertyChanged(BR.menuBackButtonVisible)
        }
    /**
     * Gets or sets a value indicating whether menu action button is visible
     */
    @get:Bindable
    var isMenuActionButtonVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.menuActionButtonVisible)
        }
    /**
     * Gets or sets the resource id of the icon to show for the menu action button
     */
    @get:Bindable
    var menuActionButtonResourceId: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.menuActionButtonResourceId)
        }

    /**
     * Gets or sets the handler for the menu action button click
     */
    var menuActionButtonOnClickHandler: (() -> Unit)? = null

    // endregion
    // region Handlers

    /**
     * Function to react on presses of back button
     */
    fun onBackButtonClicked(view: View) {
        val activityWrapper = view.context
        val activity = this.getActivity(activityWrapper)

        activity?.let {
                val currentActivity = this.activityManager.getCurrentActivity()
                currentActivity?.let {
                        // Only finishes when the tapped view belongs to the activity the manager
                        // reports as current, so a stale view cannot close a different screen.
                        if (activity.javaClass == currentActivity.javaClass) {
                            currentActivity.finish()
                        }
                    }
            }
    }
    /**
     * Function to react on presses menu action button
     */
    fun onMenuActionButtonClicked(view: View) {
        // Null handler means the click does nothing.
        this.menuActionButtonOnClickHandler?.invoke()
    }

    // endregion

    fun onClose() {
        this.activityManager.startActivity(NavigationActivity::class.java)
    }

    private fun getActivity(context: Context?): Activity? =
            when (context) {
                is Activity -> context
                is ContextWrapper -> {
                    val baseContext = context.baseContext
                    // Walks nested wrappers until an Activity is found; returns null when the
                    // chain ends in a non-wrapper context, and the click is then ignored.
                    if (baseContext is Activity) baseContext else getActivity(baseContext)
                }
                else -> null
            }
}
