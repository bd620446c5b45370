/*
 * Drives the app from its start into the simple mode's home screen and drags that screen's volume
 * slider with real touch events. It reads the levels the hearing devices report back through
 * VolumeService. A callback collects every Compose root, and helpers walk fragments and the
 * semantics tree to locate the slider from the mute and split buttons' bounds. Further tests build
 * a VolumeControlSliderManager directly on the app's container, with volume and side selection
 * services of their own. They hand in device reports by hand and run the main looper after each
 * one. A class rule holds the application across tests, and each test clears the callback and
 * stops the host.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DiscreteVolumeRange
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeFullRangeValue
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.ClassicRemoteControlFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.VolumeServiceObserver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home screen of the simple app mode, reached through the app's start: the classic remote
 * control, whose volume slider sets the stand-in hearing devices; then the rules of the slider
 * manager it rests on (split/join offered, steps sent).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class SimpleModeHomeTest {

    /** The Compose roots the app makes (its screens and their popups), in order. */
    private val composeRoots = mutableListOf<ViewRootForTest>()

    /**
     * Must run before the app builds any screen, or the volume control's Compose root is never
     * recorded.
     */
    @Before
    fun collectComposeRoots() {
        // Every Compose root is appended as it is created. The teardown clears the callback, so a
        // later test cannot add to this instance's list.
        ViewRootForTest.onViewCreatedCallback = { composeRoots.add(it) }
    }

    @Test
    fun theSimpleModeOpensTheClassicHomeScreenWhoseVolumeSliderSetsBothStandInDevices() {
        // front is reassigned after each AppHost.run, so the later front.get() calls see the
        // activity currently in front.
        var front = AppHost.walkToHome(R.id.simple_mode_radio_button)
        assertEquals("NavigationActivity", front.get().javaClass.simpleName)
        assertEquals(listOf("navigation_home"), AppHost.destinations(front.get()))
        // fragments walks child fragment managers recursively, so the classic remote control is
        // found however deeply it is nested. single demands exactly one.
        val home = fragments(front.get()).filterIsInstance<ClassicRemoteControlFragment>().single()
        val volumeControl = home.childFragmentManager.findFragmentByTag("ClassicVolumeControlFragment") as ClassicVolumeControlFragment
        // Picks the one Compose root whose view hangs directly under the volume control fragment's
        // view, compared by identity.
        val screen = composeRoots.single { it.view.parent === volumeControl.view }

        // the levels the stand-in devices report
        val volumeService = container().resolve(VolumeService::class.java)
        // Overwritten by each discrete-range report with the left and right current steps, so it
        // always holds the latest pair.
        var levels = listOf<Int>()
        volumeService.registerObserverAsync(VolumeServiceObserver(onSidesDiscreteRangeChanged = {
            levels = listOf(it.getSideItem(ActionSide.LEFT)!!.current, it.getSideItem(ActionSide.RIGHT)!!.current)
        }), NotificationType.THEIRS)
        // Lets the host run for a second so the devices' first report reaches the observer.
        front = AppHost.run(front, Duration.ofSeconds(1))
        assertEquals(listOf(0, 0), levels)

        // The slider shows the devices' level in their range (-10..10): its thumb, in the middle,
        // is dragged past the right end.
        val slider = volumeSlider(screen)
        // A fixed distance above the track's bottom, converted from dp to pixels, gives the
        // vertical position of the touches.
        val thumbY = slider.bottom - dp(screen, 22f)
        // Maps a level in -10..10 linearly onto the track. Level 0 gives left + width/2, and -6
        // gives left + width*4/20, a fifth of the way in.
        fun thumbX(level: Int) = slider.left + slider.width * (level + 10) / 20
        // Starting at mid track and moving a full width ends half a width past the right end, so
        // the slider pins at the top step 10.
        drag(screen, thumbX(0), thumbY, slider.width)
        front = AppHost.run(front, Duration.ofSeconds(1))
        assertEquals(listOf(10, 10), levels)

        // The devices turned down to -6 (their own buttons): the thumb shows it there, and dragged
        // from there past the left end it sets the lowest step.
        volumeService.setStepAsync(com.galvemex.mobileapps.audiologicalcore.ActionSide.BOTH, -6)
        front = AppHost.run(front, Duration.ofSeconds(1))
        // From a fifth of the way in, moving a full width left ends four fifths of a width before
        // the track, so the slider pins at -10.
        drag(screen, thumbX(-6), thumbY, -slider.width)
        AppHost.run(front, Duration.ofSeconds(1))
        assertEquals(listOf(-10, -10), levels)
    }

    /**
     * The devices report the volume and the slider split on threads of their own, in either order;
     * split/join is offered for two devices either way.
     */
    @Test
    fun splitJoinIsOfferedForTwoDevicesWhicheverReportComesFirst() {
        // Each order gets a fresh Sliders, so no observer or state carries over from the other
        // pass.
        for (sideSelectionFirst in listOf(true, false)) {
            val sliders = Sliders()
            sliders.manager.start()
            if (sideSelectionFirst) sliders.reportSplit(false)
            sliders.reportVolume(0)
            if (!sideSelectionFirst) sliders.reportSplit(false)

            // The message names the order, so a failure shows which pass broke.
            assertTrue("side selection first: $sideSelectionFirst", sliders.manager.splitJoin.value.showSplitJoin)
            sliders.manager.stop()
        }
    }

    /** A step the devices left (their own buttons, a join to the lower side) is sent when set again. */
    @Test
    fun aStepIsSentAgainOnceTheDevicesHaveLeftIt() {
        // Expected steps: 4 is sent, and 4.2 is not, because the devices already report step 4.
        // After the devices report -6, setting 4 again sends BOTH 4 a second time.
        val sliders = Sliders()
        sliders.manager.start()
        sliders.reportVolume(0)

        sliders.manager.setSliderValue(ActionSide.BOTH, 4f)
        sliders.reportVolume(4)
        sliders.manager.setSliderValue(ActionSide.BOTH, 4.2f)
        sliders.reportVolume(-6)
        sliders.manager.setSliderValue(ActionSide.BOTH, 4f)

        assertEquals(listOf("BOTH 4", "BOTH 4"), sliders.steps)
        sliders.manager.stop()
    }

    /**
     * The classic screen's slider manager on the started app's services, but for the devices'
     * volume and side selection, whose reports the test hands in (the steps set are recorded).
     */
    private inner class Sliders {
        /**
         * Each step set is recorded as "side step", the form the assertions compare against.
         */
        val steps = mutableListOf<String>()
        /**
         * Null until the manager registers. reportVolume and reportSplit use !! on these fields,
         * so they need manager.start() first.
         */
        private var volumeObserver: com.galvemex.mobileapps.application.VolumeServiceObserver? = null
        private var sideSelectionObserver: SideSelectionServiceObserver? = null

        /**
         * Stores the observer instead of sending anything to devices, so tests call it directly.
         * Calls other than setStepAsync do nothing.
         */
        private val volume = object : VolumeService() {
            override fun setStepAsync(side: com.galvemex.mobileapps.audiologicalcore.ActionSide?, step: Byte) {
                steps.add("$side $step")
            }

            override fun syncToLowestStepAsync() = Unit
            override fun resetStepAsync(side: com.galvemex.mobileapps.audiologicalcore.ActionSide?) = Unit
            override fun registerObserverAsync(observer: com.galvemex.mobileapps.application.VolumeServiceObserver?, notificationType: NotificationType?) {
                volumeObserver = observer
            }

            override fun unregisterObserverAsync(observer: com.galvemex.mobileapps.application.VolumeServiceObserver?) = Unit
        }

        private val sideSelection = object : SideSelectionService() {
            override fun enableAsync(enable: Boolean) = Unit
            override fun enableSliderSplitAsync(enable: Boolean) = Unit
            override fun registerObserverAsync(observer: SideSelectionServiceObserver?) {
                sideSelectionObserver = observer
            }

            override fun unregisterObserverAsync(observer: SideSelectionServiceObserver?) = Unit
        }

        /**
         * Built directly rather than through the container, so this class's own volume and
         * side-selection services replace the app's. The logger, connection and mic attenuation
         * come from the app.
         */
        val manager = container().let {
            VolumeControlSliderManager(
                it.resolve(PlatformLogger::class.java), volume, it.resolve(ConnectionService::class.java), sideSelection,
                it.resolve(MicAttenuationManager::class.java)
            )
        }

        /** Both devices at the step, in the stand-in's range (-10..10). */
        fun reportVolume(step: Int) {
            // Current step given, 0 as the next value, range -10..10, with a full-range value
            // mapped for every step in between.
            val range = DiscreteVolumeRange(step, 0, -10, 10, HashMap((-10..10).associateWith { VolumeFullRangeValue(it) }))
            val can = CanExecuteState(true, true)
            volumeObserver!!.onStateChanged(Sides.BOTH, range, range, range, CanExecuteActionSideCollection(can, can, can), can)
            // Runs whatever the report posted to the main looper, so the manager's state is up to
            // date before the test goes on.
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun reportSplit(split: Boolean) {
            // Only the split flag varies. The other arguments stay the same for every call here.
            sideSelectionObserver!!.onStateChanged(false, split, true, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The track of the both-sides volume slider: between the mute button's column and the split
     * button's column (2 dp apart from it), 50 dp high from the buttons' top.
     */
    private fun volumeSlider(screen: ViewRootForTest): Rect {
        val context = screen.view.context
        val mute = button(screen, context.getString(R.string.volumecontrol_mute))
        val split = button(screen, context.getString(R.string.volume_control_split))
        return Rect(mute.right, mute.top, split.left - dp(screen, 2f), mute.top + dp(screen, 50f))
    }

    /** The column of a labelled floating action button: its icon button above its label. */
    private fun button(screen: ViewRootForTest, label: String): Rect {
        // The icon is taken as the nearest node above the label whose center x matches the
        // label's: the one with the largest bottom. maxBy fails if there is none.
        val nodes = nodes(screen)
        val text = nodes.single { it.text() == label }.boundsInRoot
        val icon = nodes.filter { it.boundsInRoot.bottom <= text.top && it.boundsInRoot.center.x == text.center.x }
            .maxBy { it.boundsInRoot.bottom }.boundsInRoot
        // The column is as wide as the wider of icon and label, centered on the label, and reaches
        // from the icon's top to the label's bottom.
        val halfWidth = maxOf(icon.width, text.width) / 2
        return Rect(text.center.x - halfWidth, icon.top, text.center.x + halfWidth, text.bottom)
    }

    /** Drawn as the display draws it (the slider takes its track from its drawing), then dragged. */
    private fun drag(screen: ViewRootForTest, x: Float, y: Float, dx: Float) {
        // Draws the whole root into an ARGB_8888 bitmap the size of the view before any touch is
        // sent.
        screen.view.draw(Canvas(Bitmap.createBitmap(screen.view.width, screen.view.height, Bitmap.Config.ARGB_8888)))
        // All three events share this down time and are spaced 20 ms apart. The single MOVE jumps
        // straight to the end point.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)
            .forEachIndexed { index, (action, at) ->
                screen.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * index, action, at, y, 0))
            }
    }

    /**
     * Converts dp to pixels with the display density of the screen under test.
     */
    private fun dp(screen: ViewRootForTest, value: Float) = value * screen.view.resources.displayMetrics.density

    /**
     * Depth-first walk of the unmerged semantics tree, parents before children, so merged
     * descendants are visited too.
     */
    private fun nodes(screen: ViewRootForTest): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        walk(screen.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Joins all Text entries with spaces. A node without a Text property gives an empty string.
     */
    private fun SemanticsNode.text(): String =
        config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString(" ") { it.text } ?: ""

    private fun fragments(activity: Activity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::all)
    }

    /**
     * Reads the static container field of Application by reflection. get(null) works because the
     * field is static.
     */
    private fun container(): Container =
        Application::class.java.getDeclaredField("container").apply { isAccessible = true }.get(null) as Container

    @After
    fun stop() {
        // Clears the static callback so Compose roots created after this test are not recorded.
        ViewRootForTest.onViewCreatedCallback = null
        AppHost.stop()
    }

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
