/*
 * Robolectric tests of the settings screens' view models, all resolved from one Container filled
 * with in-memory fakes. The fakes are configuration state flows the test sets directly, services
 * whose observer lists the test calls in place of real callbacks, and fixed step goals, health and
 * insights data. Each test resolves a view model, starts collecting its flows or registers its
 * observers, pushes state through the fakes, and drains the main looper with idle(). It then
 * asserts on the view model's exposed values and on the writes the fakes recorded.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.content.Context
import android.Manifest
import com.galvemex.mobileapps.application.HIUsageReceiver
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.WearingTimeServiceObserver
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.service.health.DataReceiver
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobileapps.application.health.data.ServiceStateDto
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobileapps.patientinsights.ActivationCodeReceiver
import com.galvemex.mobileapps.patientinsights.DeactivateReceiver
import com.galvemex.mobileapps.patientinsights.PatientRating
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.settings.insights.InsightsSettingsScreenState
import com.galvemex.mobileapps.userinterface.settings.insights.InsightsSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation.UsageViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModelBase
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver
import com.galvemex.mobileapps.userinterface.BR
import androidx.databinding.Observable
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.ArrayList
import java.util.Date
import android.os.Looper
import android.widget.Switch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.application.AdaptiveBandwidthService
import com.galvemex.mobileapps.application.AdaptiveBandwidthServiceObserver
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeViewModel
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentType
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustmentProvider
import com.galvemex.mobileapps.userinterface.settings.usage.settings.data.HealthSettingsRule
import com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation.HealthGoalSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.settings.presentation.HealthInfoSettingsProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The hearing aids settings screens' view models, resolved from the container as the app's
 * configurator registers them, on in-memory configuration and device services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreensTest {

    /**
     * Two paired devices, one per side. The pairing manager returns both, and every per-device
     * state map in the tests is keyed by these two keys.
     */
    private val left = DeviceKey("L-1", Side.LEFT)
    private val right = DeviceKey("R-1", Side.RIGHT)
    /**
     * The fakes are kept in fields so tests can drive them and read their recordings; the
     * container below registers these same instances.
     */
    private val configuration = Configuration()
    private val bandwidth = Bandwidth()
    private val demo = Demo()
    /**
     * The step goals the goal screen saved, in call order.
     */
    private val stepGoals = mutableListOf<Long?>()
    private val ratings = Ratings()
    private val insights = Insights()
    private val wearing = Wearing()
    private val health = Health()
    /**
     * JUnit creates a new test-class instance for each test, so this container and every fake
     * recording start empty in each test.
     */
    private val container = Container().apply {
        registerSingletonInstance(RuntimeEnvironment.getApplication(), Context::class.java)
        registerSingletonInstance(ActivityManager(this), ActivityManager::class.java)
        registerSingletonInstance(configuration, ConfigurationManager::class.java)
        registerSingletonInstance(NoConnections(), ConnectionService::class.java)
        registerSingletonInstance(bandwidth, AdaptiveBandwidthService::class.java)
        registerSingletonInstance(demo, DemoService::class.java)
        registerType(DemoModeViewModel::class.java)
        // Every view model that asks for paired devices gets exactly the left and right keys.
        registerSingletonInstance(object : PairingManager {
            override suspend fun getPairedDevices() = setOf(left, right)
        }, PairingManager::class.java)
        registerType(TapControlAdjustmentViewModel::class.java)
        registerSingleton(TapAdjustmentProvider::class.java)
        registerType(AutoOnViewModel::class.java)
        registerType(HearingAidsViewModel::class.java)
        registerSingleton(WideBandViewModel::class.java)
        registerSingletonInstance(object : StepsPersistentService {
            override suspend fun setGoalForSteps(stepGoal: StepGoal) {
                stepGoals.add(stepGoal.stepGoal)
            }
            // The stored step goal is 8000. The goal screen is expected to show it, and the usage
            // screen's percentage is taken against it.
            override suspend fun getLatestGoalForSteps() = flowOf<StepGoal?>(StepGoal(8000))
        }, StepsPersistentService::class.java)
        registerSingletonInstance(object : ActivityMinutesPersistentService {
            override suspend fun setGoalForActivityMinutes(activityMinutesGoal: ActivityMinutesGoal) = Unit
            // No activity-minutes goal is stored: the flow emits null.
            override suspend fun getLatestGoalForActivityMinutes() = flowOf<ActivityMinutesGoal?>(null)
        }, ActivityMinutesPersistentService::class.java)
        registerSingletonInstance(object : CoroutineScopeProvider {
            // Each call builds a new Main-dispatched scope. Its SupervisorJob keeps a failing
            // child from cancelling the others, and dispatched work runs when idle() drains the
            // looper.
            override fun getCoroutineScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            override fun reset() = Unit
        }, CoroutineScopeProvider::class.java)
        registerType(HealthGoalSettingsViewModel::class.java)
        registerSingletonInstance(ratings, PatientRatingService::class.java)
        registerSingletonInstance(insights, PatientInsightsService::class.java)
        // Insights, coach and ratings are shown; the insights settings tests expect ratings and
        // coach toggles from this config.
        val config = InsightsConfig(showInsights = true, showCoach = true, showRatings = true, showSuccessCheck = false, showNotificationCenter = false)
        // The same config object is passed for both constructor arguments.
        registerSingletonInstance(PatientInsightsConfigProvider(config, config), PatientInsightsConfigProvider::class.java)
        registerSingleton(PatientInsightsConfigManager::class.java)
        registerType(InsightsSettingsViewModel::class.java)
        registerSingletonInstance(wearing, WearingTimeService::class.java)
        // This usage service never calls its receiver back.
        registerSingletonInstance(object : HIUsageService() {
            override fun getAsync(callback: HIUsageReceiver) = Unit
        }, HIUsageService::class.java)
        registerSingletonInstance(health, HealthManager::class.java)
        // The logger drops every line and reports an empty exclude filter.
        registerSingletonInstance(object : PlatformLogger() {
            override fun setExcludeFilter(excludeList: ArrayList<LogLevel>) = Unit
            override fun getExcludeFilter() = ArrayList<LogLevel>()
            override fun log(level: LogLevel, logLine: String) = Unit
        }, PlatformLogger::class.java)
        registerSingleton(UsageViewModel::class.java)
    }

    @Test
    fun autoOnIsReadFromTheDevicesAndWrittenByTheSwitch() {
        val viewModel = container.resolve(AutoOnViewModel::class.java)
        // Collectors give the view model's flows a subscriber while the fakes change; the tests
        // then read the latest values through .value.
        viewModel.viewModelScope.launch { viewModel.isAutoOnEnabled.collect {} }
        viewModel.viewModelScope.launch { viewModel.canSetAutoOn.collect {} }
        // Auto-on differs between the sides, and only the left device is running. The expected
        // result is auto-on reading as off while the setting can still be changed.
        configuration.autoOnStates.value = mapOf(left to AutoOnState.ENABLED, right to AutoOnState.DISABLED)
        configuration.deviceStates.value = mapOf(left to DeviceState.RUNNING, right to DeviceState.STOPPED)
        idle()
        assertEquals(false, viewModel.isAutoOnEnabled.value)
        assertEquals(true, viewModel.canSetAutoOn.value)

        // With both sides enabled, the combined value turns true.
        configuration.autoOnStates.value = mapOf(left to AutoOnState.ENABLED, right to AutoOnState.ENABLED)
        idle()
        assertEquals(true, viewModel.isAutoOnEnabled.value)

        val switch = Switch(RuntimeEnvironment.getApplication())
        // The switch is not pressed, so this change counts as coming from the binding and must
        // write nothing.
        viewModel.onAutoOnEnabledCheckedChanged(switch, false) // set by binding, not by the user
        idle()
        assertEquals(emptyList<Boolean>(), configuration.autoOnWrites)
        // A pressed switch marks the change as the user's, so exactly one write of false reaches
        // setAutoOn through whileStarted.
        switch.isPressed = true
        viewModel.onAutoOnEnabledCheckedChanged(switch, false)
        idle()
        assertEquals(listOf(false), configuration.autoOnWrites)
    }

    @Test
    fun theHearingAidsScreenOffersWhatTheDevicesSupportAndOpensTheChosenSetting() {
        val viewModel = container.resolve(HearingAidsViewModel::class.java)
        val events = mutableListOf<NavigationEvent>()
        viewModel.viewModelScope.launch { viewModel.buttonsFlow.collect {} }
        viewModel.viewModelScope.launch { viewModel.navigationEvents.collect { events.add(it) } }
        // Auto-on is unsupported, and double tap is available on the left device only.
        configuration.autoOnFeatureState.value = FeatureState.NOT_SUPPORTED
        configuration.doubleTapActionFeatureStates.value = mapOf(left to FeatureState.AVAILABLE)
        idle()
        // The bandwidth service reports that it cannot execute. The expected buttons are then
        // TAP_CONTROL and DEVICES only.
        bandwidth.observers.forEach { it.onStateChanged(false, CanExecuteState(false, false), null) }
        idle()
        assertEquals(
            listOf(DeviceButtonType.TAP_CONTROL, DeviceButtonType.DEVICES),
            viewModel.buttonsFlow.value.map { it.buttonType }
        )

        // Once auto-on becomes available, AUTO_ON is expected between the two other buttons.
        configuration.autoOnFeatureState.value = FeatureState.AVAILABLE
        idle()
        assertEquals(
            listOf(DeviceButtonType.TAP_CONTROL, DeviceButtonType.AUTO_ON, DeviceButtonType.DEVICES),
            viewModel.buttonsFlow.value.map { it.buttonType }
        )

        // Clicking AUTO_ON must emit a single Navigate event to the auto-on destination, collected
        // above.
        viewModel.onClick(DeviceButtonType.AUTO_ON)
        idle()
        assertEquals(listOf(NavigationEvent.Navigate(R.id.navigation_auto_on)), events)
    }

    @Test
    fun wideBandFollowsTheServiceAndIsSwitchedOnlyWhenItCanBe() {
        val viewModel = container.resolve(WideBandViewModel::class.java)
        // registerObservers adds the view model to bandwidth.observers, which the test then calls
        // directly.
        viewModel.registerObservers()
        // Wide band is reported enabled, but the first CanExecuteState flag is false, so a change
        // even from a pressed switch must not reach setAdaptiveBandwidthAsync.
        bandwidth.observers.forEach { it.onStateChanged(true, CanExecuteState(false, true), null) }
        idle()
        assertEquals(true, viewModel.isWideBandEnabled)

        val switch = Switch(RuntimeEnvironment.getApplication()).apply { isPressed = true }
        viewModel.onWideBandEnabledChanged(switch, false)
        assertEquals(emptyList<Boolean>(), bandwidth.writes)

        // A null enabled value with both flags true: the view model is expected to keep the
        // earlier true. The same pressed-switch change now writes false exactly once.
        bandwidth.observers.forEach { it.onStateChanged(null, CanExecuteState(true, true), null) }
        idle()
        assertEquals(true, viewModel.isWideBandEnabled)
        viewModel.onWideBandEnabledChanged(switch, false)
        assertEquals(listOf(false), bandwidth.writes)
    }

    @Test
    fun theDemoModeSwitchTurnsDemoModeOnAndFollowsTheService() {
        val viewModel = container.resolve(DemoModeViewModel::class.java)
        viewModel.registerObservers()
        // The write is checked before any idle(), so the click must call setIsEnabledAsync
        // directly rather than through the looper.
        viewModel.onDemoModeSwitchClicked(true)
        assertEquals(listOf(true), demo.writes)

        // The service reports demo mode on and not executable. The view model is expected to show
        // it checked and the switch as not usable.
        demo.observers.forEach { it.onStateChanged(true, SetEnabledCanExecute(false, false)) }
        idle()
        assertEquals(true, viewModel.checkedDemoMode.value)
        assertEquals(false, viewModel.canExecuteSetDemoIsEnabled.value)
    }

    @Test
    fun aDoubleTapActionIsShownAndChosenForTheDeviceOfTheSide() {
        // Resolved with constructor arguments: the custom-actions page for the right side.
        val viewModel = container.resolve(
            TapControlAdjustmentViewModel::class.java,
            listOf<Any>(TapControlAdjustmentType.CUSTOM_ACTIONS, Side.RIGHT)
        )
        viewModel.viewModelScope.launch { viewModel.selectedOptionIndexFlow.collect {} }
        // The sides differ, so the expected selection (voice assistant) shows the right device's
        // action is the one read.
        configuration.doubleTapActionStates.value = mapOf(left to DoubleTapAction.NONE, right to DoubleTapAction.VOICEASSISTANT)
        idle()
        assertEquals(R.string.tap_control_custom_actions_page_voice_assistant, viewModel.optionsIds[viewModel.selectedOptionIndexFlow.value])

        // The index is found by the "off" string id, so the test does not depend on option order.
        // The single recorded write pairs the right key with NONE.
        viewModel.onOptionClick(viewModel.optionsIds.indexOf(R.string.tap_control_custom_actions_page_off))
        idle()
        assertEquals(listOf(right to DoubleTapAction.NONE), configuration.doubleTapWrites)
    }

    @Test
    fun aStepsGoalShowsTheStoredGoalAndTheEnteredGoalIsSavedOnLeaving() {
        // Resolved with the steps rule; after the looper runs, the props are expected to be the
        // steps variant carrying the stored goal of 8000.
        val viewModel = container.resolve(HealthGoalSettingsViewModel::class.java, listOf<Any>(HealthSettingsRule.STEPS_RULE))
        idle()
        val props = viewModel.healthInfoSettingsPropsFlow.value as HealthInfoSettingsProps.StepsHealthInfoSettingsProps
        assertEquals(8000L, props.stepsGoal)

        // The entered text is "12000". The assertion at the end expects nothing saved before the
        // screen is left and exactly one save afterwards.
        props.onSettingsDataChanged("12000")
        idle()
        // Putting the existing view model into a ViewModelStore through a factory lets
        // store.clear() call its onCleared, as leaving the screen would.
        val store = ViewModelStore()
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })[HealthGoalSettingsViewModel::class.java]
        store.clear() // leaving the screen
        idle()
        assertEquals(listOf<Long?>(12000L), stepGoals)
    }


    @Test
    fun theInsightsSettingsOfferTheConfiguredFeaturesAndSwitchThem() {
        // Set before resolving, so the first read of enabled features sees only Ratings.
        insights.enabled = listOf(InsightsFeatureCode.Ratings)
        val viewModel = container.resolve(InsightsSettingsViewModel::class.java)
        idle()
        val state = viewModel.state.value as InsightsSettingsScreenState.Settings
        // Expected toggles: ratings first, then coach. Their checked values follow the enabled
        // list: true for ratings, false for coach.
        assertEquals(
            listOf(R.string.insights_settings_ratings_title, R.string.insights_settings_coach_title),
            state.toggleStates.map { it.nameStringId }
        )
        assertEquals(listOf<Boolean?>(true, false), state.toggleStates.map { it.checked.value })

        // Turning ratings off must record (Ratings, false) in the insights service, send false to
        // PatientRatingService.setIsEnabledAsync, and leave the toggle unchecked.
        state.toggleStates[0].onCheckedChanged(false)
        idle()
        assertEquals(listOf(InsightsFeatureCode.Ratings to false), insights.writes)
        assertEquals(listOf(false), ratings.enabledWrites)
        assertEquals(false, state.toggleStates[0].checked.value)
    }

    @Test
    fun aFailedInsightsSwitchTurnsBackAndShowsTheFeaturesError() {
        val viewModel = container.resolve(InsightsSettingsViewModel::class.java)
        idle()
        val state = viewModel.state.value as InsightsSettingsScreenState.Settings
        val errors = mutableListOf<BannerError?>()
        // Errors are collected before the failing write, so the emitted error is caught.
        viewModel.viewModelScope.launch { state.errors.collect { errors.add(it) } }
        // From here on every setInsightsFeatureEnabled call throws before recording anything.
        insights.failWrites = true

        // Turning coach on fails. The toggle is expected back at false, with exactly one
        // coach-enable banner error and no write to the rating service.
        state.toggleStates[1].onCheckedChanged(true)
        idle()
        assertEquals(false, state.toggleStates[1].checked.value)
        assertEquals(listOf<BannerError?>(BannerError(R.string.insights_settings_error_coach_enable)), errors)
        assertEquals(emptyList<Boolean>(), ratings.enabledWrites)
    }

    @Test
    fun theUsageScreenShowsTodaysStepsAgainstTheGoalAndTheWearingTime() {
        // The usage view model is exercised with the Bluetooth connect permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Low 500, mid 3000, high 1000. The expected count leaves out the 500, giving 3000 + 1000
        // = 4000, and 4000 / 8000 gives the expected 0.5.
        health.steps = StepsData(lowActivity = 500, midActivity = 3000, highActivity = 1000)
        val viewModel = container.resolve(UsageViewModel::class.java)
        // Observers are registered, then the view model is started and resumed, in the order a
        // screen would call them.
        viewModel.registerObservers()
        viewModel.start()
        viewModel.resume()
        idle()
        val usage = viewModel.usageInfoFlow.value
        assertEquals(true, usage.isStepsFeatureAvailable)
        assertEquals("4,000", usage.stepsCount) // mid and high activity steps, against the stored goal of 8000
        assertEquals(0.5f, usage.stepsCountPercentage)
        // Health returns an empty activity map and no activity goal is stored; the expected text
        // is "-".
        assertEquals("-", usage.activityMinutesCount)

        // The two wearing times are 6.0 and 9.0 hours. Their mean of 7.5 hours is expected as "7 h
        // 30 min".
        wearing.observers.forEach { it.onStateChanged(WearingTime(true, Date(), 6.0), WearingTime(true, Date(), 9.0)) }
        idle()
        assertEquals("7 h 30 min", viewModel.averageWearingTime.value)
    }

    @Test
    fun anFxMonitorChangeRefreshesBothTheUsageSwitchAndItsVisibility() {
        val fxObservers = mutableListOf<FxMonitorServiceObserver>()
        val fxMonitor = object : FxMonitorService() {
            override fun setEnabledAsync(enabled: Boolean) = Unit
            override fun registerObserverAsync(observer: FxMonitorServiceObserver) {
                fxObservers.add(observer)
            }
            override fun unregisterObserverAsync(observer: FxMonitorServiceObserver) = Unit
        }
        val battery = object : BatteryStateService() {
            override fun registerObserverAsync(observer: BatteryStateServiceObserver) = Unit
            override fun unregisterObserverAsync(observer: BatteryStateServiceObserver) = Unit
        }
        // Built with its constructor rather than from the container, so the test supplies its own
        // fx monitor and battery services.
        val viewModel = UsageViewModelBase(
            container.resolve(ActivityManager::class.java), battery, wearing,
            container.resolve(PlatformLogger::class.java), fxMonitor, container.resolve(ConnectionService::class.java)
        )
        val changed = mutableSetOf<Int>()
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed.add(propertyId)
            }
        })
        // registerObservers must add exactly one fx monitor observer; single() fails on none or
        // several.
        viewModel.registerObservers()

        // One state change must set isEMonitoringEnabled and notify both the enabled and the
        // visible property. Because the set is compared whole, no other property id may be
        // notified.
        fxObservers.single().onStateChanged(true, true)
        idle()
        assertEquals(true, viewModel.isEMonitoringEnabled)
        assertEquals(setOf(BR.eMonitoringEnabled, BR.eMonitoringVisible), changed)
    }

    /**
     * Runs every task queued on the main looper, including coroutines dispatched to
     * Dispatchers.Main and posted observer callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Configuration state lives in flows the tests assign directly. Of the actions, only auto-on
     * and double-tap writes are recorded.
     */
    private class Configuration : ConfigurationManager {
        val autoOnWrites = mutableListOf<Boolean>()
        val doubleTapWrites = mutableListOf<Pair<DeviceKey, DoubleTapAction>>()
        override val autoOnStates = MutableStateFlow<Map<DeviceKey, AutoOnState>>(emptyMap())
        override val autoOnFeatureState = MutableStateFlow(FeatureState.AVAILABLE)
        override val deviceStates = MutableStateFlow<Map<DeviceKey, DeviceState>>(emptyMap())
        override val streamingAvailabilityState = MutableStateFlow(FeatureState.AVAILABLE)
        override val tapSensitivityStates = MutableStateFlow<Map<DeviceKey, TapSensitivity>>(emptyMap())
        override val tapSensitivityFeatureStates = MutableStateFlow<Map<DeviceKey, FeatureState>>(emptyMap())
        override val doubleTapActionStates = MutableStateFlow<Map<DeviceKey, DoubleTapAction>>(emptyMap())
        override val doubleTapActionFeatureStates = MutableStateFlow<Map<DeviceKey, FeatureState>>(emptyMap())
        // Each call returns a new, empty flow.
        override fun isStreamingEnabled(): Flow<Map<DeviceKey, AcceptEndCallOrAcceptStreamState>> = MutableStateFlow(emptyMap())

        // Runs the block at once with recording actions, with no start or stop step around it.
        override suspend fun <T> whileStarted(performActions: suspend (ConfigurationActions) -> T): T =
            performActions(object : ConfigurationActions {
                override suspend fun updateTimestamp() = Unit
                override suspend fun setAutoOn(value: Boolean) {
                    autoOnWrites.add(value)
                }
                override suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean) = Unit
                override suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction) {
                    doubleTapWrites.add(deviceKey to type)
                }
                override suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity) = Unit
            })
    }

    /**
     * Records registered observers and every enable write; the tests invoke the observers in place
     * of service callbacks.
     */
    private class Bandwidth : AdaptiveBandwidthService() {
        val observers = mutableListOf<AdaptiveBandwidthServiceObserver>()
        val writes = mutableListOf<Boolean>()
        override fun setAdaptiveBandwidthAsync(isEnabled: Boolean) {
            writes.add(isEnabled)
        }
        override fun registerObserverAsync(observer: AdaptiveBandwidthServiceObserver) {
            observers.add(observer)
        }
        override fun unregisterObserverAsync(observer: AdaptiveBandwidthServiceObserver) {
            observers.remove(observer)
        }
    }


    /**
     * Only setIsEnabledAsync is recorded; every other call is ignored.
     */
    private class Ratings : PatientRatingService() {
        val enabledWrites = mutableListOf<Boolean>()
        override fun submitPatientRatingAsync(patientRatingLeft: PatientRating) = Unit
        override fun getActivationCodeAsync(deviceName0: String, receiver1: ActivationCodeReceiver) = Unit
        override fun submitActivationCodeAsync(activationCode0: String, notificationId1: Int, receiver2: SubmitActivationCodeReceiver) = Unit
        override fun activateAutomaticallyAsync(deviceName0: String, notificationId1: Int, receiver2: SubmitActivationCodeReceiver) = Unit
        override fun deactivateAsync(receiver0: DeactivateReceiver) = Unit
        override fun setIsEnabledAsync(isEnabled0: Boolean) {
            enabledWrites.add(isEnabled0)
        }
        override fun registerObserverAsync(observer0: PatientRatingServiceObserver) = Unit
        override fun unregisterObserverAsync(observer0: PatientRatingServiceObserver) = Unit
    }

    /**
     * Returns whatever list a test set. When failWrites is true, each write throws before being
     * recorded, so writes holds only successful calls.
     */
    private class Insights : PatientInsightsService {
        var enabled = emptyList<InsightsFeatureCode>()
        var failWrites = false
        val writes = mutableListOf<Pair<InsightsFeatureCode, Boolean>>()
        override suspend fun getEnabledInsightsFeatures() = enabled
        override suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean) {
            if (failWrites) throw IllegalStateException("no backend")
            writes.add(feature to enabled)
        }
    }

    /**
     * Keeps registered observers so tests can push wearing times to them.
     */
    private class Wearing : WearingTimeService() {
        val observers = mutableListOf<WearingTimeServiceObserver>()
        override fun registerObserverAsync(observer: WearingTimeServiceObserver) {
            observers.add(observer)
        }
        override fun unregisterObserverAsync(observer: WearingTimeServiceObserver) {
            observers.remove(observer)
        }
    }

    /**
     * Every read succeeds, and steps are returned for any date range. Each sync reports one
     * successful result without data at once. syncWhenMetricsAvailable delegates to the connection
     * variant, which first reports every supported metric (here only STEP_COUNT) as available.
     */
    private class Health : HealthManager {
        var steps = StepsData.EMPTY
        override val supportedMetricsFlow = MutableStateFlow(listOf(FitnessMetricCategory.STEP_COUNT))
        /**
         * Starts at the first declared ServiceStateDto value and never changes.
         */
        override var serviceStateFlow: kotlinx.coroutines.flow.StateFlow<ServiceStateDto> = MutableStateFlow(ServiceStateDto.values().first())
        override fun initialize(onInitialized: (Boolean) -> Unit) = onInitialized(true)
        override fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) = onSyncFinished(listOf(true to null))
        override fun syncWhenMetricsAvailable(metricsList: List<FitnessMetricCategory>, onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit, onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) =
            syncWhenMetricsAvailableWithConnection(metricsList, onMetricsAvailable, onSyncFinished)
        override fun syncWhenMetricsAvailableWithConnection(metricsList: List<FitnessMetricCategory>, onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit, onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) {
            onMetricsAvailable(supportedMetricsFlow.value)
            onSyncFinished(listOf(true to null))
        }
        override fun stopService(observerName: DataReceiver?) = Unit
        override suspend fun getStepsCount(startDate: Date, endDate: Date): HealthGenericResult<StepsData, HiActionEvent> = HealthGenericResult.Success(steps)
        override suspend fun getUserActivityData(startDate: Date, endDate: Date): HealthGenericResult<Map<UserActivityTime.ActivityTimeType, Long>, HiActionEvent> =
            HealthGenericResult.Success(emptyMap())
    }

    /**
     * Records enable writes and registered observers; the tests invoke the observers directly.
     */
    private class Demo : DemoService() {
        val observers = mutableListOf<DemoServiceObserver>()
        val writes = mutableListOf<Boolean>()
        override fun setIsEnabledAsync(isEnabled: Boolean) {
            writes.add(isEnabled)
        }
        override fun registerObserverAsync(observer: DemoServiceObserver) {
            observers.add(observer)
        }
        override fun unregisterObserverAsync(observer: DemoServiceObserver) {
            observers.remove(observer)
        }
    }

    /**
     * A connection service that never connects and never notifies any observer.
     */
    private class NoConnections : ConnectionService() {
        override fun connectAsync() = Unit
        override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver) = Unit
        override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver) = Unit
        override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver) = Unit
        override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver) = Unit
        override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) = Unit
        override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) = Unit
        override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) = Unit
        override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) = Unit
    }
}
