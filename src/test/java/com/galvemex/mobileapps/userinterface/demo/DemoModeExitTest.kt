/*
 * Builds a real onboarding flow from the welcome, introduction and app-mode sub-workflows inside
 * an anonymous OnboardingWorkflowManagerBase. The screen controller only records requested
 * screens, and the DemoService only flips demoEnabled. Setup starts onboarding, drains the main
 * looper and switches to demo mode. It then asserts that demo mode took effect and clears the
 * recorded screens, so each test sees only what the exit dialog causes. Each test presses one
 * dialog button, drains the looper again and checks demoEnabled and the screens. The remaining
 * collaborators are private classes that return fixed answers or do nothing.
 */
package com.galvemex.mobileapps.userinterface.demo

import android.content.Context
import android.os.Looper
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.requiredinterface.HasBinauralPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.config.AppModeDelayConfiguration
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The demo mode exit dialog: confirming it switches demo mode off and starts onboarding again
 * from its first step; cancelling leaves demo mode on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DemoModeExitTest {

    /**
     * Every screen requested, in request order; delay, direction and fromScratch are ignored.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    /**
     * Holds the last value passed to setIsEnabledAsync; false until useDemoMode turns it on in
     * setup.
     */
    private var demoEnabled = false
    private val demoService = object : DemoService() {
        override fun setIsEnabledAsync(isEnabled: Boolean) {
            demoEnabled = isEnabled
        }

        // Observer calls do nothing, so no observer ever hears of a demo change; only demoEnabled
        // records it.
        override fun registerObserverAsync(observer: DemoServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: DemoServiceObserver?) = Unit
    }

    /**
     * Assigned at the end of startInDemoMode, so each test gets a dialog tied to the onboarding
     * that is already in demo mode.
     */
    private lateinit var exitDialog: DemoModeExitDialogViewModel

    @Before
    fun startInDemoMode() {
        val context = RuntimeEnvironment.getApplication()
        val keyValueStore = KeyValueStore(context.getSharedPreferences("demo-exit-test", Context.MODE_PRIVATE))
        val workflowService = WorkflowService(NoPairedDevices(), context, keyValueStore, QuietLogger(), QuietAnalytics())
        val introduction = IntroductionWorkflowManager(screenController, OptInConsent(), keyValueStore, QuietAnalytics())
        val welcome = WelcomeWorkflowManager(screenController, workflowService, introduction)
        val appMode = AppModeWorkflowManager(screenController, AppModeManager(keyValueStore, QuietAnalytics()), AppModeDelayConfiguration(0))
        val container = Container()
        container.registerSingletonInstance(context, Context::class.java)
        // The ActivityManager sees a container that holds only the application context.
        val activityManager = ActivityManager(container)
        val onboarding = object : OnboardingWorkflowManagerBase(screenController, workflowService, demoService, QuietAnalytics(), activityManager) {
            // A LinkedHashMap keeps the sub-workflows in the order listed: welcome, then
            // introduction, then app mode.
            override var subworkflowManagers: LinkedHashMap<SubWorkflowType, SubWorkflowManager> = linkedMapOf(
                SubWorkflowType.WELCOME_WORKFLOW to welcome,
                SubWorkflowType.INTRODUCTION_WORKFLOW to introduction,
                SubWorkflowType.APP_MODE_WORKFLOW to appMode
            )
        }
        onboarding.startOnboarding()
        // Runs the tasks that starting onboarding posted to the main looper before demo mode is
        // requested.
        idle()
        onboarding.useDemoMode()
        // Guards the precondition; without it cancellingKeepsDemoMode would also pass if demo mode
        // had never been switched on.
        assertTrue(demoEnabled)
        // Drops the screens shown during setup, so the tests compare only screens requested after
        // the dialog exists.
        screens.clear()
        exitDialog = DemoModeExitDialogViewModel(demoService, activityManager, onboarding)
    }

    @Test
    fun confirmingTheExitEndsDemoModeAndRestartsOnboarding() {
        // The click handlers take a View, so a plain one is built on the application context.
        exitDialog.onOkButtonClicked(android.view.View(RuntimeEnvironment.getApplication()))
        // Runs posted work before asserting, since the effects of the click may arrive through the
        // main looper.
        idle()

        assertFalse(demoEnabled)
        // Exactly one screen, WELCOME, must be requested; a second screen or a different first
        // screen fails.
        assertEquals(listOf(WorkflowScreen.WELCOME), screens)
    }

    @Test
    fun cancellingKeepsDemoMode() {
        exitDialog.onCancelButtonClicked(android.view.View(RuntimeEnvironment.getApplication()))
        idle()

        assertTrue(demoEnabled)
        // No screen may be requested at all after a cancel.
        assertTrue(screens.isEmpty())
    }

    /**
     * Runs every task already due on the main looper; Robolectric does not run them on its own.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * hasPairedDevicesAsync answers false at once, so onboarding proceeds as if nothing is paired.
     * Every other call returns without calling back.
     */
    private class NoPairedDevices : PairingWorkflowServiceAsync() {
        override fun pairAsync(fittingDevicesInfo: FittingDevicesInfo?) = Unit
        override fun getPairingHistoryAsync(observer: PairingServiceGetPairingHistoryObserver?) = Unit
        override fun removePreviousPairingsAsync(receiver: RemovePreviousPairingsReceiver?) = Unit
        override fun hasBinauralPairedDevicesAsync(receiver: HasBinauralPairedDevicesReceiver?) = Unit
        override fun hasPairedDevicesAsync(receiver: HasPairedDevicesReceiver?) {
            receiver?.receive(false)
        }

        override fun registerObserverAsync(observer: PairingServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: PairingServiceObserver?) = Unit
    }

    /**
     * Reports opt-out as disabled; setting it is ignored, so the answer never changes.
     */
    private class OptInConsent : UserConsent() {
        override fun isOptOutEnabled(): Boolean = false
        override fun setOptOutEnabled(enable: Boolean) = Unit
        override fun registerObserver(observer: UserConsentObserver?) = Unit
        override fun unregisterObserver(observer: UserConsentObserver?) = Unit
    }

    /**
     * Reports an empty exclude filter and discards every log line.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }

    /**
     * Fixed session and project ids, and every event is dropped. makeEventBuilder still returns a
     * real builder, so callers that fill parameters before logging get a working object.
     */
    private class QuietAnalytics : AnalyticsLogger {
        override val sessionUuid: String = "session"
        override val projectId: String = "project"
        override fun makeEventBuilder(): EventParametersBuilder = com.galvemex.mobileapps.analytics.impl.EventParametersBuilder()
        override fun logEvent(name: Event, eventParametersBuilder: EventParametersBuilder?) = Unit
        override fun setUserID(userID: String?) = Unit
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?) = Unit
        /**
         * Never calls the receiver, so a caller waiting for a tracking id gets no answer.
         */
        override fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver) = Unit
        override fun resetAnalyticsData() = Unit
    }
}
