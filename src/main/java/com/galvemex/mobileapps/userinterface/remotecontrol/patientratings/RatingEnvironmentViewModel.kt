/*
 * Builds one list item view model for each environment in RatingUtility.environments and exposes
 * them as a state flow for the environment selection screen. Each item gets a click callback that
 * this view model turns into a navigation event carrying the fragment id the item passes in.
 * Observer registration and unregistration are forwarded directly to the shared
 * EnvironmentRatingData.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RatingEnvironmentViewModel(
    private val factory: ListsItemViewModelFactory,
    val environmentRatingData: EnvironmentRatingData
) :
    NavigationViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Read once during construction, and items are created in the same order as this list.
     */
    private val environments: List<Environment> = RatingUtility.environments

    private val _ratingEnvironmentListItemViewModels =
        MutableStateFlow<MutableList<RatingEnvironmentListItemViewModel>>(ArrayList())
    val ratingEnvironmentListItemViewModels: StateFlow<List<RatingEnvironmentListItemViewModel>> =
        _ratingEnvironmentListItemViewModels

    init {
        initializeEnvironmentListItemViewModels()
    }

    override fun registerObservers() {
        environmentRatingData.registerObservers()
    }

    override fun unregisterObservers() {
        environmentRatingData.unregisterObservers()
    }

    private fun initializeEnvironmentListItemViewModels() {
        // This runs from init, so the items are added to the flow's starting list while the object
        // is being constructed, before any caller can collect the flow.
        environments.forEach {
            _ratingEnvironmentListItemViewModels.value.add(factory.createEnvironmentListItemViewModel(it)
            {fragmentId -> onItemClicked(fragmentId) })
        }
    }

    private fun onItemClicked(fragmentId: Int) {
        emitEvent(NavigationEvent.Navigate(fragmentId))
    }
}
