/*
 * Exercises VolumeControlSliderManager, and the VolumeControlSliderViewModel built on it, against
 * service subclasses that do nothing or only record. The Volume service keeps the observer the
 * manager registers, so a test can hand in a state report. After running the main looper, the test
 * reads the slider values and checks which steps were sent. The first test builds the manager by
 * hand, and the second resolves the view model from a container wired with the same services. Both
 * wait with a deadline because parts of the state arrive asynchronously.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager

import android.os.Looper
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DiscreteVolumeRange
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.MicAttenuationServiceObserver
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeFullRangeValue
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.application.VolumeServiceObserver
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.ditutility.registerSingleton
import com.galvemex.mobileapps.ditutility.registerSingletonInstance
import com.galvemex.mobileapps.ditutility.registerType
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProviderImpl
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The volume sliders of the remote control: they show the volume range the hearing devices report,
 * and a slider the user sets sends its step to the devices once per new step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VolumeControlSliderManagerTest {

    /**
     * JUnit creates a new test instance per test, so each test gets an empty steps list and no
     * observer.
     */
    private val volume = Volume()

    @Test
    fun slidersFollowTheDevicesAndSendNewSteps() {
        val logger = QuietLogger()
        // The mic attenuation manager runs on NoMicAttenuation, sharing the quiet logger with the
        // slider manager.
        val manager = VolumeControlSliderManager(logger, volume, NoConnections(), NoSideSelection(), MicAttenuationManager(NoMicAttenuation(), logger))
        manager.start()
        // The microphone attenuation state arrives on a background dispatcher and enables the sliders.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms and gives up after 5 s, after which the assertions below report any
        // failure.
        while (!manager.bothSlider.value.enabled && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val can = CanExecuteState(true, true)
        // The assertions tie the first range to the left slider (4) and the second to the right
        // (7). All three share nominal 6 and range 0..10.
        volume.observer!!.onStateChanged(
            Sides.BOTH, range(current = 4, nominal = 6), range(current = 7, nominal = 6), range(current = 4, nominal = 6),
            CanExecuteActionSideCollection(can, can, can), can
        )
        shadowOf(Looper.getMainLooper()).idle()

        val left = manager.leftSlider.value
        assertEquals(4f, left.currentValue)
        assertEquals(6f, left.nominalValue)
        // The range comes from the report's bounds 0 and 10.
        assertEquals(0f..10f, left.valueRange)
        assertEquals(7f, manager.rightSlider.value.currentValue)
        assertEquals(true, left.canExecute)

        // 5.4 sends LEFT 5. The expected list shows that 4.8 sends nothing, since it lands on the
        // already-sent step 5. 8 is new and sends LEFT 8.
        manager.setSliderValue(ActionSide.LEFT, 5.4f)
        manager.setSliderValue(ActionSide.LEFT, 4.8f)
        manager.setSliderValue(ActionSide.LEFT, 8f)
        assertEquals(listOf("LEFT 5", "LEFT 8"), volume.steps)
        manager.stop()
    }

    /** The slider screen's view model, resolved as the app's configurator registers it and its manager. */
    @Test
    fun theSliderScreenShowsTheDevicesVolumeAndSendsTheUsersStep() {
        val container = Container()
        // Each instance is cast to its service base type so it is registered under that type.
        container.registerSingletonInstance(QuietLogger() as PlatformLogger, PlatformLogger::class.java)
        container.registerSingletonInstance(volume as VolumeService, VolumeService::class.java)
        container.registerSingletonInstance(NoConnections() as ConnectionService, ConnectionService::class.java)
        container.registerSingletonInstance(NoSideSelection() as SideSelectionService, SideSelectionService::class.java)
        container.registerSingletonInstance(NoMicAttenuation() as MicAttenuationService, MicAttenuationService::class.java)
        container.registerSingleton<MicAttenuationManager>()
        // Classes asking for CoroutineScopeProvider get CoroutineScopeProviderImpl.
        container.registerType(CoroutineScopeProviderImpl::class.java, CoroutineScopeProvider::class.java)
        container.registerType<VolumeControlSliderManager>()
        container.registerType<VolumeControlSliderViewModel>()
        val viewModel = container.resolve(VolumeControlSliderViewModel::class.java)
        viewModel.start()

        val can = CanExecuteState(true, true)
        val deadline = System.currentTimeMillis() + 5_000
        // The report is resent on every pass because the observer may not be registered yet; ?.
        // skips the call until it is. Each pass advances the main looper 100 ms and gives up after
        // 5 s.
        while (!viewModel.sliderPropsFlow.value.left.isEnabled && System.currentTimeMillis() < deadline) {
            volume.observer?.onStateChanged(
                Sides.BOTH, range(current = 4, nominal = 6), range(current = 7, nominal = 6), range(current = 4, nominal = 6),
                CanExecuteActionSideCollection(can, can, can), can
            )
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        val props = viewModel.sliderPropsFlow.value
        assertEquals(4f, props.left.currentValue)
        assertEquals(7f, props.right.currentValue)
        // The props' own callback sends the step, so the view model forwards to the manager, which
        // records LEFT 8.
        props.onSliderValueSet(ActionSide.LEFT, 8f)
        assertEquals(listOf("LEFT 8"), volume.steps)
        viewModel.stop()
    }

    /**
     * Bounds 0..10, with a full-range value mapped for each step.
     */
    private fun range(current: Int, nominal: Int) =
        DiscreteVolumeRange(current, nominal, 0, 10, HashMap((0..10).associateWith { VolumeFullRangeValue(it) }))

    /**
     * Records every step as "side step" and keeps the last registered observer. The other calls do
     * nothing.
     */
    private class Volume : VolumeService() {
        var observer: VolumeServiceObserver? = null
        val steps = mutableListOf<String>()
        override fun setStepAsync(side: com.galvemex.mobileapps.audiologicalcore.ActionSide?, step: Byte) {
            steps.add("$side $step")
        }

        override fun syncToLowestStepAsync() = Unit
        override fun resetStepAsync(side: com.galvemex.mobileapps.audiologicalcore.ActionSide?) = Unit
        override fun registerObserverAsync(observer: VolumeServiceObserver?, notificationType: NotificationType?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: VolumeServiceObserver?) = Unit
    }

    /**
     * Never keeps an observer, so it never reports a mic attenuation state.
     */
    private class NoMicAttenuation : MicAttenuationService() {
        override fun setEnabledAsync(actionSide: com.galvemex.mobileapps.audiologicalcore.ActionSide?, enableMicAttenuation: Boolean) = Unit
        override fun syncToEnabledAsync() = Unit
        override fun registerObserverAsync(observer: MicAttenuationServiceObserver?, notificationType: NotificationType?) = Unit
        override fun unregisterObserverAsync(observer: MicAttenuationServiceObserver?) = Unit
    }

    private class NoSideSelection : SideSelectionService() {
        override fun enableAsync(enable: Boolean) = Unit
        override fun enableSliderSplitAsync(enable: Boolean) = Unit
        override fun registerObserverAsync(observer: SideSelectionServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: SideSelectionServiceObserver?) = Unit
    }

    /**
     * Ignores every observer registration, so the manager never gets connection, side or adapter
     * events.
     */
    private class NoConnections : ConnectionService() {
        override fun connectAsync() = Unit
        override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver?) = Unit
        override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver?) = Unit
        override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver?) = Unit
        override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver?) = Unit
        override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver?) = Unit
        override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver?) = Unit
        override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver?) = Unit
        override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver?) = Unit
    }

    /**
     * Reports an empty exclude filter and drops every log line.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }
}
