/*
 * Drives the onboarding workflow manager directly, without an activity, through welcome, the
 * introduction and app mode, with a controller that records each requested screen. setUp builds
 * fresh managers for each test: the introduction manager is made before welcome, which takes it,
 * and all three go into the sub-workflow map in that order. A test starts onboarding, idles the
 * main looper so the first screen is shown, then calls the managers' button and accept handlers
 * and checks the recorded screens. The demo service keeps the value it was last set to, and the
 * consent keeps its opt-out flag in memory.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.requiredinterface.HasBinauralPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.config.AppModeDelayConfiguration
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding workflow engine moving through its steps: welcome, the introduction (privacy
 * policy, then region and FDA notes), and demo mode jumping to the app mode step and on to the
 * remote control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingWorkflowTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        // Going back and finishing a standalone workflow do nothing, so only requested screens are
        // recorded.
        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    /**
     * Set by setIsEnabledAsync and read by the demo test to prove demo mode was switched on.
     */
    private var demoEnabled = false
    private val demoService = object : DemoService() {
        override fun setIsEnabledAsync(isEnabled: Boolean) {
            demoEnabled = isEnabled
        }

        override fun registerObserverAsync(observer: DemoServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: DemoServiceObserver?) = Unit
    }

    /**
     * Assigned in setUp before each test; the tests call these managers' handlers directly.
     */
    private lateinit var welcome: WelcomeWorkflowManager
    private lateinit var introduction: IntroductionWorkflowManager
    private lateinit var appMode: AppModeWorkflowManager
    private lateinit var manager: OnboardingWorkflowManagerBase

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // One store backs the workflow service, the introduction manager and the app mode manager.
        val keyValueStore = KeyValueStore(context.getSharedPreferences("onboarding-test", Context.MODE_PRIVATE))
        val workflowService = WorkflowService(NoPairedDevices(), context, keyValueStore, QuietLogger(), QuietAnalytics())
        // The introduction manager must exist before welcome, whose constructor takes it.
        introduction = IntroductionWorkflowManager(screenController, OptInConsent(), keyValueStore, QuietAnalytics())
        welcome = WelcomeWorkflowManager(screenController, workflowService, introduction)
        // The app mode workflow gets its own AppModeManager over the same store.
        appMode = AppModeWorkflowManager(screenController, AppModeManager(keyValueStore, QuietAnalytics()), AppModeDelayConfiguration(0))
        val container = Container()
        container.registerSingletonInstance(context, Context::class.java)
        // The LinkedHashMap keeps the order welcome, introduction, app mode.
        manager = object : OnboardingWorkflowManagerBase(screenController, workflowService, demoService, QuietAnalytics(), ActivityManager(container)) {
            override var subworkflowManagers: LinkedHashMap<SubWorkflowType, SubWorkflowManager> = linkedMapOf(
                SubWorkflowType.WELCOME_WORKFLOW to welcome,
                SubWorkflowType.INTRODUCTION_WORKFLOW to introduction,
                SubWorkflowType.APP_MODE_WORKFLOW to appMode
            )
        }
    }

    @Test
    fun welcomeLeadsToThePrivacyPolicyAndRegionQuestion() {
        manager.startOnboarding()
        // Idling the main looper runs any work startOnboarding queued, so WELCOME is recorded
        // before the first assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WorkflowScreen.WELCOME), screens)

        // Both handlers act at once: the screens they request are recorded without another idle.
        welcome.onNextButtonClick()
        introduction.onPrivacyPolicyAccepted()

        // Accepting the policy goes straight to the location and FDA warning screen, recorded
        // third after welcome and the privacy policy.
        assertEquals(listOf(WorkflowScreen.WELCOME, WorkflowScreen.PRIVACY_POLICY, WorkflowScreen.LOCATION_FDA_WARNING), screens)
        // The acceptance must also read back as true from the introduction manager.
        assertTrue(introduction.isPrivacyPolicyAccepted())
    }

    @Test
    fun demoModeJumpsToAppModeAndThenToTheRemoteControl() {
        manager.startOnboarding()
        shadowOf(Looper.getMainLooper()).idle()

        // useDemoMode switches the demo service on and requests APP_MODE without the looper
        // running.
        manager.useDemoMode()
        assertTrue(demoEnabled)
        assertEquals(WorkflowScreen.APP_MODE, screens.last())

        appMode.onNextButtonClick()
        // Only the last screen is checked, so the screens shown between are not part of the
        // expectation.
        assertEquals(WorkflowScreen.REMOTE_CONTROL_SCREEN, screens.last())
    }

    /**
     * Tells every caller that no devices are paired; all other calls do nothing and never answer.
     */
    private class NoPairedDevices : PairingWorkflowServiceAsync() {
        override fun pairAsync(fittingDevicesInfo: com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo?) = Unit
        override fun getPairingHistoryAsync(observer: PairingServiceGetPairingHistoryObserver?) = Unit
        override fun removePreviousPairingsAsync(receiver: RemovePreviousPairingsReceiver?) = Unit
        override fun hasBinauralPairedDevicesAsync(receiver: HasBinauralPairedDevicesReceiver?) = Unit
        /**
         * Answers false at once on the calling thread; a null receiver is skipped.
         */
        override fun hasPairedDevicesAsync(receiver: HasPairedDevicesReceiver?) {
            receiver?.receive(false)
        }

        override fun registerObserverAsync(observer: com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver?) = Unit
    }

    /**
     * Keeps the opt-out flag in memory, starting false, so a later read sees the last value set;
     * observers are ignored.
     */
    private class OptInConsent : UserConsent() {
        private var optOut = false
        override fun isOptOutEnabled(): Boolean = optOut
        override fun setOptOutEnabled(enable: Boolean) {
            optOut = enable
        }

        override fun registerObserver(observer: UserConsentObserver?) = Unit
        override fun unregisterObserver(observer: UserConsentObserver?) = Unit
    }

    /**
     * Drops every log line and reports an empty exclude filter.
     */
    private class QuietLogger : PlatformLogger() {
        override fun setExcludeFilter(excludeList: java.util.ArrayList<LogLevel>?) = Unit
        override fun getExcludeFilter(): java.util.ArrayList<LogLevel> = java.util.ArrayList()
        override fun log(level: LogLevel?, logLine: String?) = Unit
    }

    /**
     * Records nothing; the session and project ids are fixed strings, and every makeEventBuilder
     * call returns a new builder.
     */
    private class QuietAnalytics : AnalyticsLogger {
        override val sessionUuid: String = "session"
        override val projectId: String = "project"
        override fun makeEventBuilder(): com.galvemex.mobileapps.analytics.EventParametersBuilder = EventParametersBuilder()
        override fun logEvent(name: com.galvemex.mobileapps.analytics.Event, eventParametersBuilder: com.galvemex.mobileapps.analytics.EventParametersBuilder?) = Unit
        override fun setUserID(userID: String?) = Unit
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun setCurrentScreen(screenObject: Any, screenName: ManualScreenName?, screenClassOverride: String?) = Unit
        override fun getTrackingIdAsync(trackingIdReceiver: TrackingIdReceiver) = Unit
        override fun resetAnalyticsData() = Unit
    }
}
