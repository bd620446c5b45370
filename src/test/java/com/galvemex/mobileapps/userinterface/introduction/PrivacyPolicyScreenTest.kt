/*
 * Drives the introduction workflow and PrivacyPolicyViewModel against a running AppCompatActivity
 * whose content is the privacy policy layout. The introduction manager is started first and must
 * request PRIVACY_POLICY. The view model then runs initializeViews, start and resume in that
 * order. Afterwards the web view's last loadDataWithBaseURL call must carry the raw privacy_policy
 * resource as HTML. Pressing accept records acceptance in the introduction manager and makes it
 * request the next screen. The recorded screens serve as the log of navigation.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The privacy policy screen of onboarding: its view model shows the policy text in the screen's web
 * view, and accepting it moves onboarding on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivacyPolicyScreenTest {

    /**
     * Every screen the workflow requests, in order; the other arguments are ignored.
     */
    private val screens = mutableListOf<WorkflowScreen>()
    private val screenController = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            screens.add(screen)
        }

        override fun navigateBack() = Unit
        override fun finishStandaloneWorkflow() = Unit
    }

    @Test
    fun thePolicyIsShownAndAcceptingItMovesOnboardingOn() {
        val context = RuntimeEnvironment.getApplication()
        val container = Container()
        container.registerSingletonInstance(context, Context::class.java)
        // The ActivityManager sees a container that holds only the application context.
        val activityManager = ActivityManager(container)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layout is set before the view model initializes its views, so the web view looked up
        // below already exists.
        activity.setContentView(R.layout.privacypolicy_common)
        val keyValueStore = KeyValueStore(context.getSharedPreferences("privacy-test", Context.MODE_PRIVATE))
        val introduction = IntroductionWorkflowManager(screenController, OptInConsent(), keyValueStore, QuietAnalytics())
        val viewModel = PrivacyPolicyViewModel(activityManager, TranslationManager(context), QuietLogger(), introduction)
        // The three callbacks do nothing, so the recorded screens are the only trace of what start
        // did.
        introduction.start(true, {}, {}, { _, _, _ -> }, NavigationDirection.FORWARD)
        // Precondition: starting the introduction asks for the privacy policy screen and nothing
        // else.
        assertEquals(listOf(WorkflowScreen.PRIVACY_POLICY), screens)

        viewModel.initializeViews()
        viewModel.start()
        viewModel.resume()

        // The expected text is read straight from the raw resource, independent of how the view
        // model loads it.
        val policy = context.resources.openRawResource(R.raw.privacy_policy).bufferedReader().readText()
        // The shadow keeps the arguments of the last loadDataWithBaseURL call. If the view model
        // never loaded data, this is null and the next line fails.
        val shown = shadowOf(activity.findViewById<WebView>(R.id.privacy_policy_webview)).lastLoadDataWithBaseURL
        assertEquals("text/html", shown.mimeType)
        // Both sides are trimmed, so only leading or trailing whitespace may differ.
        assertEquals(policy.trim(), shown.data.trim())

        // The window's decor view serves as the clicked view.
        viewModel.onAcceptButtonClicked(activity.window.decorView)
        assertTrue(introduction.isPrivacyPolicyAccepted())
        // Accepting appends LOCATION_FDA_WARNING after the policy screen, in that order, with
        // nothing in between.
        assertEquals(listOf(WorkflowScreen.PRIVACY_POLICY, WorkflowScreen.LOCATION_FDA_WARNING), screens)
    }

    /**
     * Reports opt-out as disabled; setting it is ignored.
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
     * Fixed session and project ids, and every event is dropped. makeEventBuilder returns a real
     * builder for callers that fill parameters.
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
}
