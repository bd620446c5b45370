/*
 * Builds a PairingWorkflowManager on fakes and drives it through discovery, pairing and one result
 * per side. It then checks a PairingConnectingViewModel built on the same manager.
 * `screenController` records every screen the manager shows, so the order of screens can be
 * asserted. The Discovery and Pairing fakes keep the observers the manager registers, and the test
 * calls those observers directly, in place of the services' reports. The other fakes return fixed
 * values or do nothing. After each pushed event the main looper is idled, so work posted in
 * response has run before the assertions.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsEnabledObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsStateChangePossibleObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver
import com.galvemex.mobileapps.hdpairingservices.DeviceInfo
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.hdpairingservices.PairingResult
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver
import com.galvemex.mobileapps.hdpairingservices.PairingStatus
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.HasBinauralPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pairing screens' view models on the pairing workflow: the search finds a pair of hearing
 * devices, the chosen pair is paired, and the connecting screen follows each side's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PairingScreensTest {

    /**
     * Screens in the order `showScreen` was called; the delay, direction and from-scratch flags
     * are ignored.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        // Back and finish requests do nothing and are not recorded, so they never show up in
        // `screens`.
        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    private val discovery = Discovery()
    private val pairing = Pairing()
    /**
     * One discovery result covering both sides, with a named device per side and no discovery
     * errors; the left name is what `leftHiName` is checked against.
     */
    private val pair = FittingDevicesInfo(
        7,
        Sides.BOTH,
        arrayListOf(DeviceInfo(Side.LEFT, "Left device"), DeviceInfo(Side.RIGHT, "Right device")),
        ArrayList<DiscoveryError>()
    )

    @Test
    fun aFoundPairIsPairedAndAFailedSideShowsItsError() {
        val context = RuntimeEnvironment.getApplication()
        val container = Container()
        // The container holds the application under Context, and ActivityManager is built on this
        // container.
        container.registerSingletonInstance(context, Context::class.java)
        val activityManager = ActivityManager(container)
        // A set-up Robolectric activity; the error dialog is later looked up in its fragment
        // manager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Preferences under a test-only name keep the workflow's stored values apart from other
        // tests.
        val keyValueStore = KeyValueStore(context.getSharedPreferences("pairing-test", Context.MODE_PRIVATE))
        // The same Pairing fake is passed both directly and inside WorkflowService, so both paths
        // share one observer slot and one `paired` record.
        val manager = PairingWorkflowManager(
            screenController, discovery, pairing, ForegroundApp(),
            WorkflowService(pairing, context, keyValueStore, QuietLogger(), QuietAnalytics()),
            BluetoothOn(), QuietLogger(), NoConnections(), activityManager
        )

        // The three callbacks are no-ops, so `screens` is the only record of the workflow's
        // progress.
        manager.start(true, {}, {}, { _, _, _ -> }, NavigationDirection.FORWARD)
        // Leaves the introduction; the expected list shows SEARCHING as the next screen.
        manager.onNextButtonClick()
        // `observer!!` throws unless starting the search registered a discovery observer; this
        // call stands in for the service finding the pair.
        discovery.observer!!.deviceDiscovered(pair)
        idle()
        assertEquals(listOf(WorkflowScreen.PAIRING_INTRODUCTION, WorkflowScreen.SEARCHING, WorkflowScreen.DISCOVERED_DEVICES), screens)
        // The manager keeps the discovered pair, and it is the only entry.
        assertEquals(listOf(pair), manager.getAllDiscoveredDevices().toList())

        // No idle is needed here: the PAIRING screen and the `pairAsync` record are both checked
        // right after the call returns.
        manager.pair(pair)
        assertEquals(WorkflowScreen.PAIRING, screens.last())
        assertEquals(pair, pairing.paired)

        val connecting = PairingConnectingViewModel(manager, activityManager, TranslationManager(context), NoAnalytics(), QuietLogger())
        // `create` then `registerObservers`, as the screen would call them; the side flags, names
        // and initial Connecting state are read from the manager's chosen pair.
        connecting.create()
        connecting.registerObservers()
        assertTrue(connecting.hasLeftHi && connecting.hasRightHi)
        assertEquals("Left device", connecting.leftHiName)
        assertEquals(ConnectionState.Connecting, connecting.leftHiConnectionState)

        // Stands in for the pairing service reporting that the left side failed.
        pairing.observer!!.onPairDeviceResult(PairingResult(Side.LEFT, PairingStatus.PAIRING_FAILED, PairingErrorCode.FAILED))
        idle()
        assertEquals(ConnectionState.ConnectionFailed, connecting.leftHiConnectionState)
        // The right side is still connecting, so the failure layout waits.
        assertFalse(connecting.hasPairingCompletedWithFailure)
        // The failed side raises the error dialog at once, before the other side has a result.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ErrorDialogFragment") as? ErrorDialogFragment)

        // Right side paired: now every side has a result, one of them a failure.
        pairing.observer!!.onPairDeviceResult(PairingResult(Side.RIGHT, PairingStatus.PAIRED, PairingErrorCode.NONE))
        idle()
        // Once each side has a result, the failure flag is set, but the all-sides flag stays false
        // because the right side paired.
        assertEquals(ConnectionState.ConnectionSuccessful, connecting.rightHiConnectionState)
        assertTrue(connecting.hasPairingCompletedWithFailure)
        assertFalse(connecting.hasPairingFailureOnAllSides)
        // The connecting screen stays and offers a retry; the workflow is not finished.
        assertEquals(WorkflowScreen.PAIRING, screens.last())
        // With one failed side the manager does not finish the workflow.
        assertFalse(manager.isFinished())
    }

    /**
     * Runs the main looper's queued tasks, so results posted by the observers are handled before
     * the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Start and stop do nothing; the last registered observer is kept, and unregistering does not
     * clear it.
     */
    private class Discovery : DiscoveryWorkflowServiceAsync() {
        var observer: DiscoveryObserver? = null
        override fun startAsync() = Unit
        override fun stopAsync() = Unit
        override fun registerObserverAsync(observer: DiscoveryObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: DiscoveryObserver?) = Unit
    }

    /**
     * Records the pair it is asked to pair and keeps the registered observer. Previous-pairing
     * removal reports success at once, and the has-paired query reports false at once. The history
     * and binaural queries never answer.
     */
    private class Pairing : PairingWorkflowServiceAsync() {
        var observer: PairingServiceObserver? = null
        var paired: FittingDevicesInfo? = null
        override fun pairAsync(fittingDevicesInfo: FittingDevicesInfo?) {
            paired = fittingDevicesInfo
        }

        override fun getPairingHistoryAsync(observer: PairingServiceGetPairingHistoryObserver?) = Unit
        override fun removePreviousPairingsAsync(receiver: RemovePreviousPairingsReceiver?) {
            // Answers synchronously on the caller's thread, before `removePreviousPairingsAsync`
            // returns.
            receiver?.receive(true)
        }

        override fun hasBinauralPairedDevicesAsync(receiver: HasBinauralPairedDevicesReceiver?) = Unit
        override fun hasPairedDevicesAsync(receiver: HasPairedDevicesReceiver?) {
            receiver?.receive(false)
        }

        override fun registerObserverAsync(observer: PairingServiceObserver?) {
            this.observer = observer
        }

        override fun unregisterObserverAsync(observer: PairingServiceObserver?) = Unit
    }

    /**
     * Every call is a no-op: no query or enable request is ever answered, and no observer is
     * called.
     */
    private class BluetoothOn : BluetoothAdapterWorkflowServiceAsync() {
        override fun isEnabledAsync(isEnabledObserver: BluetoothAdapterIsEnabledObserver?) = Unit
        override fun isStateChangePossibleAsync(isStateChangePossibleObserver: BluetoothAdapterIsStateChangePossibleObserver?) = Unit
        override fun enableAdapterAsync(enableAdapterObserver: BluetoothAdapterEnableAdapterObserver?) = Unit
        override fun registerObserverAsync(observer: BluetoothAdapterObserver?) = Unit
        override fun unregisterObserverAsync(observer: BluetoothAdapterObserver?) = Unit
    }

    /**
     * The app is always reported in the foreground, and state observers are never called.
     */
    private class ForegroundApp : ApplicationStateProvider() {
        override fun getApplicationState(): ApplicationState = ApplicationState.FOREGROUND
        override fun registerObserver(observer: ApplicationStateObserver?) = Unit
        override fun unregisterObserver(observer: ApplicationStateObserver?) = Unit
    }

    /**
     * Every call is a no-op; no connection, side or error state is ever reported.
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
     * Events and user data are dropped. `makeEventBuilder` returns a new builder on each call, so
     * callers can still fill in parameters.
     */
    private class NoAnalytics : AnalyticsDispatcher() {
        override fun logEventAsync(event: Event?, parameterBuilder: EventParametersBuilder?) = Unit
        override fun makeEventBuilder(): EventParametersBuilder = com.galvemex.mobileapps.analytics.impl.EventParametersBuilder()
        override fun setUserIDAsync(userID: String?) = Unit
        override fun setUserPropertyAsync(propertyName: String?, propertyValue: String?) = Unit
    }

    /**
     * Fixed session and project values; every other call is dropped.
     */
    private class QuietAnalytics : AnalyticsLogger {
        override val sessionUuid: String = "session"
        override val projectId: String = "project"
        override fun makeEventBuilder(): EventParametersBuilder = com.galvemex.mobileapps.analytics.impl.EventParametersBuilder()
        override fun logEvent(name: Event, eventParametersBuilder: EventParametersBuilder?) = Unit
        override fun setUserID(userID: String?) = Unit
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?) = Unit
        override fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver) = Unit
        override fun resetAnalyticsData() = Unit
    }

    /**
     * Log lines are dropped. The exclude filter always reads as a new empty list, and the setter
     * is ignored.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }
}
