/*
 * Defines navigation commands as a sealed hierarchy, collects them from a Flow while the lifecycle
 * owner is resumed, and applies each one to a NavController. Events travel from a view model's
 * navigationEvents through processNavigationEvents into execute, which dispatches on the event
 * type. Both navigate subtypes go through one private helper that can skip a repeated navigation.
 */
package com.galvemex.mobileapps.userinterface.navigation.events

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.galvemex.mobileapps.userinterface.navigation.events.navigate as navigateTo

sealed class NavigationEvent {
    data class Navigate(
        override val actionId: Int,
        override val deduplicate: Boolean = false
    ) : NavigateBase()

    data class NavigateWithBundle(
        override val actionId: Int,
        val bundle: Bundle,
        override val deduplicate: Boolean = false
    ) : NavigateBase()
    data object GoBack : NavigationEvent()
    data class PopBackStack(val destinationId: Int) : NavigationEvent()
    data class SaveStateHandle(val key: String, val value: String) : NavigationEvent()

    /**
     * Holds actionId and deduplicate for both navigate subtypes, so the helper can run the
     * duplicate check once before picking a navigate overload.
     */
    sealed class NavigateBase : NavigationEvent() {
        abstract val actionId: Int
        abstract val deduplicate: Boolean
    }
}

fun LifecycleOwner.processNavigationEvents(
    events: Flow<NavigationEvent>,
    findNavController: () -> NavController
) {
    lifecycleScope.launch {
        // Collection is cancelled when the owner drops below RESUMED and starts again each time it
        // resumes.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            events.collect { navEvent ->
                try {
                    // findNavController is called for every event, so the controller is looked up
                    // when the event is dispatched.
                    findNavController().execute(navEvent)
                } catch (e: IllegalStateException) {
                    Log.e("NavigationEvent", "Failed to execute navigation event", e)
                }
            }
        }
    }
}

fun Fragment.processNavigationEvents(events: Flow<NavigationEvent>) {
    processNavigationEvents(events) { findNavController() }
}

fun Fragment.processNavigationEvents(navigationViewModel: NavigationViewModelBase) {
    processNavigationEvents(navigationViewModel.navigationEvents)
}

private fun NavController.navigate(event: NavigationEvent.NavigateBase) {
    // Skip when deduplication is requested and the action id matches the current destination id
    val dedupeNavigation =
        event.deduplicate && currentDestination?.id?.let { event.actionId == it } == true
    if (dedupeNavigation) {
        return
    }
    if (event is NavigationEvent.Navigate) {
        navigate(event.actionId)
    } else if (event is NavigationEvent.NavigateWithBundle) {
        navigate(event.actionId, event.bundle)
    }
}

fun NavController.execute(event: NavigationEvent) {
    when (event) {
        is NavigationEvent.GoBack -> {
            popBackStack()
        }

        is NavigationEvent.PopBackStack -> {
            // With inclusive false, destinationId itself stays on the stack.
            popBackStack(event.destinationId, false)
        }

        is NavigationEvent.SaveStateHandle -> {
            // Writes to the previous entry so the screen being returned to can read the value.
            // Without a previous entry, nothing happens.
            previousBackStackEntry?.savedStateHandle?.set(event.key, event.value)
        }

        is NavigationEvent.NavigateBase -> {
            // The file's own extension: NavController's member navigate(route: T) would take the event as a route.
            navigateTo(event)
        }
    }
}
