/*
 * Backs the help screen. It holds one bindable flag, which the fragment sets once through
 * initViews, and it turns the OK button click into a navigation event toward the app mode
 * destination.
 */
package com.galvemex.mobileapps.userinterface.appmode.help

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

class AppModeHelpViewModel : NavigationViewModelBase(),
    EmptyPermissionProvider {

    /**
     * This view model observes no services, so both observer hooks are empty.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun initViews(isInMoreScreen: Boolean) {
        this.isInMoreScreen = isInMoreScreen
    }

    fun onOkButtonClicked(view: View) {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_app_mode))
    }

    @get:Bindable
    var isInMoreScreen: Boolean = false
        /**
         * The setter is private, so only initViews changes the flag. Notifying BR.inMoreScreen,
         * the data binding name for an "is" getter, refreshes any layout expression bound to it.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.inMoreScreen)
        }
}
