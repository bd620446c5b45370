/*
 * Shows and edits one health goal, either daily steps or activity minutes, chosen by the rule
 * passed to the constructor. Construction picks the rule and starts collecting the latest stored
 * goal into a state flow. A combine over the rule, the edit state and both goals rebuilds the
 * props exposed to the UI. The props' callback writes typed text back into the edit state, and
 * onCleared parses that text and stores it as the goal for the active rule.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation

import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.HealthSettingsRule
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.SettingsRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HealthGoalSettingsViewModel(
    private val stepsPersistentService: StepsPersistentService,
    private val coroutineScopeProvider: CoroutineScopeProvider,
    private val activityMinutesPersistentService: ActivityMinutesPersistentService,
    argumentSettingsRule: HealthSettingsRule
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Assigned by initScope; every launch here uses it, and it is cancelled once the save in
     * onCleared finishes.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Holds the raw text being edited plus the active rule; it starts with empty text and the
     * Default rule.
     */
    private val healthInfoSettingsStateFlow = MutableStateFlow(HealthInfoSettingsState("", settingsRule = SettingsRule.Default))

    private val _healthInfoSettingsPropsFlow =
        MutableStateFlow<HealthInfoSettingsProps>(HealthInfoSettingsProps.EmptyHealthInfoSettingProps)

    val healthInfoSettingsPropsFlow: StateFlow<HealthInfoSettingsProps> = _healthInfoSettingsPropsFlow

    /**
     * Last stored step goal, 10000 until the persisted flow emits a non-null goal.
     */
    private val _stepsLastGoal = MutableStateFlow<Long>(DEFAULT_STEPS_GOAL)

    private val _activityMinutesLastGoal = MutableStateFlow<Long>(DEFAULT_MINUTES_GOAL)

    private val settingsRule = MutableStateFlow<SettingsRule>(SettingsRule.Default)

    override fun registerObservers() {
        // No event callbacks
    }

    override fun unregisterObservers() {
        // No event callbacks
    }

    /**
     * setSettingsRule already calls initScope, so the second initScope call does nothing while the
     * scope is active. collect() has no action because the combine transform does all its work as
     * side effects.
     */
    init {
        setSettingsRule(argumentSettingsRule)
        initScope()
        scope.launch {
            subscribeToSettingsRuleAndStateUpdates().collect()
        }
    }

    private fun initScope() {
        // Fetches a scope on first use, or again if the current one has been cancelled.
        if (!::scope.isInitialized || !scope.isActive) {
            scope = coroutineScopeProvider.getCoroutineScope()
        }
    }

    /**
     * Only the two known rules load a stored goal; any other value emits Default and no props are
     * ever produced.
     */
    private fun setSettingsRule(settingsRule: HealthSettingsRule) {
        initScope()
        when (settingsRule) {
            HealthSettingsRule.STEPS_RULE -> {
                this.settingsRule.tryEmit(SettingsRule.StepsRule)
                scope.launch {
                    // A null goal, or a goal with a null value, is skipped, so the last value or
                    // the default stays in place.
                    stepsPersistentService.getLatestGoalForSteps().collect { stepGoal ->
                        stepGoal?.stepGoal?.let { stepGoal ->
                            _stepsLastGoal.tryEmit(stepGoal)

                        }
                    }
                }
            }

            HealthSettingsRule.ACTIVITY_MINUTES_RULE -> {
                this.settingsRule.tryEmit(SettingsRule.ActivityMinutesRule)
                scope.launch {
                    activityMinutesPersistentService.getLatestGoalForActivityMinutes().collect { activityMinutesGoal ->
                        activityMinutesGoal?.activityMinutesGoal?.let { activityMinutesGoal ->
                            _activityMinutesLastGoal.tryEmit(activityMinutesGoal)
                        }
                    }
                }
            }

            else -> {
                this.settingsRule.tryEmit(SettingsRule.Default)
            }
        }
    }

    /**
     * All four inputs are StateFlows, so the first pass runs at once with their current values.
     * Copying the rule into healthInfoSettingsStateFlow keeps that state's rule matching
     * settingsRule, and onCleared reads it to choose what to save.
     */
    private fun subscribeToSettingsRuleAndStateUpdates() = combine(
        settingsRule,
        healthInfoSettingsStateFlow,
        _stepsLastGoal,
        _activityMinutesLastGoal
    ) { rule, state, stepsGoal, activityMinutesGoal ->
        healthInfoSettingsStateFlow.tryEmit(healthInfoSettingsStateFlow.value.copy(settingsRule = rule))

        when (rule) {
            // Each pass emits new props with a new callback. For example, typing "8000" sets
            // settingsData to "8000", which re-runs the combine and emits props with settingsData
            // "8000" and stepsGoal still set to the stored value.
            SettingsRule.StepsRule -> _healthInfoSettingsPropsFlow.tryEmit(
                HealthInfoSettingsProps.StepsHealthInfoSettingsProps(
                    settingsData = state.settingsData,
                    stepsGoal = stepsGoal,
                    onSettingsDataChanged = { data ->
                        healthInfoSettingsStateFlow.tryEmit(
                            healthInfoSettingsStateFlow.value.copy(
                                settingsData = data
                            )
                        )
                    }
                )
            )

            SettingsRule.ActivityMinutesRule -> _healthInfoSettingsPropsFlow.tryEmit(
                HealthInfoSettingsProps.ActivityMinutesSettingsProps(
                    settingsData = state.settingsData,
                    activityMinutesGoal = activityMinutesGoal,
                    onSettingsDataChanged = { data ->
                        healthInfoSettingsStateFlow.tryEmit(
                            healthInfoSettingsStateFlow.value.copy(
                                settingsData = data
                            )
                        )
                    }
                )
            )

            // No props are emitted, so the UI keeps EmptyHealthInfoSettingProps.
            SettingsRule.Default -> Unit
        }
    }

    /**
     * Saves the edited text for the active rule. For example, StepsRule with text "12000" calls
     * setGoalForSteps(StepGoal(12000)), while empty text saves nothing. The save runs on the
     * provider's scope, and super.onCleared is called without waiting for it.
     */
    override fun onCleared() {
        scope.launch {
            when (healthInfoSettingsStateFlow.value.settingsRule) {
                SettingsRule.StepsRule -> {
                    if (healthInfoSettingsStateFlow.value.settingsData.isNotEmpty()) {
                        stepsPersistentService.setGoalForSteps(
                            StepGoal(healthInfoSettingsStateFlow.value.settingsData.toLong())
                        )
                    }
                }

                SettingsRule.ActivityMinutesRule -> {
                    if (healthInfoSettingsStateFlow.value.settingsData.isNotEmpty()) {
                        activityMinutesPersistentService.setGoalForActivityMinutes(
                            ActivityMinutesGoal(healthInfoSettingsStateFlow.value.settingsData.toLong())
                        )
                    }
                }

                SettingsRule.Default -> Unit
            }
        }.invokeOnCompletion { scope.cancel() }
        super.onCleared()
    }

    private companion object {
        /**
         * These defaults are shown until a stored goal arrives.
         */
        private const val DEFAULT_STEPS_GOAL: Long = 10000
        private const val DEFAULT_MINUTES_GOAL: Long = 30
    }

}
