/*
 * Wires the real pairing workflow, workflow service, activation use case and insights activation
 * workflow manager by hand. Every device, Bluetooth, connection, analytics and logging service is
 * a stub. A recording screen controller collects every screen the workflows ask for, and the test
 * checks the last one after each step. The not-activated view model's click starts the workflow,
 * and the next-button click moves it to the notification request. A permission view model built on
 * the same manager then reports the answer. The success shows up in the not-activated view model's
 * activation result, so both view models must share the one manager instance.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import android.content.Context
import android.os.Looper
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.FittingIdentifierHashService
import com.galvemex.mobileapps.application.FittingIdentifierHashServiceObserver
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsEnabledObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsStateChangePossibleObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver
import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver
import com.galvemex.mobileapps.patientinsights.ActivationCodeReceiver
import com.galvemex.mobileapps.patientinsights.DeactivateReceiver
import com.galvemex.mobileapps.patientinsights.PatientRating
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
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
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.FittingIdentifierHashSource
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsNotActivatedViewModel
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notification permission screen of the insights activation workflow: activating insights from
 * the "not activated" screen shows the activation intro, then the workflow asks for notifications,
 * and the screen's answer (granted, or no request needed) finishes the workflow with the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsPermissionScreenTest {

    /**
     * Every screen requested, oldest first; only the last one is ever checked.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    /**
     * Records screens and ignores back and finish, so the workflows run without any activity.
     */
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    @Test
    fun answeringThePermissionRequestFinishesInsightsActivation() {
        val context = RuntimeEnvironment.getApplication()
        val container = Container()
        container.registerSingletonInstance(context, Context::class.java)
        // Built on a container holding only the application context, and shared by both workflow
        // managers.
        val activityManager = ActivityManager(container)
        // A named preferences file keeps the workflow service's stored values apart from the app's
        // default preferences.
        val keyValueStore = KeyValueStore(context.getSharedPreferences("notifications-test", Context.MODE_PRIVATE))
        // Only there for the insights manager to depend on. Its discovery, pairing, Bluetooth and
        // connection stubs never call their observers or receivers, so no pairing ever progresses.
        val pairing = PairingWorkflowManager(
            screenController, NoDiscovery(), NoPairing(), Foreground(),
            WorkflowService(NoPairing(), context, keyValueStore, QuietLogger(), QuietAnalytics()),
            NoBluetooth(), QuietLogger(), NoConnections(), activityManager
        )
        // The hash source reads the one hash OneHash reports, and Activating answers automatic
        // activation with success at once.
        val activation = ActivateInsightsUseCase(FittingIdentifierHashSource(OneHash()), Activating())
        val insights = InsightsActivationWorkflowManager(
            screenController, QuietLogger(), NoConnections(), pairing, activation, activityManager, NoFeatures()
        )
        // the "insights not activated" screen's button starts the activation on its own
        val notActivated = InsightsNotActivatedViewModel(insights)
        notActivated.onClickActivateInsights()
        // Idles the main looper so that work posted by the click has run before the shown screen
        // is checked.
        idle()
        assertEquals(WorkflowScreen.INSIGHTS_ACTIVATION_INTRO, screens.last())

        // No idling here; the intro's next button brings up the permission request before the
        // check.
        insights.onNextButtonClick()
        assertEquals(WorkflowScreen.NOTIFICATION_PERMISSION_REQUEST, screens.last())

        // A new view model on the same manager. Its answer needs no argument, and the result is
        // read from the other view model.
        NotificationsPermissionViewModel(insights).onNotificationPermissionRequestResult()
        // Read straight after the answer with no idling, so activation and its result complete
        // synchronously through the stubs.
        assertEquals(PatientRatingActivationStatus.SUCCESS, notActivated.activationResult.value?.status)
    }

    /**
     * Runs every task queued on the main looper, including ones posted while it runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reports its hash, with a trailing newline, to each observer synchronously as soon as it
     * registers; unregistering does nothing.
     */
    private class OneHash : FittingIdentifierHashService() {
        override fun registerObserverAsync(observer: FittingIdentifierHashServiceObserver) = observer.onStateChanged("hash\n")
        override fun unregisterObserverAsync(observer: FittingIdentifierHashServiceObserver) = Unit
    }

    /**
     * Only automatic activation answers, with SUCCESS and an empty string, on the calling thread.
     * Every other call does nothing and never calls its receiver, so a flow that needed one would
     * hang rather than fail.
     */
    private class Activating : PatientRatingService() {
        override fun activateAutomaticallyAsync(deviceName0: String?, notificationId1: Int, receiver2: SubmitActivationCodeReceiver) =
            receiver2.receive(PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, ""))

        override fun submitPatientRatingAsync(patientRatingLeft: PatientRating?) = Unit
        override fun getActivationCodeAsync(deviceName0: String?, receiver1: ActivationCodeReceiver?) = Unit
        override fun submitActivationCodeAsync(activationCode0: String?, notificationId1: Int, receiver2: SubmitActivationCodeReceiver?) = Unit
        override fun deactivateAsync(receiver0: DeactivateReceiver?) = Unit
        override fun setIsEnabledAsync(isEnabled0: Boolean) = Unit
        override fun registerObserverAsync(observer0: PatientRatingServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer0: PatientRatingServiceObserver?) = Unit
    }

    /**
     * Reports no enabled insights features and ignores any request to enable one.
     */
    private class NoFeatures : PatientInsightsService {
        override suspend fun getEnabledInsightsFeatures(): List<PatientInsightsService.InsightsFeatureCode> = emptyList()
        override suspend fun setInsightsFeatureEnabled(feature: PatientInsightsService.InsightsFeatureCode, enabled: Boolean) = Unit
    }

    /**
     * Discovery never starts and never notifies an observer.
     */
    private class NoDiscovery : DiscoveryWorkflowServiceAsync() {
        override fun startAsync() = Unit
        override fun stopAsync() = Unit
        override fun registerObserverAsync(observer: DiscoveryObserver?) = Unit
        override fun unregisterObserverAsync(observer: DiscoveryObserver?) = Unit
    }

    /**
     * Separate instances go to the pairing manager and the workflow service, and neither ever
     * answers a receiver or observer.
     */
    private class NoPairing : PairingWorkflowServiceAsync() {
        override fun pairAsync(fittingDevicesInfo: FittingDevicesInfo?) = Unit
        override fun getPairingHistoryAsync(observer: PairingServiceGetPairingHistoryObserver?) = Unit
        override fun removePreviousPairingsAsync(receiver: RemovePreviousPairingsReceiver?) = Unit
        override fun hasBinauralPairedDevicesAsync(receiver: HasBinauralPairedDevicesReceiver?) = Unit
        override fun hasPairedDevicesAsync(receiver: HasPairedDevicesReceiver?) = Unit
        override fun registerObserverAsync(observer: PairingServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: PairingServiceObserver?) = Unit
    }

    /**
     * No Bluetooth query is ever answered, so flows that wait on the adapter never continue.
     */
    private class NoBluetooth : BluetoothAdapterWorkflowServiceAsync() {
        override fun isEnabledAsync(isEnabledObserver: BluetoothAdapterIsEnabledObserver?) = Unit
        override fun isStateChangePossibleAsync(isStateChangePossibleObserver: BluetoothAdapterIsStateChangePossibleObserver?) = Unit
        override fun enableAdapterAsync(enableAdapterObserver: BluetoothAdapterEnableAdapterObserver?) = Unit
        override fun registerObserverAsync(observer: BluetoothAdapterObserver?) = Unit
        override fun unregisterObserverAsync(observer: BluetoothAdapterObserver?) = Unit
    }

    /**
     * Always in the foreground and never notifies observers, so the state cannot change during the
     * test.
     */
    private class Foreground : ApplicationStateProvider() {
        override fun getApplicationState(): ApplicationState = ApplicationState.FOREGROUND
        override fun registerObserver(observer: ApplicationStateObserver?) = Unit
        override fun unregisterObserver(observer: ApplicationStateObserver?) = Unit
    }

    /**
     * Connecting and every observer registration are ignored, so no connection event ever arrives.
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
     * Drops every log line, and each call for the exclude filter returns a new empty list.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }

    /**
     * Uses the real event parameters builder so callers that build parameters get a working
     * object, while logging, user data and tracking calls do nothing.
     */
    private class QuietAnalytics : AnalyticsLogger {
        /**
         * Fixed identifiers that are never checked by the test.
         */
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
}
