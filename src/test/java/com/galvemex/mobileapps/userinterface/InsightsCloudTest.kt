/*
 * Drives the insights screens end to end against an InsightsCloud that each test instance starts.
 * During construction, before any activity launches, the test sets a reporting uncaught-exception
 * handler, creates the manifest's content providers, points the web endpoint property at the cloud
 * and registers an all-on insights config in the app's static container. Each test walks to home,
 * opens a screen through a tab and a navigation event, and acts on compose semantics nodes or
 * plain views. It then waits with await, which advances AppHost's looper and real time until a
 * condition holds on the front activity or on what the cloud recorded. The front
 * ActivityController is reassigned after every run because another activity may have come forward.
 * stop() restores every process-wide setting the constructor changed.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.findNavController
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigProvider
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.execute
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.cloud.InsightsCloud
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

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
    /**
     * The static field is read with get(null), so this is the container the app itself resolves
     * from; the config registered in init is therefore what its screens see.
     */
    private val container = Application::class.java.getDeclaredField("container")
        .apply { isAccessible = true }.get(null) as Container

    /**
     * The process's handler of uncaught exceptions (none on this host). Crashlytics, set up with the
     * FirebaseApp, puts its own before it and ends the process when there is none, as a device
     * always has one: the test gives it one that reports, and puts the process's back after.
     */
    private val processHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // This is set before the content providers are created, so Crashlytics finds a handler
        // when FirebaseApp is set up.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
        installContentProviders()
        // The property is set before any activity launches, so the app's first web call already
        // goes to this cloud.
        System.setProperty(AppStart.WEB_ENDPOINT_SETTING, cloud.url())
        val shown = InsightsConfig(showInsights = true, showCoach = true, showRatings = true, showSuccessCheck = true, showNotificationCenter = true)
        // This is registered before the walk to home, so every screen resolves the config with all
        // flags set to true.
        container.registerSingletonInstance(PatientInsightsConfigProvider(shown, shown), PatientInsightsConfigProvider::class.java)
    }

    @Test
    fun switchingTheCoachFeatureOnInInsightsSettingsReachesTheCloud() {
        val front = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_more, R.id.navigation_insights_settings)
        // The switches are enabled once the features are loaded from the cloud.
        await(front) { activity -> coachSwitch(activity)?.config?.contains(SemanticsProperties.Disabled) == false }

        // The click action is invoked directly on the semantics node, without any touch events.
        coachSwitch(front.get())!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The cloud is polled because the request travels on other threads after the click
        // returns.
        await(front) { cloud.features().isNotEmpty() }

        assertEquals(mapOf("coach" to "Enabled"), cloud.features())
    }

    @Test
    fun aCoachMessageHandedToTheCloudShowsInCoachHistoryOpeningItMarksItReadAndItsRatingPromptOpensTheRatingsOverHome() {
        // The returned id is used later to read back this message's status in the cloud.
        val id = cloud.handCoachMessage("NavigationPromptResponse", "Your first week", "You wore your hearing aids every day.", "Rating")
        var front = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_support, R.id.navigation_coach_history)
        // The title only appears once the coach history has been loaded from the cloud.
        front = await(front) { activity -> nodes(activity).any { it.text().contains("Your first week") } }

        nodes(front.get()).first { it.text().contains("Your first week") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Opening the message navigates, and separately reports it read to the cloud. The two may
        // land at different times, so each is awaited on its own.
        front = await(front) { AppHost.destinations(it) == listOf("navigation_coach_message") }
        await(front) { cloud.coachMessageStatus(id) == "Read" }

        assertEquals(listOf("navigation_coach_message"), AppHost.destinations(front.get()))
        assertEquals("Read", cloud.coachMessageStatus(id))

        // The rating prompt selects the home tab, then opens the ratings flow on top of it.
        click(nodes(front.get()).first { it.text() == text(R.string.prompt_button_rating) && it.config.contains(SemanticsActions.OnClick) })
        front = await(front) { AppHost.destinations(it) == listOf("navigation_rating_selection") }
        assertEquals(listOf("navigation_rating_selection"), AppHost.destinations(front.get()))
        // R.id.mobile_navigation is the home tab's item id in the bottom navigation.
        assertEquals(R.id.mobile_navigation, front.get().findViewById<BottomNavigationView>(R.id.nav_controller_view).selectedItemId)
    }

    @Test
    fun activatingInsightsEndsOnItsResultWhoseAcceptLeadsThroughTheNotificationsBackToInsightsSettings() {
        val navigation = open(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_more, R.id.navigation_insights_not_activated)

        val label = text(R.string.insights_not_activated_button_label)
        // This waits until the activation button with that exact label is shown and clickable.
        await(navigation) { activity -> nodes(activity).any { it.config.contains(SemanticsActions.OnClick) && it.text() == label } }
        val activate = nodes(navigation.get()).first { it.config.contains(SemanticsActions.OnClick) && it.text() == label }
        // The waiting screen spins while the activation runs: its frames come with the looper's
        // time (AppHost.run), or Robolectric draws them all at once and an idle never ends.
        ShadowChoreographer.setPaused(true)
        activate.config[SemanticsActions.OnClick].action!!.invoke()
        // The activation screen replaces insights_not_activated in the same navigation host.
        var front = await(navigation) { AppHost.destinations(it) == listOf("navigation_onboarding_insights_activation") }
        assertEquals(listOf("navigation_onboarding_insights_activation"), AppHost.destinations(front.get()))
        // Nothing spins on the result screen: Robolectric draws the frames again, the pending one
        // too (compose keeps it for the next tests otherwise).
        ShadowChoreographer.setPaused(false)
        // One second of looper time lets the resumed frames draw and the result screen settle.
        front = AppHost.run(front, Duration.ofSeconds(1))
        // The only end user activated in the cloud must be the one the app's RatingsStore keeps.
        val endUserId = container.resolve(RatingsStore::class.java).retrieveEndUserId()
        assertEquals(listOf(endUserId), cloud.activatedEndUsers())

        // The result screen's accept goes on to the notifications (granted by the walk: its button
        // goes on), which end the workflow; the insights screen it started from opens the settings.
        buttons(front.get().window.decorView).first { it.text == "Accept" }.performClick()
        // The wait ends once the notifications screen's view has been inflated.
        front = await(front) { it.findViewById<View>(R.id.notification_ok_button) != null }
        assertEquals(listOf("navigation_onboarding_notifications"), AppHost.destinations(front.get()))
        front = AppHost.click(front, R.id.notification_ok_button)
        // Pressing OK finishes the activity in front. returnFromFinished brings the insights
        // activity back, then the wait holds until it shows the settings.
        front = await(returnFromFinished(front, navigation)) { AppHost.destinations(it) == listOf("navigation_insights_settings") }

        assertEquals("NavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_insights_settings"), AppHost.destinations(front.get()))
    }

    // A phone's screen: the host's default is too low for the rating button beside the carousel.
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    fun aRatingSubmittedThroughTheRatingsFlowFromTheHomeScreenReachesTheCloudAndIsKept() {
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // Insights activated by the app's own activation (as its activation screens run it).
        val activation = AtomicReference<PatientRatingActivationResult>()
        val activateInsights = container.resolve(ActivateInsightsUseCase::class.java)
        // The activation runs on the Default dispatcher, off the main looper, so the looper runs
        // and sleeps in await let it finish. The AtomicReference carries its result across
        // threads.
        CoroutineScope(Dispatchers.Default).launch { activation.set(activateInsights.activateInsights()) }
        front = await(front) { activation.get() != null }
        assertEquals(PatientRatingActivationStatus.SUCCESS, activation.get().status)

        // Once activated the home screen offers ratings.
        val rating = text(R.string.rating_button)
        // The button is polled because it appears only once the home screen has picked up the
        // activation.
        front = await(front) { activity -> ratingButton(activity, rating) != null }
        click(ratingButton(front.get(), rating)!!)
        front = await(front) { AppHost.destinations(it) == listOf("navigation_rating_selection") }

        val happy = text(R.string.ratingdetails_header_happy)
        front = await(front) { activity -> nodes(activity).any { it.config.contains(SemanticsActions.OnClick) && it.text().contains(happy) } }
        click(nodes(front.get()).first { it.config.contains(SemanticsActions.OnClick) && it.text().contains(happy) })
        front = await(front) { AppHost.destinations(it) == listOf("navigation_rating_environment") }
        // the selection screen has gone; the first environment listed
        front = await(front) { activity -> nodes(activity).let { shown -> shown.none { it.text().contains(happy) } && shown.any { it.config.contains(SemanticsActions.OnClick) } } }
        click(nodes(front.get()).first { it.config.contains(SemanticsActions.OnClick) })
        front = await(front) { AppHost.destinations(it) == listOf("navigation_rating_details") }

        val submit = text(R.string.ratingdetails_submit)
        // Submit is enabled only once the details screen is ready, so the wait checks that
        // Disabled is absent.
        front = await(front) { activity -> nodes(activity).any { it.text() == submit && !it.config.contains(SemanticsProperties.Disabled) } }
        click(nodes(front.get()).first { it.text() == submit && it.config.contains(SemanticsActions.OnClick) })
        // Both the destination and the cloud's record are awaited, because the upload finishes on
        // other threads.
        front = await(front) { AppHost.destinations(it) == listOf("navigation_rating_submitted") && cloud.ratings().isNotEmpty() }

        assertEquals(listOf("navigation_rating_submitted"), AppHost.destinations(front.get()))
        val store = container.resolve(RatingsStore::class.java)
        // The cloud keeps each rating as a JSON string; they are parsed to read single fields.
        val kept = cloud.ratings().map { JsonParser.parseString(it).asJsonObject }
        assertEquals(listOf(store.retrieveEndUserId()), kept.map { it["endUserId"].asString })
        // The happy choice is sent as GOOD, and the first environment listed is sent as
        // QUIET_CONVERSATION.
        assertEquals("GOOD", kept.single()["rating"].asString)
        assertEquals("QUIET_CONVERSATION", kept.single()["situation"].asString)
        // No pending ratings in the store means the rating was sent rather than queued; a null
        // list counts as zero.
        assertEquals(0, store.retrievePendingRatings()?.size ?: 0)
    }

    /** The home screen's rating button: the icon button right above its "Rating" label. */
    private fun ratingButton(activity: Activity, label: String): SemanticsNode? {
        val nodes = nodes(activity)
        // Laid out and placed on the screen (the carousel's other pages are not).
        val shown = nodes.filter { !it.boundsInRoot.isEmpty }
        // This returns null until the label has been placed on the screen.
        val text = shown.firstOrNull { it.text() == label }?.boundsInRoot ?: return null
        // The candidates are clickable nodes ending at or above the label's top whose horizontal
        // span covers the label's centre. The smallest vertical gap wins: with the label's top at
        // 500 and buttons ending at 480 and 300, the gaps are 20 and 200, so the one ending at 480
        // is chosen.
        return shown.filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.bottom <= text.top }
            .filter { it.boundsInRoot.left <= text.center.x && text.center.x <= it.boundsInRoot.right }
            .minByOrNull { text.top - it.boundsInRoot.bottom }
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * This walks the view tree depth first and collects every Button in child order.
     */
    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOfNotNull(view as? Button)

    /**
     * The system's part when the activity in front finishes (the host starts activities only): it
     * goes, and the one below it comes to the front again.
     */
    private fun returnFromFinished(front: ActivityController<out Activity>, below: ActivityController<out Activity>): ActivityController<out Activity> {
        // The activity gets up to 40 passes of 250 ms to start finishing. If it never does, the
        // current controller is returned unchanged.
        var current = front
        repeat(40) {
            if (current.get().isFinishing) {
                // The order follows the system's lifecycle: the finishing activity pauses, the one
                // below restarts and resumes, and only then is the finishing one stopped and
                // destroyed.
                current.pause()
                below.restart().resume()
                current.stop().destroy()
                return AppHost.run(below, Duration.ofMillis(500))
            }
            current = AppHost.run(current, Duration.ofMillis(250))
        }
        return current
    }

    /**
     * The system's part that the host leaves out: it creates the manifest's content providers
     * before the app runs, Firebase's FirebaseInitProvider among them, which makes the FirebaseApp
     * from the project's values (values/firebase.xml, stand-in) that the app's messaging and
     * Crashlytics calls need once insights are activated.
     */
    private fun installContentProviders() {
        val application = RuntimeEnvironment.getApplication()
        // providers is null when the manifest declares none, hence orEmpty.
        val providers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }

    /** Opens the tab by the bottom navigation, then the destination by the app's navigation event. */
    private fun open(front: ActivityController<out Activity>, tab: Int, destination: Int): ActivityController<out Activity> {
        (front.get() as NavigationActivity).selectTab(tab)
        // Half a second of looper time lets the tab's fragment settle before the navigation event
        // is executed on the nav host.
        AppHost.run(front, Duration.ofMillis(500))
        front.get().findNavController(R.id.nav_host_fragment).execute(NavigationEvent.Navigate(destination))
        // The id is turned into its entry name because destinations reports names, e.g.
        // R.id.navigation_insights_settings becomes "navigation_insights_settings".
        val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(destination)
        return await(front) { AppHost.destinations(it) == listOf(name) }
    }

    /**
     * Runs the looper until the condition holds on the activity in front, giving the cloud and the
     * stand-in core, which answer on their own threads, real time as well (up to about ten seconds).
     */
    private fun await(start: ActivityController<out Activity>, condition: (Activity) -> Boolean): ActivityController<out Activity> {
        var front = start
        // There are 200 passes of 250 ms of looper time plus 50 ms of real sleep, the sleep giving
        // the other threads time to work. If the condition never holds, the last front is returned
        // without failing, and the caller's assertions report it.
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
        // When the title is missing, indexOfFirst gives -1 and the result is null.
        val coach = nodes.indexOfFirst { it.text() == text(R.string.insights_settings_coach_title) }
        // The switch comes before the coach title in the node order, so the nearest toggleable
        // node before the title is taken.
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
            // A compose view may itself be a ViewGroup with more views inside, so the walk also
            // descends into its children.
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
        // The choreographer is unpaused here as well, in case a test failed while it was paused.
        ShadowChoreographer.setPaused(false)
        AppHost.stop()
        System.clearProperty(AppStart.WEB_ENDPOINT_SETTING)
        cloud.close()
        // Robolectric makes a new Application for each test: so does the system's part above.
        FirebaseApp.clearInstancesForTest()
        // The handler may be null on this host, and it is put back as found.
        Thread.setDefaultUncaughtExceptionHandler(processHandler)
    }

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
