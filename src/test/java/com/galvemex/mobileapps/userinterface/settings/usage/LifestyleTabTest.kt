/*
 * Drives the app from its start to the home screen's Lifestyle tab under Robolectric, and checks
 * both the usage view model's values and the texts the composed screen shows. Every AppHost call
 * takes the ActivityController in front and returns the one in front afterwards, so each step
 * reassigns front and the next step works on the returned controller. The helpers read the Compose
 * semantics tree: nodes walks every ViewRootForTest under the window's decor view, texts and click
 * match a node on its space-joined text, and scrolledTo invokes the grid's scroll action. await
 * runs the looper until a condition holds, while the class rule and the After hook set up and stop
 * the app host around the test.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingActivityTime
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.application.health.service.health.HealthManagerImpl
import com.galvemex.mobilesdk.services.health.HealthSyncState
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation.UsageViewModel
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedHearingDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * The home screen's Lifestyle tab as the app's start reaches it, with the simulated pair paired in
 * the onboarding: the wearing time and environments the devices logged, the steps and activity
 * minutes the app's health sync reads from their interval logs, and the goal set in the health goal
 * settings its steps card opens.
 */
@RunWith(RobolectricTestRunner::class)
class LifestyleTabTest {

    @Test
    fun theLifestyleTabShowsWhatTheDevicesLoggedAndTheGoalSetInTheHealthGoalSettings() {
        // SQLCipher's native library does not load on this host: the health database is opened
        // unencrypted first, and the helper hands that one to the SDK's health component.
        HealthDatabaseHelper.getHealthDatabase(RuntimeEnvironment.getApplication(), useEncryption = false)
        // an exception thrown on the main looper ends the app on a device; here it is recorded
        val crashes = mutableListOf<Throwable>()
        // The current thread's handler is saved here and put back in the finally block, so later
        // tests on this thread report uncaught exceptions as before.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // From here on a crash becomes an entry in crashes, and the test's last assertion requires
        // that list to be empty.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // front is reassigned after every AppHost call because the controller returned may
            // belong to a different activity than the one passed in.
            var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
            front = AppHost.click(front, R.id.mobile_navigation_lifestyle)
            front = AppHost.awaitDestination(front, "navigation_lifestyle")
            // The view model comes from the app's own container, read by reflection in
            // container(), so the test reads the same instance the screen observes.
            val usage = container().resolve(UsageViewModel::class.java)

            // what the devices logged since their logging reset: 105 hours in 14 days, and 30% of
            // the automatic program's time in conversation in quiet
            val wearingTime = "7 ${text(R.string.formatted_wearing_time_hours)} 30 ${text(R.string.formatted_wearing_time_minutes)}"
            // The expected text is built from the same two format strings the view model uses; 7 h
            // 30 min is 105 hours spread over 14 days, and a timeout message lists every text then
            // on screen.
            front = await(front, { "wearing time; shown: ${texts(it)}" }) { usage.averageWearingTime.value == wearingTime }
            val environments = usage.categoryUsageFlow.value.environmentsMap
            // Each category holds one entry per environment; a null entry fails the test here
            // through the non-null assertion rather than through the comparison.
            assertEquals(listOf(30, 10, 5, 10, 5), environments[Category.CONVERSATION]!!.map { it!!.usagePercentage })
            assertEquals(listOf(20, 10), environments[Category.NO_CONVERSATION]!!.map { it!!.usagePercentage })
            // containsAll only needs the quiet label and "30%" somewhere among the node texts, in
            // any order and in any nodes.
            assertTrue(texts(front.get()).toString(), texts(front.get()).containsAll(listOf(text(R.string.usage_in_quiet_env), "30%")))
            // opening the tab switched the app's health sync on: it takes what the devices log from then on
            val health = container().resolve(HealthManager::class.java) as HealthManagerImpl
            // A non-empty map of last sync dates is taken as proof that the health sync has run; a
            // null anywhere in the chain keeps the wait going.
            front = await(front, { "sync switched on" }) { health.healthService?.sync?.lastSyncDates?.value?.isNotEmpty() == true }

            // from then on each device logs an interval: 1,200 steps at medium or high activity, 20
            // minutes of medium or high activity
            val from = System.currentTimeMillis() / 1000 + 1
            // Waiting until three whole seconds have passed since now means logsInterval's until,
            // one second before its own now, is at least from + 2, so the interval is never empty
            // or negative.
            front = await(front, { "time" }) { System.currentTimeMillis() / 1000 >= from + 3 }
            // Every paired device logs the same interval, yet the tab below expects 1,200 steps
            // and 20 minutes, which are one device's figures.
            ShadowMCBridge.current()!!.pairedDevices().forEach { it.logsInterval(from) }
            // the user leaves the app and comes back to the tab, which syncs again
            front.pause().stop().restart().resume()
            // stepsCount is a string, so any value other than "0" ends the wait; the exact figure
            // is checked on the steps card below.
            front = await(front, { "steps; usage: ${usage.usageInfoFlow.value}" }) { usage.usageInfoFlow.value.stepsCount != "0" }
            // further down the grid: the wearing time, the steps card and the activity minutes card
            front = scrolledTo(front, 1)
            // The expected strings follow text(), which joins a node's text parts with single
            // spaces, so a card's title and value must sit in one node.
            assertTrue(texts(front.get()).toString(), texts(front.get()).contains(text(R.string.average_wearing_time) + wearingTime))
            front = scrolledTo(front, 4)
            assertTrue(texts(front.get()).toString(), texts(front.get()).contains(
                text(R.string.activity_minutes_title) + " 20 " + text(R.string.activity_minutes_value_name)))
            front = scrolledTo(front, 2)
            val stepsCard = text(R.string.steps_counter_title) + " 1,200 " + text(R.string.steps_value_name)
            assertTrue(texts(front.get()).toString(), texts(front.get()).contains(stepsCard))
            // 1,200 steps against the default goal of 10,000 gives 0.12, compared as the same
            // Float division the assertion computes.
            assertEquals(1200f / 10000, usage.usageInfoFlow.value.stepsCountPercentage) // the default goal

            // the steps card opens the steps goal; the goal entered is saved on leaving
            click(front.get(), stepsCard)
            // One second of looper time lets the click's navigation finish before the destinations
            // are read.
            front = AppHost.run(front, Duration.ofSeconds(1))
            // After the click the back stack's destinations must be exactly the health goal
            // settings, nothing else.
            assertEquals(listOf("navigation_health_item_settings"), AppHost.destinations(front.get()))
            // The goal field is the first node in tree order that accepts SetText; the value is
            // set through its semantics action, not typed.
            val field = nodes(front.get()).first { it.config.contains(SemanticsActions.SetText) }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5000"))
            // the toolbar's back text has room beside the title, and takes the user back
            val back = front.get().findViewById<View>(R.id.text_back)
            // A width of zero would mean the back text got no room after layout; the message
            // prints the measured width.
            assertTrue("back text width ${back.width}", back.width > 0)
            back.performClick()
            // Two seconds of looper time cover the navigation back and the saving of the entered
            // goal.
            front = AppHost.run(front, Duration.ofSeconds(2))

            assertEquals(listOf("navigation_lifestyle"), AppHost.destinations(front.get()))
            // With the saved goal of 5,000, the same 1,200 steps give 0.24, and the wait holds
            // until the view model reflects it.
            front = await(front, { "goal; usage: ${usage.usageInfoFlow.value}" }) { usage.usageInfoFlow.value.stepsCountPercentage == 1200f / 5000 }
            // the sync the screen started on coming back ends before the test does: the SDK is one
            // per process, and a sync still running at the end left the next test's screens empty
            front = AppHost.run(front, Duration.ofSeconds(1))
            // Only an IDLE sync state ends the wait, so a sync still running or failed at this
            // point times the test out.
            front = await(front, { "sync idle" }) { health.healthService?.sync?.syncState?.value == HealthSyncState.IDLE }
            // Any exception thrown during the whole walk, even one the screens carried on after,
            // fails the test here.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    /**
     * The device logs one interval of its boot cycle, from [from] (Unix seconds) until a second
     * ago, with its steps and activity time, as its interval logging does: the tables' entry, then
     * the log's sequence numbers.
     */
    private fun SimulatedHearingDevice.logsInterval(from: Long) {
        // The boot time is read as a little-endian 32-bit int of Unix seconds, and the interval's
        // start is stored relative to it: with boot 1,000 and from 4,600 the offset is 3,600.
        val boot = ByteBuffer.wrap(objectContent(SimulatedHearingDevice.UNIX_TIME_OF_BOOT)).order(ByteOrder.LITTLE_ENDIAN).int
        // Ending a second before now makes the length until - from the whole seconds elapsed since
        // from, less one.
        val until = System.currentTimeMillis() / 1000 - 1
        // The time entry carries the interval's start as seconds since boot and its length in
        // seconds, both narrowed to Int.
        holding(DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE.value,
            *SimulatedHearingDevice.serialized(IntervalLoggingTime(1, (from - boot).toInt(), (until - from).toInt())))
        // Of the counts 300, 1000 and 200, the 1,200 steps the tab expects are the last two, at
        // medium and high activity.
        holding(DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE.value, *SimulatedHearingDevice.serialized(IntervalLoggingStepCount(300, 1000, 200)))
        // The 900 and 300 seconds make the 1,200 seconds, 20 minutes, of medium or high activity
        // the tab expects.
        holding(DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE.value,
            *SimulatedHearingDevice.serialized(IntervalLoggingActivityTime(600, 900, 300, 0, 0, 0, 0)))
        // holding takes the object id and the serialized bytes spread as varargs; the log is
        // written after its three tables.
        holding(DeviceObjectId.INTERVAL_LOGGING.value, *SimulatedHearingDevice.serialized(IntervalLogging(0, 0, 100)))
    }

    /**
     * Reads Application's static container field by reflection, so the test resolves the objects
     * the running app registered; the cast throws if the field is null.
     */
    private fun container() =
        Application::class.java.getDeclaredField("container").apply { isAccessible = true }.get(null) as Container

    private fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Runs the looper (and gives the app's and the stand-ins' threads time) until the condition holds. */
    private fun await(
        start: ActivityController<out Activity>,
        what: (Activity) -> String,
        condition: () -> Boolean
    ): ActivityController<out Activity> {
        // Each round checks the condition, then runs the app for 100 ms through AppHost and sleeps
        // 50 ms so other threads progress; 300 rounds sleep at least 15 seconds in all.
        var front = start
        repeat(300) {
            // An already true condition returns the start controller unchanged, without running
            // the looper.
            if (condition()) return front
            front = AppHost.run(front, Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // After the last round the condition is checked once more, and a failure reports the what
        // text built from the activity then in front.
        assertTrue("timed out: " + what(front.get()), condition())
        return front
    }

    /** Scrolls the usage grid to the item at [index]. */
    private fun scrolledTo(front: ActivityController<out Activity>, index: Int): ActivityController<out Activity> {
        // The grid is the first node offering ScrollToIndex in tree order, so any earlier
        // scrollable node would be picked instead.
        val grid = nodes(front.get()).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        // One second of looper time lets the scroll settle and the new items compose before the
        // caller reads texts.
        return AppHost.run(front, Duration.ofSeconds(1))
    }

    private fun click(activity: Activity, label: String) {
        // Matches only a clickable node whose joined text equals the label exactly; first throws
        // NoSuchElementException when none does.
        val node = nodes(activity).first { it.text() == label && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Nodes without text give an empty string and are dropped, leaving the texts in depth-first
     * tree order.
     */
    private fun texts(activity: Activity) = nodes(activity).map { it.text() }.filter { it.isNotEmpty() }

    /** The semantics nodes of the compose views in the activity's window. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Collects depth-first, each node before its children, from the root of every compose view
        // found in the window.
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    /**
     * A ViewRootForTest is returned without looking inside it, groups are searched child by child,
     * and other views give nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's Text is a list of annotated strings joined with single spaces; a node without Text
     * gives an empty string.
     */
    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""

    /**
     * Stops the app host after each test, whether it passed or failed.
     */
    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
