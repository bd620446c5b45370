/*
 * Backs the Insights settings screen by building one toggle per feature the config allows, loading
 * which features are enabled, and publishing either a settings or an error screen state through
 * state. Each toggle sends user changes to patientInsightsService, and for Ratings also to
 * patientRatingService. Toggle failures become banner errors that are merged into one flow. A
 * separate flow follows the rating service observer to report whether deactivation is allowed.
 * load runs at construction and again on retry from the error state, and only one load runs at a
 * time.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.common.utility.ToggleStateImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InsightsSettingsViewModel(
    private val patientRatingService: PatientRatingService,
    private val patientInsightsService: PatientInsightsService,
    patientInsightsConfigManager: PatientInsightsConfigManager,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Keeps the running load so that a retry during an active load is ignored.
     */
    private var loadJob: Job? = null

    /**
     * Fixed at construction from the config, in the order Ratings, Coach, SuccessCheck;
     * listOfNotNull drops hidden features, so showCoach false with the other two true gives two
     * toggles.
     */
    private val internalToggleStates =
        listOfNotNull(
            if (patientInsightsConfigManager.insightsConfig.showRatings) {
                InsightsToggleStateImpl(
                    feature = InsightsFeatureCode.Ratings,
                    nameStringId = R.string.insights_settings_ratings_title,
                    descriptionStringId = R.string.insights_settings_ratings_description,
                )
            } else {
                null
            },

            if (patientInsightsConfigManager.insightsConfig.showCoach) {
                InsightsToggleStateImpl(
                    feature = InsightsFeatureCode.Coach,
                    nameStringId = R.string.insights_settings_coach_title,
                    descriptionStringId = R.string.insights_settings_coach_description,
                )
            } else {
                null
            },

            if (patientInsightsConfigManager.insightsConfig.showSuccessCheck) {
                InsightsToggleStateImpl(
                    feature = InsightsFeatureCode.SuccessCheck,
                    nameStringId = R.string.insights_settings_hcp_title,
                    descriptionStringId = R.string.insights_settings_hcp_description,
                )
            } else {
                null
            },
        )


    /**
     * Because it is shared with SharingStarted.Eagerly in viewModelScope, the observer is
     * registered at construction and stays registered until the scope is cancelled; the value is
     * false until the first callback arrives.
     */
    private val deactivateEnabledFlow =
        callbackFlow {
            val observer =
                object : PatientRatingServiceObserver() {
                    override fun onStateChanged(
                        isEnabled: Boolean,
                        isActivated: Boolean,
                        pendingPatientRatingCount: Int,
                        submitPatientRatingCanExecute: Boolean,
                        submitActivationCodeCanExecute: Boolean,
                        deactivateCanExecute: Boolean,
                        endUserId: String?,
                        clientSecret: String?,
                    ) {
                        // Only the deactivate flag is forwarded; trySendBlocking waits on the
                        // callback's thread if the channel cannot take the value at once.
                        trySendBlocking(deactivateCanExecute)
                    }
                }

            patientRatingService.registerObserverAsync(observer)

            // Keeps the callbackFlow open and unregisters the same observer instance when
            // collection ends.
            awaitClose {
                patientRatingService.unregisterObserverAsync(observer)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * One shared instance that every successful load publishes again, so the screen keeps the same
     * toggles and flows across retries.
     */
    private val settingsState =
        object : InsightsSettingsScreenState.Settings {
            // Combines the errors of every toggle into one stream; if the config shows no
            // features, the stream emits nothing.
            override val errors: Flow<BannerError?> =
                internalToggleStates
                    .map { it.errors }
                    .merge()

            override val toggleStates: List<ToggleState> =
                internalToggleStates

            override val deactivateEnabled: StateFlow<Boolean> =
                deactivateEnabledFlow
        }


    /**
     * Retrying only reruns load, which then sets the settings or error state again.
     */
    private val errorState =
        object : InsightsSettingsScreenState.Error {
            override fun retry() = load()
        }


    /**
     * Starts in the settings state, so toggles are visible before load has given them a checked
     * value.
     */
    private val mutableState: MutableStateFlow<InsightsSettingsScreenState> = MutableStateFlow(settingsState)

    val state: StateFlow<InsightsSettingsScreenState> = mutableState.asStateFlow()


    init {
        // load runs after every property above has been initialized, which is why mutableState and
        // both screen states are declared before this block.
        @Suppress("LeakingThis")
        load()
    }


    /**
     * Left empty because the rating observer's lifetime is tied to deactivateEnabledFlow instead.
     */
    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }


    /**
     * Reads the enabled features, marks each toggle checked if its feature is in that list, and
     * shows settings; any exception switches the screen to the error state.
     */
    private fun load() {
        // Ensure we're not already loading
        if (loadJob?.isActive == true) return

        loadJob =
            viewModelScope.launch {
                try {
                    // Load the list of enabled features
                    val enabledInsightsFeatures = patientInsightsService.getEnabledInsightsFeatures()

                    // Update the checked state of all of our toggle states
                    internalToggleStates.forEach { toggleState ->
                        toggleState.initialize(enabledInsightsFeatures.contains(toggleState.feature))
                    }

                    // Update state to show our settings
                    mutableState.value = settingsState
                } catch (ex: Exception) {
                    // The exception is logged with its stack trace before the error state replaces
                    // the settings.
                    Log.e("InsightsSettingsViewModel", "Failed to load enabled Insights features", ex)
                    mutableState.value = errorState
                }
            }
    }


    /**
     * Chooses the message by feature and by the direction that failed; for example, a failed
     * attempt to turn Coach off gives insights_settings_error_coach_disable. The when covers every
     * code with no else, so a new feature code needs a branch here.
     */
    private fun errorMessageId(
        feature: InsightsFeatureCode,
        checked: Boolean,
    ): Int =
        when (feature) {
            InsightsFeatureCode.Ratings ->
                if (checked) {
                    R.string.insights_settings_error_ratings_enable
                } else {
                    R.string.insights_settings_error_ratings_disable
                }
            InsightsFeatureCode.Coach ->
                if (checked) {
                    R.string.insights_settings_error_coach_enable
                } else {
                    R.string.insights_settings_error_coach_disable
                }
            InsightsFeatureCode.SuccessCheck ->
                if (checked) {
                    R.string.insights_settings_error_success_check_enable
                } else {
                    R.string.insights_settings_error_success_check_disable
                }
        }

    /**
     * Wraps a ToggleStateImpl and adds the feature code and a feature-specific error mapping;
     * being inner lets it reach viewModelScope, both services and errorMessageId.
     */
    inner class InsightsToggleStateImpl private constructor(
        val feature: InsightsFeatureCode,
        private val impl: ToggleStateImpl,
    ) : ToggleState {
        /**
         * Builds the impl with a change handler that runs in viewModelScope and applies the new
         * checked value to the insights service.
         */
        constructor(
            feature: InsightsFeatureCode,
            nameStringId: Int,
            descriptionStringId: Int,
        ) : this(
            feature = feature,
            impl =
                ToggleStateImpl(
                    coroutineScope = viewModelScope,
                    nameStringId = nameStringId,
                    descriptionStringId = descriptionStringId,
                ) { checked ->
                    patientInsightsService.setInsightsFeatureEnabled(feature = feature, enabled = checked)

                    // Ratings is also switched on the rating service, but only after the insights
                    // call returns; if that call throws, this step is skipped.
                    if (feature == InsightsFeatureCode.Ratings) {
                        patientRatingService.setIsEnabledAsync(checked)
                    }
                },
        )

        /**
         * Each failure is logged and mapped to a banner using the checked value that failed, while
         * a null passes through unchanged.
         */
        val errors: Flow<BannerError?> =
            impl.errors.map {
                if (it != null) {
                    Log.e("InsightsSettingsViewModel", "Failed to toggle $feature", it.cause)

                    BannerError(errorMessageId(feature, it.checked))
                } else {
                    null
                }
            }

        override val checked: StateFlow<Boolean?>
            get() = impl.checked

        override val descriptionStringId: Int
            get() = impl.descriptionStringId

        override val nameStringId: Int
            get() = impl.nameStringId


        /**
         * Called by load to set the starting value from the loaded feature list.
         */
        fun initialize(checked: Boolean) = impl.initialize(checked)

        /**
         * User changes go straight to the impl, which runs the change handler built in the
         * secondary constructor.
         */
        override fun onCheckedChanged(checked: Boolean) = impl.onCheckedChanged(checked)
    }
}
