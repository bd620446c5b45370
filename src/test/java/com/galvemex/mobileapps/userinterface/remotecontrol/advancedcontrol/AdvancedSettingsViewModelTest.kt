/*
 * Builds AdvancedSettingsViewModel from a new container that copies the started app's services as
 * singleton instances. A directionality service is swapped in that keeps the observer it is given
 * and records every set call, and the view models the screen needs are registered. The test then
 * plays the devices' side: it pushes one directionality state through the captured observer and
 * waits for a single slider. It checks the slider's title and starting value, moves it, and checks
 * both the recorded call and the slider's new value. Collectors on the screen scope keep the flows
 * subscribed, and stop cancels them and shuts the app down after each test.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DirectionalityServiceObserver
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.StartedApp
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.awaitTrue
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.framework.ActivityProvider
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.ditutility.registerType
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The advanced settings sheet: it shows a sound slider for each sound service the devices offer,
 * with the devices' value, and a moved slider sets the new value on the devices at once. Resolved
 * as the app's configurator registers it, on the started app's services and a directionality
 * service that reports to the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancedSettingsViewModelTest {

    /**
     * Held so stop can shut the app down even when the test fails partway; it stays null if the
     * test never got to start one.
     */
    private var app: StartedApp? = null
    /**
     * Scope for the collectors that act as the screen. SupervisorJob keeps one failing collector
     * from cancelling the others, and stop cancels them all after the test.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * One instance serves both the container registration and the assertions, so the test sees the
     * very observer the view model registers and the values it sets.
     */
    private val directionality = Directionality()

    @After
    fun stop() {
        screen.cancel()
        app?.stop()
    }

    @Test
    fun aSoundSliderShowsTheDevicesValueAndSetsTheMovedOne() {
        val app = StartedApp().also { this.app = it }
        val container = Container()
        // Copies one service from the started app's container into this container as a singleton
        // instance, so the view models under test work on the app's live services.
        fun <T : Any> take(type: Class<T>) = container.registerSingletonInstance(app.container.resolve(type), type)
        take(Context::class.java)
        take(PlatformLogger::class.java)
        take(AnalyticsLogger::class.java)
        take(KeyValueStore::class.java)
        take(ConnectionService::class.java)
        take(HDAlignmentService::class.java)
        take(BatteryStateService::class.java)
        take(TranslationManager::class.java)
        take(AnalyticsDispatcher::class.java)
        take(ProgramService::class.java)
        take(OptionalAppProgramService::class.java)
        take(XDomainEqualizerService::class.java)
        take(ClarityService::class.java)
        take(ComfortService::class.java)
        // The app's activity provider is registered under ActivityManager; the cast throws
        // ClassCastException if the resolved provider is not an ActivityManager.
        container.registerSingletonInstance(app.container.resolve(ActivityProvider::class.java) as ActivityManager, ActivityManager::class.java)
        // The recording directionality service takes the place of the app's own, so the view
        // model's observer registration and set calls land in this test.
        container.registerSingletonInstance(directionality as DirectionalityService, DirectionalityService::class.java)
        container.registerSingleton<ProgramNameTranslationManager>()
        container.registerSingleton<ProgramProviderViewModel>()
        container.registerSingleton<HearingDeviceStatusViewModel>()
        container.registerType<RemoteControlValueUpdateLogHelper>()
        container.registerType<EqualizerViewModel>()
        container.registerType<AdvancedSettingsViewModel>()
        val viewModel = container.resolve(AdvancedSettingsViewModel::class.java)
        // initializeViews is handed a DialogFragment that is never attached to an activity; the
        // test only reads the view model's flows, not any view.
        viewModel.initializeViews(DialogFragment())
        // An empty collector keeps sliderStates subscribed for the rest of the test while
        // awaitTrue and the assertions read its current value.
        screen.launch { viewModel.sliderStates.collect { } }

        // The observer is registered asynchronously. Pushing a state before it arrives would fail
        // on the !! below with a NullPointerException.
        awaitTrue { directionality.observer != null }
        val can = CanExecuteState(true, true)
        // Reports both sides with a continuous range whose value is 0.3, and every side able to
        // execute; the two null arguments carry nothing for this test.
        directionality.observer!!.onStateChanged(Sides.BOTH, null, null, ContinuousRange(0.3, 0.0, 1.0), CanExecuteActionSideCollection(can, can, can))
        // Exactly one slider is expected after this single report, and single below throws if
        // there are more.
        awaitTrue { viewModel.sliderStates.value.size == 1 }
        val slider = viewModel.sliderStates.value.single()
        assertEquals(R.string.advancedcontrol_mic_focus_title, slider.titleStringId)
        screen.launch { slider.valueFlow.collect { } }
        // The double 0.3 converted to float is exactly 0.3f, so this exact comparison can succeed.
        awaitTrue { slider.valueFlow.value == 0.3f }

        // Moving the slider must send the value to the service with a set call, not only a
        // preview.
        slider.onValueChanged(0.8f)

        // The set call may arrive asynchronously, so the list is polled until it shows up.
        awaitTrue { directionality.set.isNotEmpty() }
        assertEquals(ActionSide.BOTH, directionality.set.single().first)
        // 0.8f widened to double is 0.800000011920929, not 0.8, hence the 1e-6 tolerance instead
        // of exact equality.
        assertEquals(0.8, directionality.set.single().second, 1e-6)
        // After the set, the slider must keep showing the moved value.
        awaitTrue { slider.valueFlow.value == 0.8f }
    }

    /**
     * Records what the view model calls. It keeps the last observer registered and appends each
     * set call as a pair of side and value. Previews and unregistration do nothing.
     */
    private class Directionality : DirectionalityService() {
        var observer: DirectionalityServiceObserver? = null
        val set = mutableListOf<Pair<ActionSide?, Double>>()

        override fun setValueAsync(side: ActionSide?, degrees: Double) {
            set.add(side to degrees)
        }

        override fun previewValueAsync(side: ActionSide?, degrees: Double) = Unit
        override fun registerObserverAsync(observer: DirectionalityServiceObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: DirectionalityServiceObserver?) = Unit
    }
}
