/*
 * Exposes the list, a loading flag and a failure flag as read-only StateFlow views over private
 * MutableStateFlows, so only this class changes them. A load runs in viewModelScope and is
 * cancelled together with the view model. Selecting a message hands navigation to the base class
 * through emitEvent.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the coach history list: loads the messages from the coach service, marks them seen
 * and opens the one selected.
 */
class CoachHistoryViewModel(
    private val coachMessagesService: CoachMessagesService
) : NavigationViewModelBase(), EmptyPermissionProvider {

    private val _coachMessages = MutableStateFlow<List<CoachHistoryDTO>>(emptyList())
    val coachMessages: StateFlow<List<CoachHistoryDTO>> = _coachMessages

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _loadingFailed = MutableStateFlow(false)
    val loadingFailed: StateFlow<Boolean> = _loadingFailed

    fun loadCoachHistory() {
        // Set before the coroutine starts, so an observer sees loading at once; finally clears it
        // after both success and failure.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                _coachMessages.value = coachMessagesService.getCoachHistory()
                _loadingFailed.value = false
                // Runs only after the list arrived; if it throws, the new list stays shown but
                // loadingFailed becomes true.
                coachMessagesService.setCoachMessagesAsSeen()
            } catch (e: Exception) {
                Log.e("CoachHistoryViewModel", "Failed to load the coach history", e)
                _loadingFailed.value = true
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun selectCoachMessage(message: CoachHistoryDTO) {
        emitEvent(CoachMessageFragment.createNavigationEvent(message))
    }

    override fun registerObservers() = Unit
    override fun unregisterObservers() = Unit
}
