/*
 * Records the first answer of the rating flow, good or bad, with a timestamp in the shared
 * EnvironmentRatingData. It then navigates to navigation_rating_environment. Registering observers
 * also calls reset() on that data each time the screen registers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import java.util.Date

class RatingSelectionViewModel(
    private val environmentRatingData: EnvironmentRatingData
) :
    NavigationViewModelBase(), BluetoothConnectRequestProvider {

    override fun registerObservers() {
        environmentRatingData.registerObservers()
        environmentRatingData.reset()
    }

    override fun unregisterObservers() {
        environmentRatingData.unregisterObservers()
    }

    fun onHappyButtonClicked() {
        environmentRatingData.rate = Rating.GOOD
        // A good rating carries no issue, so any earlier issue is cleared here. A bad rating
        // leaves the field as it is until an issue row sets it.
        environmentRatingData.issue = null
        environmentRatingData.timestamp = Date()
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_environment))
    }

    fun onSadButtonClicked() {
        environmentRatingData.rate = Rating.BAD
        environmentRatingData.timestamp = Date()
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_environment))
    }

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction> get() {
        return super<BluetoothConnectRequestProvider>.permissionList
    }
}
