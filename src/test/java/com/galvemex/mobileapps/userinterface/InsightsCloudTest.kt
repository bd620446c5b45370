package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.findNavController
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.execute
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.cloud.InsightsCloud
import java.time.Duration

/**
 * The insights screens from the app's start against the stand-in insights cloud, run on this
 * machine with the stand-in core's web endpoint setting pointed at it. This product turns insights
 * off (AppProjectConfigurator's PatientInsightsConfigProvider, InsightsStatusCheckerImpl,
 * SupportButtonConfigImpl), so the screens are opened by the navigation events that the More and
 * Support screens send when insights are on, and the app runs with the insights features shown.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsCloudTest {

    private val cloud = InsightsCloud.start()
    private val container = Application::class.java.getDeclaredField("container")
        .apply { isAccessible = true }.get(null) as Container

    init {
        System.setProperty(AppStart.WEB_ENDPOINT_SETTING, cloud.url())
        val shown = InsightsConfig(showInsights = true, showCoach = true, showRatings = true, showSuccessCheck = true, showNotificationCenter = true)
        container.registerSingletonInstance(PatientInsightsConfigProvider(shown, shown), PatientInsightsConfigProvider::class.java)
    }

    @Test
    fun switchingTheCoachFeatureOnInInsightsSettingsReachesTheCloud() {
        val front = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_more, R.id.navigation_insights_settings)
        // The switches are enabled once the features are loaded from the cloud.
        await(front) { activity -> coachSwitch(activity)?.config?.contains(SemanticsProperties.Disabled) == false }

        coachSwitch(front.get())!!.config[SemanticsActions.OnClick].action!!.invoke()
        await(front) { cloud.features().isNotEmpty() }

        assertEquals(mapOf("coach" to "Enabled"), cloud.features())
    }

    @Test
    fun aCoachMessageHandedToTheCloudShowsInCoachHistoryAndOpeningItMarksItRead() {
        val id = cloud.handCoachMessage("NavigationPromptResponse", "Your first week", "You wore your hearing aids every day.", "Tips")
        var front = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_support, R.id.navigation_coach_history)
        front = await(front) { activity -> nodes(activity).any { it.text().contains("Your first week") } }

        nodes(front.get()).first { it.text().contains("Your first week") }.config[SemanticsActions.OnClick].action!!.invoke()
        front = await(front) { AppHost.destinations(it) == listOf("navigation_coach_message") }
        await(front) { cloud.coachMessageStatus(id) == "Read" }

        assertEquals(listOf("navigation_coach_message"), AppHost.destinations(front.get()))
        assertEquals("Read", cloud.coachMessageStatus(id))
    }

    @Test
    fun activatingInsightsHandsTheDevicesFittingToTheCloudAndEndsOnTheActivationResult() {
        // The product registers no InsightsActivationViewModel (abstract in the tree): its result
        // screen gets the base view model.
        container.registerType(ResultScreenViewModel::class.java, InsightsActivationViewModel::class.java)
        var front = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_more, R.id.navigation_insights_not_activated)

        val label = text(R.string.insights_not_activated_button_label)
        front = await(front) { activity -> nodes(activity).any { it.config.contains(SemanticsActions.OnClick) && it.text() == label } }
        val activate = nodes(front.get()).first { it.config.contains(SemanticsActions.OnClick) && it.text() == label }
        // The waiting screen spins while the activation runs: its frames come with the looper's
        // time (AppHost.run), or Robolectric draws them all at once and an idle never ends.
        ShadowChoreographer.setPaused(true)
        activate.config[SemanticsActions.OnClick].action!!.invoke()
        front = await(front) { AppHost.destinations(it) == listOf("navigation_onboarding_insights_activation") }
        assertEquals(listOf("navigation_onboarding_insights_activation"), AppHost.destinations(front.get()))
        // Nothing spins on the result screen: Robolectric draws the frames again, the pending one
        // too (compose keeps it for the next tests otherwise).
        ShadowChoreographer.setPaused(false)
        front = AppHost.run(front, Duration.ofSeconds(1))

        assertEquals("OnboardingNavigationActivity", front.get().javaClass.simpleName)
        val endUserId = container.resolve(RatingsStore::class.java).retrieveEndUserId()
        assertEquals(listOf(endUserId), cloud.activatedEndUsers())
    }

    class ResultScreenViewModel(activityManager: ActivityManager, insightsActivationWorkflowManager: InsightsActivationWorkflowManager) :
        InsightsActivationViewModel(activityManager, insightsActivationWorkflowManager)

    /** Opens the tab by the bottom navigation, then the destination by the app's navigation event. */
    private fun open(front: ActivityController<out Activity>, tab: Int, destination: Int): ActivityController<out Activity> {
        (front.get() as NavigationActivity).selectTab(tab)
        AppHost.run(front, Duration.ofMillis(500))
        front.get().findNavController(R.id.nav_host_fragment).execute(NavigationEvent.Navigate(destination))
        val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(destination)
        return await(front) { AppHost.destinations(it) == listOf(name) }
    }

    /**
     * Runs the looper until the condition holds on the activity in front, giving the cloud and the
     * stand-in core, which answer on their own threads, real time as well (up to about ten seconds).
     */
    private fun await(start: ActivityController<out Activity>, condition: (Activity) -> Boolean): ActivityController<out Activity> {
        var front = start
        repeat(200) {
            if (condition(front.get())) return front
            front = AppHost.run(front, Duration.ofMillis(250))
            Thread.sleep(50)
        }
        return front
    }

    /** The switch beside the coach feature's name in insights settings. */
    private fun coachSwitch(activity: Activity): SemanticsNode? {
        val nodes = nodes(activity)
        val coach = nodes.indexOfFirst { it.text() == text(R.string.insights_settings_coach_title) }
        return if (coach < 0) null else nodes.subList(0, coach).lastOrNull { it.config.contains(SemanticsProperties.ToggleableState) }
    }

    private fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The semantics nodes of the activity's compose views, merged as a user sees them. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(activity.window.decorView)
        return all
    }

    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        AppHost.stop()
        System.clearProperty(AppStart.WEB_ENDPOINT_SETTING)
        cloud.close()
    }

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
