/*
 * Loads whether coach notifications are enabled and uses that value to seed the coach toggle. It
 * then publishes either the notification center state or an error state through one state flow,
 * and retrying from the error state runs the load again. The toggle accepts changes only while
 * insights are activated and the coach feature is enabled. All toggle errors collapse into a
 * single banner message.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import android.util.Log
import androidx.lifecycle.viewModelScope

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.common.utility.ToggleStateImpl
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NotificationCenterViewModel(
    private val coachMessagesService: CoachMessagesService,
    private val insightsStatusChecker: InsightsStatusChecker,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Holds the running load so that load() never starts a second one while one is still active.
     */
    private var loadJob: Job? = null

    /**
     * Must be declared before notificationCenterState, because that object reads this property's
     * errors while it is being constructed.
     */
    private val coachNotificationsToggleStateImpl = CoachNotificationsToggleStateImpl()

    private val notificationCenterState = object : NotificationCenterScreenState.NotificationCenter {

        override val coachNotificationsToggleState get() = coachNotificationsToggleStateImpl

        override val errors =
            coachNotificationsToggleStateImpl.errors

    }

    /**
     * Inner, so it can use viewModelScope and the view model's services. ToggleState members not
     * overridden here are delegated to impl.
     */
    private inner class CoachNotificationsToggleStateImpl private constructor(private val impl: ToggleStateImpl) :
        ToggleState by impl, CoachNotificationsToggleState {

        /**
         * The setValue lambda forwards each new toggle value to
         * coachMessagesService.setCoachNotificationsEnabled.
         */
        constructor() : this(
            ToggleStateImpl(
                coroutineScope = viewModelScope,
                nameStringId = R.string.notification_center_coach_title,
                descriptionStringId = R.string.notification_center_coach_description,
                setValue = { coachMessagesService.setCoachNotificationsEnabled(it) }
            )
        )

        /**
         * Exposed because impl is private; load() calls it with the stored setting.
         */
        fun initialize(isChecked: Boolean) {
            impl.initialize(isChecked)
        }

        /**
         * True only when both sources emit exactly true, so null counts as unavailable; for
         * example, activated = true with coach = null gives false. With WhileSubscribed, the value
         * starts at false and follows the sources only while something collects it.
         */
        override val isAvailable =
            combine(
                insightsStatusChecker.isInsightsActivated,
                insightFeaturesLocalStore.isCoachEnabled
            ) { statusIsActivated, featureIsEnabled ->
                statusIsActivated == true && featureIsEnabled == true
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                false
            )

        /**
         * A null error stays null, so the banner clears.
         */
        val errors: Flow<BannerError?> = impl.errors.map {
            // Every toggle error maps to the same banner message
            it?.let {
                BannerError(R.string.pairingerror_title)
            }
        }

        override fun onCheckedChanged(newValue: Boolean) {
            // Ignore changes while the coach feature is unavailable
            if (!isAvailable.value) {
                return
            }
            // Reached only when available, so changes made while unavailable never reach setValue.
            impl.onCheckedChanged(newValue)
        }
    }

    private val errorState = object : NotificationCenterScreenState.Error {
        override fun retry() {
            // Taps made while a load is still running do nothing, because load() skips starting
            // when its job is active.
            load()
        }
    }

    /**
     * Starts in the notification center state rather than the error state, so the toggle shows
     * before loading finishes.
     */
    private val mutableState = MutableStateFlow<NotificationCenterScreenState>(notificationCenterState)
    val state: StateFlow<NotificationCenterScreenState> = mutableState.asStateFlow()

    /**
     * Runs after the property initializers above, because it is declared after them; load() needs
     * mutableState and the toggle to already exist.
     */
    init {
        load()
    }

    private fun load() {
        if (loadJob == null || !loadJob!!.isActive) {
            loadJob = viewModelScope.launch {
                try {
                    coachNotificationsToggleStateImpl
                        .initialize(coachMessagesService.getCoachNotificationsEnabled())

                    // Resets the state after a successful retry from the error state.
                    mutableState.value = notificationCenterState
                } catch (exception: Exception) {
                    Log.e("NotificationCenterViewModel", "Failed to load Coach notification status", exception)
                    // Any exception from reading the setting or initializing the toggle ends in
                    // the error state.
                    mutableState.value = errorState
                }
            }
        }
    }

    /**
     * Both observer hooks are intentionally empty.
     */
    override fun registerObservers() {
        // no-op
    }

    override fun unregisterObservers() {
        // no-op
    }
}
