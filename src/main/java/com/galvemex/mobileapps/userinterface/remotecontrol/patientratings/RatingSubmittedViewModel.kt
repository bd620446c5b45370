/*
 * Backs the rating-submitted screen, whose only action is onDoneClicked. It emits a navigation
 * event to the home destination, which the fragment's processNavigationEvents call receives.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

class RatingSubmittedViewModel(
    val activityManager: ActivityManager
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * This screen observes nothing, so both lifecycle hooks are left empty.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onDoneClicked() {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_home))
    }
}
