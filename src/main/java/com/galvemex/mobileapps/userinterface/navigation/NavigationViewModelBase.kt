package com.galvemex.mobileapps.userinterface.navigation

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModelBase that provides the functionality for navigation through the application.
 */
abstract class NavigationViewModelBase : PermissionViewModelBase() {

    /**
     * Container for [NavigationEvent] with SharedFlow for a 1:n relationship.
     *
     * Note: The [MutableSharedFlow] has no replay, so old events are not emitted again to new collectors.
     */
    private val _navigationevents = MutableSharedFlow<NavigationEvent>()
    /**
     * Read-only view so that only emitEvent can publish. Collectors that subscribe after an
     * emission miss it.
     */
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationevents

    /**
     * Each call starts a new coroutine in viewModelScope. emit suspends until every current
     * collector has taken the event, and the job is cancelled when the scope is cleared.
     */
    fun emitEvent(event: NavigationEvent): Job = viewModelScope.launch { _navigationevents.emit(event) }
}
