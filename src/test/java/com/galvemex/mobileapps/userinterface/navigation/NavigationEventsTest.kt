/*
 * Drives the app from its start to the home screen through AppHost, then presses Compose buttons
 * and bottom navigation items and checks which navigation destination each press leads to. Every
 * AppHost step and every tap returns the controller of the activity now in front, and `front` is
 * reassigned after each one so later lookups read that activity. `tap` searches every Compose root
 * under the window's decor view for a matching clickable semantics node. It sends a synthetic down
 * and up at the node's centre, then lets the looper run. The class rule from AppHost wraps the
 * whole class, and `stop` runs after each test.
 */
package com.galvemex.mobileapps.userinterface.navigation

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The navigation events that the screens' view models emit, from the app's start (advanced mode):
 * each is sent by a screen's own click and runs on the home screen's navigation host.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationEventsTest {

    @Test
    fun theProgramSettingsButtonOpensProgramCustomisationAndMoreEntriesOpenTheirScreens() {
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        val opened = mutableListOf<String>()
        // NavController calls a newly added listener at once with its current destination, which
        // is why the recorded list starts with navigation_home; the lambda reads `front` when it
        // runs, so names resolve against whichever activity is then in front.
        Navigation.findNavController(front.get(), R.id.nav_host_fragment).addOnDestinationChangedListener { _, destination, _ ->
            opened += front.get().resources.getResourceEntryName(destination.id)
        }

        // The active program card's header holds the settings button first (then the filter):
        // buttons without a label.
        front = tap(front) { button -> button.label() == null }
        // Only the first two entries are compared, so destinations recorded by the later steps of
        // this test cannot break this check.
        assertEquals(listOf("navigation_home", "navigation_program_customisation"), opened.take(2))

        front = AppHost.click(front, R.id.mobile_navigation_more)
        assertEquals(listOf("navigation_more"), AppHost.destinations(front.get()))
        // `label` joins the node's text parts with ", ", so this exact match only holds for a
        // button whose whole text is this one string.
        front = tap(front) { button -> button.label() == front.get().getString(R.string.appsettings_appearance) }
        assertEquals(listOf("navigation_appearance"), AppHost.destinations(front.get()))

        // Back on the More screen, its navigation events still run: the next entry opens too.
        (front.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Running the looper for a second lets the back press pop the destination before the
        // current destinations are read.
        front = AppHost.run(front, Duration.ofSeconds(1))
        assertEquals(listOf("navigation_more"), AppHost.destinations(front.get()))
        front = tap(front) { button -> button.label() == front.get().getString(R.string.appsettings_analytics) }
        assertEquals(listOf("navigation_analytics"), AppHost.destinations(front.get()))
    }

    /**
     * The Devices item shows the hearing aids screen, whose entries open the device settings. (A
     * phone's height: the host's default screen shows two of its entries.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theDevicesTabShowsTheHearingAidsScreenWhoseEntryOpensAdaptiveBluetooth() {
        var front = AppHost.click(AppHost.walkToHome(R.id.regular_mode_radio_button), R.id.mobile_navigation_devices)
        assertEquals(listOf("navigation_hearing_aids"), AppHost.destinations(front.get()))
        val bluetooth = front.get().getString(R.string.button_adaptive_bluetooth)
        // The prefix match also accepts an entry whose text continues past the name; `== true`
        // turns a node without text (null) into no match.
        front = tap(front) { button -> button.label()?.startsWith(bluetooth) == true }
        assertEquals(listOf("navigation_wide_band"), AppHost.destinations(front.get()))
    }

    /**
     * Touches the first enabled, shown Compose button of the front activity that [which] picks
     * (down and up at its centre), then runs the looper for a second.
     */
    private fun tap(
        front: ActivityController<out Activity>,
        which: (SemanticsNode) -> Boolean
    ): ActivityController<out Activity> {
        // Roots come in view-tree order and nodes in pre-order, so `first` picks the earliest
        // match in that order and throws NoSuchElementException if none passes. A node qualifies
        // only with a click action, no Disabled flag, non-empty bounds, and `which`'s approval.
        val (root, button) = composeRoots(front.get().window.decorView).flatMap { root ->
            descendants(root.semanticsOwner.rootSemanticsNode).map { root to it }
        }.first { (_, node) ->
            node.config.contains(SemanticsActions.OnClick) && !node.config.contains(SemanticsProperties.Disabled) &&
                !node.boundsInRoot.isEmpty && which(node)
        }
        // Bounds are relative to the Compose root whose view gets the events, so the centre needs
        // no conversion.
        val center = button.boundsInRoot.center
        val downTime = SystemClock.uptimeMillis()
        // Both events share `downTime` so they form one gesture; the up follows 50 ms later, well
        // short of a long press.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to downTime, MotionEvent.ACTION_UP to downTime + 50)) {
            // Meta state 0: no modifier keys are held.
            val event = MotionEvent.obtain(downTime, time, action, center.x, center.y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
        }
        // A second of looper time lets the click handler and any navigation it starts finish
        // before the caller asserts.
        return AppHost.run(front, Duration.ofSeconds(1))
    }

    /** The text a button shows (its merged descendants' text), or null. */
    private fun SemanticsNode.label(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /**
     * Pre-order: the node itself, then each child's subtree in child order.
     */
    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }

    /**
     * A view that is a ViewRootForTest is listed before any roots nested below it; a view that is
     * not a ViewGroup ends the recursion.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Runs after every test, so each test starts the app afresh.
     */
    @After
    fun stop() = AppHost.stop()

    companion object {
        // @JvmField exposes the rule as a public static field, which JUnit needs to apply a
        // @ClassRule.
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
