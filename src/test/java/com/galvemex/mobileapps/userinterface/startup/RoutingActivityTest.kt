/*
 * Starts RoutingActivity under Robolectric over a real onboarding workflow made of the welcome and
 * introduction managers, and checks that the welcome screen is requested only once the splash
 * screen's time has passed. Everything that would reach devices, demo mode, logging or analytics
 * is replaced by a nested class that does nothing or answers fixed values. The activity finds its
 * view model through ViewModelResolver, so the container holding it must be initialized before the
 * activity is built. The screen controller only records each screen it is asked to show, and that
 * list is what the assertions read.
 */
package com.galvemex.mobileapps.userinterface.startup

import android.content.Context
import android.os.Looper
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.requiredinterface.HasBinauralPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The launcher: RoutingActivity shows the splash screen, then its view model starts onboarding,
 * which opens the welcome step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutingActivityTest {

    /**
     * Screens are recorded in the order showScreen is called; delay, direction and fromScratch are
     * ignored.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        // Going back and finishing a standalone workflow do nothing, so only requested screens
        // reach the list.
        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    @Test
    fun theLauncherStartsOnboardingAfterTheSplashScreen() {
        val context = RuntimeEnvironment.getApplication()
        // A private preferences file named for this test backs the store the workflow service and
        // the introduction manager share.
        val keyValueStore = KeyValueStore(context.getSharedPreferences("routing-test", Context.MODE_PRIVATE))
        val workflowService = WorkflowService(NoPairedDevices(), context, keyValueStore, QuietLogger(), QuietAnalytics())
        // The introduction manager is built first because the welcome manager's constructor takes
        // it.
        val introduction = IntroductionWorkflowManager(screenController, OptInConsent(), keyValueStore, QuietAnalytics())
        val welcome = WelcomeWorkflowManager(screenController, workflowService, introduction)
        val container = Container()
        // The Context is registered before the container is handed to ActivityManager.
        container.registerSingletonInstance(context, Context::class.java)
        // An anonymous subclass supplies the sub-workflow map, and linkedMapOf keeps welcome
        // before introduction.
        val manager = object : OnboardingWorkflowManagerBase(screenController, workflowService, NoDemo(), QuietAnalytics(), ActivityManager(container)) {
            override var subworkflowManagers: LinkedHashMap<SubWorkflowType, SubWorkflowManager> = linkedMapOf(
                SubWorkflowType.WELCOME_WORKFLOW to welcome,
                SubWorkflowType.INTRODUCTION_WORKFLOW to introduction
            )
        }
        // The view model is registered and the resolver initialized before the activity is built,
        // which needs them.
        container.registerSingletonInstance(RoutingViewModel(manager), RoutingViewModel::class.java)
        ViewModelResolver.initialize(container)

        // setup() takes the activity to resumed; the assertion below requires that no screen has
        // been shown at that point.
        val controller = Robolectric.buildActivity(RoutingActivity::class.java).setup()
        assertTrue(screens.isEmpty())
        // The splash screen lasts R.integer.splash_screen_total_duration_ms at most.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Exactly one screen, WELCOME, must have been requested.
        assertEquals(listOf(WorkflowScreen.WELCOME), screens)
        // The activity is taken through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }

    /**
     * Demo mode calls are ignored and no observer is ever called.
     */
    private class NoDemo : DemoService() {
        override fun setIsEnabledAsync(isEnabled: Boolean) = Unit
        override fun registerObserverAsync(observer: DemoServiceObserver?) = Unit
        override fun unregisterObserverAsync(observer: DemoServiceObserver?) = Unit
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
     * Opt-out is always off; changes and observers are ignored.
     */
    private class OptInConsent : UserConsent() {
        override fun isOptOutEnabled(): Boolean = false
        override fun setOptOutEnabled(enable: Boolean) = Unit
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
