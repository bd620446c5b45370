/*
 * Handles one coach message screen. When created, it marks an unread message as read in the
 * background and chooses the action button label from the message's response type and action
 * value. Action taps either switch tabs and emit navigation events on the current activity, or
 * open the action value as a link in a custom tab. Deletion calls the service and then emits
 * GoBack, so the screen closes only after a successful delete. Failures there are logged and
 * rethrown to the caller.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import kotlinx.coroutines.launch

class CoachMessageViewModel(
    private val coachMessagesService: CoachMessagesService,
    private val activityManager: ActivityManager,
    private val coachMessage: CoachHistoryDTO
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * Marking as read is launched asynchronously. Its failure is only logged, so the screen still
     * shows the message.
     */
    init {
        markAsRead()
    }

    /**
     * The label is fixed once, at construction. For example, a NavigationPromptResponse with
     * actionValue "Tips" gives prompt_button_tips, a NavigationPromptResponse with an unmatched
     * value gives prompt_button_home, and any unlisted response type gives all_empty.
     */
    val actionStringId = when (coachMessage.responseType) {
        "SupportMediaPromptResponse" -> R.string.prompt_button_media
        "LinkPromptResponse" -> R.string.prompt_button_title
        "NavigationPromptResponse" -> when (coachMessage.actionValue) {
            "Usage" -> R.string.prompt_button_title
            "Tips" -> R.string.prompt_button_tips
            "Rating" -> R.string.prompt_button_rating
            else -> R.string.prompt_button_home
        }
        else -> R.string.all_empty
    }

    private fun markAsRead() {
        if (coachMessage.status == CoachHistoryStatus.Unread) {
            viewModelScope.launch {
                try {
                    coachMessagesService.setCoachMessageAsRead(coachMessage.id)
                } catch (e: Exception) {
                    Log.e("CoachMessageViewModel", "Failed to set coach message as read", e)
                }
            }
        }
    }

    /**
     * This is a suspend function, so callers must run it in a coroutine. If the service call
     * throws, the exception is rethrown before GoBack, which leaves the screen open.
     */
    suspend fun deleteCoachMessage() {
        try {
            coachMessagesService.deleteCoachMessage(
                coachMessageId = coachMessage.id
            )
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to delete Coach Message", e)
            throw e
        }
        try {
            emitEvent(NavigationEvent.GoBack)
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to delete Coach Message", e)
            throw e
        }
    }

    fun onClickAction() {
        // A null or blank action value makes the tap do nothing. Every response type other than
        // NavigationPromptResponse treats the value as a link.
        coachMessage.actionValue?.takeUnless { it.isBlank() }?.let { action ->
            when (coachMessage.responseType) {
                "NavigationPromptResponse" -> navigate(action)
                else -> openLink(action)
            }
        }
    }

    private fun openLink(link: String) {
        try {
            // Any exception while launching the tab is logged and then swallowed, so a bad link
            // leaves the user on this screen.
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(activityManager.currentActivity, Uri.parse(link))
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to launch link", e)
        }
    }

    private fun navigate(destination: String) {
        // The activity is held in a lazy, so the cast happens only in branches that select a tab;
        // "Tips" only emits an event. The cast throws if the current activity is not a
        // NavigationActivity.
        val activity = lazy { activityManager.currentActivity as NavigationActivity }

        when (destination) {
            "Usage" -> activity.value.selectTab(R.id.mobile_navigation_lifestyle)
            "Tips" -> emitEvent(
                NavigationEvent.Navigate(
                    actionId = R.id.navigation_tutorial_dialog
                )
            )
            "Rating" -> {
                // The home tab is selected first, and then the rating selection navigation is
                // emitted.
                activity.value.selectTab(R.id.mobile_navigation)
                emitEvent(NavigationEvent.Navigate(actionId = R.id.navigation_rating_selection))
            }
            else -> activity.value.selectTab(R.id.mobile_navigation)
        }
    }

    /**
     * This screen observes nothing, so both hooks are no-ops.
     */
    override fun registerObservers() = Unit
    override fun unregisterObservers() = Unit
}
