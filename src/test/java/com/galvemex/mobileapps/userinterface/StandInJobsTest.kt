/*
 * Drives the whole app under Robolectric from its launch to the home screen through
 * AppHost.walkToHome, then does one user job per test and checks what reached the
 * SimulatedHearingDevice objects that ShadowMCBridge holds. Every step goes through an
 * ActivityController called front, which AppHost calls may replace, so each helper takes the
 * current one and returns the one to go on with. Waiting is always done by polling: the await
 * helpers run the looper for 250 ms, sleep 25 ms and retry up to 120 times before failing with a
 * message. Compose screens are searched through the semantics tree of each ViewRootForTest under a
 * window, while view screens are searched by id after an explicit measure and layout. The class
 * rule from AppHost wraps all tests, and stop ends the host after each one.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.communicationtypes.generated.TapGestureAction
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.bootstrapper.InMemoryRemoteSupportService
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.AdvancedVolumeControlViewModel
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionType
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedHearingDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/**
 * The jobs the native core stand-ins let run, each from the app's start: the simulated
 * pair is paired in the onboarding and the home screen is reached as a user reaches it; what the
 * devices offer comes from their own device objects.
 */
@RunWith(RobolectricTestRunner::class)
class StandInJobsTest {

    /**
     * Mute is clicked on a program's card, and the test expects the first byte of every paired
     * device's MIC_ATTENUATION to become 1 and the button's label to turn to unmute.
     */
    @Test
    fun muteMutesThePairedDeviceAndTheButtonOffersUnmute() {
        // The carousel may open on a card without volume control, so it is swiped until the mute
        // label shows.
        var front = onAProgram(AppHost.walkToHome(R.id.regular_mode_radio_button))
        val mute = string(R.string.volumecontrol_mute)
        front = awaitButton(front, mute) { it.isEnabled() }
        // The label and its clickable icon are separate semantics nodes, so the click goes to the
        // node found above the label.
        buttonAbove(front.get(), mute)!!.click()
        front = AppHost.run(front, Duration.ofSeconds(1))

        awaitTrue(front, "muted on the device") { pairedDevices().all { it.objectContent(SimulatedHearingDevice.MIC_ATTENUATION)!![0] == 1.toByte() } }
        // A match of true only requires a button to exist above the unmute label; its enabled
        // state is not checked.
        awaitButton(front, string(R.string.volumecontrol_unmute)) { true }
    }

    /**
     * The comfort, clarity and directionality objects are removed from every device before the
     * onboarding pairs them; mute must still become enabled, while the home view model must report
     * the advanced controls as unavailable.
     */
    @Test
    fun devicesWithoutTheAdvancedControlsObjectsOfferMuteButNoFilter() {
        // This runs before the walk, so the pair that gets paired already lacks the objects.
        devices().forEach {
            it.lacking(SimulatedHearingDevice.COMFORT_CONTROL, SimulatedHearingDevice.CLARITY_CONTROL, SimulatedHearingDevice.DIRECTIONALITY_CONTROL)
        }
        var front = onAProgram(AppHost.walkToHome(R.id.regular_mode_radio_button))
        front = awaitButton(front, string(R.string.volumecontrol_mute)) { it.isEnabled() }
        // A further second passes after mute is enabled, so the flag is not read before the app
        // has settled.
        front = AppHost.run(front, Duration.ofSeconds(1))

        assertFalse(homeViewModel(front).isAdvancedControlsAvailable.value)
    }

    /**
     * The program card's filter icon (no text or description to find it by) opens the advanced
     * controls of the selected program; moving the noise reduction slider sets it on both devices.
     */
    @Test
    fun theProgramsNoiseReductionIsSetOnTheDevices() {
        var front = onAProgram(AppHost.walkToHome(R.id.regular_mode_radio_button))
        val home = homeViewModel(front)
        // The filter icon can be used only once the view model reports the advanced controls as
        // available; it is then clicked through the view model's handler.
        awaitTrue(front, "filter shown") { home.isAdvancedControlsAvailable.value }
        home.onClickFilter()
        front = AppHost.run(front, Duration.ofSeconds(1))

        // The sheet is found by its fragment tag and is read as a DialogFragment, because its
        // semantics live in the dialog's own window.
        val sheet = (front.get() as FragmentActivity).supportFragmentManager
            .findFragmentByTag("AdvancedSettingsOAPPreviewFragment") as DialogFragment
        val noiseReduction = string(R.string.advancedcontrol_noise_reduction_title)
        // The message lambda is evaluated only on timeout and lists the texts the sheet shows.
        awaitTrue(front, { "slider shown; shown: " + dialogNodes(sheet).map { it.text() } }) { dialogNodes(sheet).any { it.text() == noiseReduction } }
        // The sheet's sliders are drawn on a canvas that reads raw touches (no semantics to act
        // on): the drag is given to the slider's state as the canvas gives it.
        val slider = (viewModelOf(sheet) as AdvancedSettingsOAPPreviewViewModel).sliderStates.value
            .single { it.titleStringId == R.string.advancedcontrol_noise_reduction_title }
        // The order is pressed, value, released, as a drag delivers it; the value is set while the
        // slider counts as pressed.
        slider.onPressedChanged(true)
        slider.onValueChanged(1f)
        slider.onPressedChanged(false)
        front = AppHost.run(front, Duration.ofSeconds(1))

        // The slider's top value 1f is expected to reach the first byte of COMFORT_CONTROL as 127
        // on both devices.
        awaitTrue(front, "set on the device") { pairedDevices().all { it.objectContent(SimulatedHearingDevice.COMFORT_CONTROL)!![0] == 127.toByte() } }
    }

    /**
     * Tap control opens from the devices tab and offers each side's action, as the devices hold
     * the double tap object and the product lists it: the left side's choice is written to the
     * left device's DOUBLE_TAP_CONFIGURATION. (Native graphics: the cards' texts are measured as a
     * device measures them.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapControlChoiceReachesTheDevice() {
        // The tap control screen is opened from its Compose button on the devices tab and awaited
        // by destination name.
        var front = openFromDevicesTab(AppHost.walkToHome(R.id.regular_mode_radio_button), R.string.button_tap_control, "navigation_tap_control")
        // This is a local function, so each call looks up the view in the current front, which may
        // have been replaced since.
        fun leftAction() = front.get().findViewById<ViewGroup>(R.id.left_side_custom_actions_cardview)
        awaitTrue(front, "left side's action offered") { leftAction().visibility == View.VISIBLE }
        // laid out as a display lays it out, the tap sensitivity follows the action cards
        val screen = front.get().window.decorView
        // Exact specs of the display's width and height make the window lay out as it would on a
        // device; without them the cards' bounds are not computed.
        screen.measure(exactly(screen.resources.displayMetrics.widthPixels), exactly(screen.resources.displayMetrics.heightPixels))
        screen.layout(0, 0, screen.measuredWidth, screen.measuredHeight)
        val actionsBottom = maxOf(leftAction().bottom, front.get().findViewById<View>(R.id.right_side_custom_actions_cardview).bottom)
        // The sensitivity title must start exactly at the lower bottom edge of the two action
        // cards.
        assertEquals(actionsBottom, front.get().findViewById<View>(R.id.tap_control_tap_sensitivity_title).top)
        // The card's first child takes the click that opens the adjustment screen.
        leftAction().getChildAt(0).performClick()
        front = AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), "navigation_tap_control_adjustment")
        val voiceAssistant = string(R.string.tap_control_custom_actions_page_voice_assistant)
        // The node must carry both the text and a click action, so a plain label with the same
        // text is not picked.
        front = awaitNode(front) { it.text() == voiceAssistant && it.config.contains(SemanticsActions.OnClick) }
        composeNodes(front.get()).first { it.text() == voiceAssistant && it.config.contains(SemanticsActions.OnClick) }.click()

        // The left device is picked by its Bluetooth name among the paired pair.
        val left = pairedDevices().single { it.bluetoothName == "HD-Left" }
        awaitTrue(front, { "written; left holds " + left.objectContent(SimulatedHearingDevice.DOUBLE_TAP_CONFIGURATION)!!.toList() }) {
            // The test reads the left device's choice from index 1 of DOUBLE_TAP_CONFIGURATION and
            // compares it with the action's value as a byte.
            left.objectContent(SimulatedHearingDevice.DOUBLE_TAP_CONFIGURATION)!![1] == TapGestureAction.VOICE_ASSISTANT.value.toByte()
        }
    }

    /** My devices lists the pair; forgetting asks first and, confirmed, unpairs it and starts the onboarding again. */
    @Test
    fun myDevicesListsThePairedDevicesAndForgetsThem() {
        // The My devices screen is reached by scrolling the devices tab and clicking its button.
        var front = myDevices(AppHost.walkToHome(R.id.regular_mode_radio_button))
        assertEquals(listOf("HD-Left", "HD-Right"), pairedDevices().map { it.bluetoothName }.sorted())
        // The filter drops every other text of the list items, so only the two device names are
        // compared, in listed order.
        assertEquals(listOf("HD-Left", "HD-Right"), listedDevices(front).filter { it.startsWith("HD-") })

        // Forgetting the devices first shows an AlertDialog, which is read back through
        // ShadowAlertDialog.
        front = AppHost.click(front, R.id.managedevices_button)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(ask.isShowing)
        // The positive button confirms, which unpairs the devices and sends the app to the pairing
        // introduction.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        front = AppHost.awaitDestination(front, "navigation_onboarding_pairing_introduction")
        // Null means the callback has not answered yet, and awaitTrue waits on exactly that.
        var paired: Boolean? = null
        // WorkflowService answers through a callback, so the result is polled instead of returned.
        container().resolve(WorkflowService::class.java).queryHasPairedDevices { paired = it }
        awaitTrue(front, "paired devices asked") { paired != null }
        assertEquals(false, paired)
    }

    /**
     * The background job's write of the devices' boot timestamp (UpdateTimeStampWorker, before it
     * enqueues the health sync) succeeds: the devices offer it through their time of boot.
     */
    @Test
    fun theBootTimestampIsWrittenToThePairedDevices() {
        val front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        val configuration = container().resolve(ConfigurationManager::class.java)
        val outcome = AtomicReference<Result<Unit>?>()
        // Each write runs on its own thread because runBlocking would block the looper that
        // awaitTrue must keep running; it stores one Result when it finishes.
        fun write() = thread { outcome.set(runCatching { runBlocking { configuration.whileStarted { it.updateTimestamp() } } }) }
        // The monitoring reads the devices' features as they connect: until it has, a write is
        // refused as unsupported, and the test writes again.
        var refused: Throwable? = null
        // The first write starts before polling; later writes start only after a failure.
        write()
        awaitTrue(front, { "written; last refusal: $refused" }) {
            // getAndSet(null) takes each finished result once, so a failure starts exactly one new
            // write and is not seen again on the next poll.
            val result = outcome.getAndSet(null)
            if (result != null && result.isFailure) { refused = result.exceptionOrNull(); write() }
            // While a write is still running the result is null, which reads as false and keeps
            // the polling going.
            result?.isSuccess == true
        }
    }

    /**
     * Demo mode switched on in More moves the core to the emulation data set the app ships: the
     * devices tab then lists its devices instead of the paired pair. (A phone's height: with the
     * demo bar shown, the host's default screen leaves room for two of the devices tab's buttons.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun demoModeShowsTheDemoDevices() {
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        front = AppHost.click(front, R.id.mobile_navigation_more)
        front = AppHost.awaitDestination(front, "navigation_more")
        val demoMode = string(R.string.appsettings_demomode)
        // The entry's text only starts with the demo mode label, because it may carry more text
        // after it.
        front = awaitNode(front) { it.text().startsWith(demoMode) && it.config.contains(SemanticsActions.OnClick) }
        composeNodes(front.get()).first { it.text().startsWith(demoMode) && it.config.contains(SemanticsActions.OnClick) }.click()
        front = AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), "navigation_demo_mode")
        // The switch can be turned on only once it is enabled, so the wait is for an enabled
        // toggleable node.
        front = awaitNode(front) { it.config.contains(SemanticsProperties.ToggleableState) && it.isEnabled() }
        composeNodes(front.get()).first { it.config.contains(SemanticsProperties.ToggleableState) }.click()
        // A second passes so the core can move to the demo data set before the devices tab is
        // opened.
        front = AppHost.run(front, Duration.ofSeconds(1))

        front = myDevices(front)
        // Both prefixes are kept, so a leftover HD- entry would make the equality fail.
        assertEquals(listOf("DEMO-LEFT", "DEMO-RIGHT"), listedDevices(front).filter { it.startsWith("DEMO-") || it.startsWith("HD-") })
    }

    /**
     * A remote adjustment handed to the stand-in remote support service (as its server would hand
     * it over) is listed in the message centre, and applying it from its details applies it.
     */
    @Test
    fun aHandedInAdjustmentIsListedAndApplied() {
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // The cast reaches handIn and sessions, which the RemoteSupportService interface does not
        // offer.
        val remoteSupport = container().resolve(RemoteSupportService::class.java) as InMemoryRemoteSupportService
        // the devices' base fitting, applied when they were fitted, and a remote adjustment since
        remoteSupport.handIn(
            FittingSession("base", FittingSessionState.APPLIED, FittingSessionType.BASE_FITTING,
                "Base fitting", "", "2026-01-02T09:00:00.00+0000", "2026-01-02T09:00:00.00+0000"),
            FittingSession("restaurant", FittingSessionState.PENDING, FittingSessionType.REMOTE_SESSION,
            "Restaurant", "Less noise in restaurants", null, "2026-01-10T10:00:00.00+0000"))

        // The devices tab offers no adjustments button (the product's configuration): the message
        // centre is reached by its id on that tab.
        front = devicesTab(front)
        // The navigation is done directly through the nav host's controller by destination id.
        front.get().findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_hearing_aids_adjustment)
        front = AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), "navigation_hearing_aids_adjustment")
        var item: View? = null
        // On timeout the message reports the item count, the visibility, the sessions' states, the
        // destinations and every shown text.
        awaitTrue(front, {
            val list = front.get().findViewById<RecyclerView>(R.id.ads_message_center_recycler_view)
            "listed; items: ${list.adapter?.itemCount} visible: ${list.visibility} sessions: ${remoteSupport.sessions().map { it.id + ":" + it.state }} shown: " +
                AppHost.destinations(front.get()) + " " + texts(front.get().window.decorView)
        }) {
            val list = front.get().findViewById<RecyclerView>(R.id.ads_message_center_recycler_view)
            // Without an explicit 1080 × 1920 measure and layout the RecyclerView creates no
            // children and childCount stays 0.
            list.measure(exactly(1080), exactly(1920))
            list.layout(0, 0, 1080, 1920)
            // The first child is kept, or null while the list is still empty.
            item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull()
            item != null
        }
        // the base fitting is the current adjustment; the remote one is the list's only item
        assertEquals(1, front.get().findViewById<RecyclerView>(R.id.ads_message_center_recycler_view).adapter!!.itemCount)
        item!!.performClick()
        front = AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), "navigation_hearing_aids_details")
        awaitTrue(front, { "read: " + remoteSupport.sessions().map { it.state } }) {
            // Opening the details is expected to move the remote session from PENDING to
            // ACKNOWLEDGED.
            remoteSupport.sessions().single { it.id == "restaurant" }.state == FittingSessionState.ACKNOWLEDGED
        }

        front = AppHost.click(front, R.id.ads_message_details_apply_button)
        // The apply dialog is found by its fragment tag, and its preparation step is looked up
        // inside the dialog's window.
        val apply = (front.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("ApplyAdjustmentDialogFragment") as DialogFragment
        // This returns null until the dialog's window exists and shows the continue button.
        fun continueButton(): View? = apply.dialog?.window?.decorView?.findViewById(R.id.apply_adjustment_prep_continue_button)
        awaitTrue(front, "preparation shown") { continueButton() != null }
        continueButton()!!.performClick()
        front = AppHost.run(front, Duration.ofSeconds(1))
        // Continuing must move the remote session to APPLIED.
        awaitTrue(front, { "applied: " + remoteSupport.sessions().map { it.state } }) {
            remoteSupport.sessions().single { it.id == "restaurant" }.state == FittingSessionState.APPLIED
        }
        // The base fitting, handed in as APPLIED, is expected to be ACKNOWLEDGED once the remote
        // one is applied.
        assertEquals(FittingSessionState.ACKNOWLEDGED, remoteSupport.sessions().single { it.id == "base" }.state)
    }

    /** Auto on switched on from the devices tab is written to both devices' AUTO_ON_OUT_OF_CHARGER. */
    @Test
    fun autoOnSwitchedOnReachesTheDevices() {
        // The auto on screen is opened from its Compose button on the devices tab.
        val front = openFromDevicesTab(AppHost.walkToHome(R.id.regular_mode_radio_button), R.string.button_auto_on, "navigation_auto_on")
        val switch = front.get().findViewById<CompoundButton>(R.id.auto_on_switch)
        // it can be set once the devices run, and reads their state (off) once read
        awaitTrue(front, "switch enabled") { switch.isEnabled }
        // The extra run lets the screen read the devices' state before the switch is checked for
        // off.
        awaitTrue(AppHost.run(front, Duration.ofSeconds(1)), "switch reads off") { !switch.isChecked }
        // The click happens while the switch reads as pressed, as under a user's finger, and the
        // flag is cleared afterwards.
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false

        awaitTrue(front, { "set on; devices hold " + pairedDevices().map { it.objectContent(SimulatedHearingDevice.AUTO_ON_OUT_OF_CHARGER)!!.toList() } }) {
            // The first byte of AUTO_ON_OUT_OF_CHARGER must become 1 on both devices.
            pairedDevices().all { it.objectContent(SimulatedHearingDevice.AUTO_ON_OUT_OF_CHARGER)!![0] == 1.toByte() }
        }
    }

    /**
     * Home shows the charge each device holds; when the right one drains below its warning level
     * (its battery state turns WARNING and it notifies), home shows the low battery dialog.
     */
    @Test
    fun homeShowsBothChargesAndALowBatteryDialog() {
        // The right device is set to 60 before the walk; the left one keeps the charge the test
        // expects, 80.
        devices().single { it.bluetoothName == "HD-Right" }.charged(60)
        val front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // charges lists left then right, so the expected list is 80 then 60.
        awaitTrue(front, { "charges shown: " + charges(front) }) { charges(front) == listOf("80", "60") }

        val right = pairedDevices().single { it.bluetoothName == "HD-Right" }
        // charged(5) returns the device, which changedByDevice then reports as having changed both
        // battery objects.
        ShadowMCBridge.current()!!.changedByDevice(right.charged(5), SimulatedHearingDevice.BATTERY_STATE, SimulatedHearingDevice.BATTERY_STATE_OF_CHARGE)
        awaitTrue(front, { "dialog shown; charges: " + charges(front) }) {
            // Both must hold in the same poll: the right device's charge reads 5, and a
            // BatteryStateDialogFragment is among the activity's fragments.
            charges(front) == listOf("80", "5") &&
                (front.get() as FragmentActivity).supportFragmentManager.fragments.any { it is BatteryStateDialogFragment }
        }
    }

    /**
     * The right device drops its link and stays out of reach: home offers to reconnect it. Back in
     * reach, the reconnect connects it again (home shows its charge again).
     */
    @Test
    fun aDroppedLinkIsReconnectedFromHome() {
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // Two charges shown means both devices are connected before the link is dropped.
        awaitTrue(front, { "connected: " + charges(front) }) { charges(front).size == 2 }
        val right = pairedDevices().single { it.bluetoothName == "HD-Right" }
        // The device is put out of reach before its link drops, so a reconnect attempt cannot
        // succeed until reach is restored.
        right.outOfReach(true)
        // The link is named by "hd-" followed by the device's serial number.
        ShadowMCBridge.current()!!.dropLink("hd-" + right.serialNumber)
        fun reconnect() = front.get().findViewById<View>(R.id.retry_button_right)
        // Only the left device's 80 may remain, because the right side shows no charge while
        // disconnected.
        awaitTrue(front, { "reconnect shown: " + reconnect().visibility + " " + charges(front) }) { reconnect().visibility == View.VISIBLE && charges(front) == listOf("80") }

        // Reach is restored before the click, so the reconnect can succeed.
        right.outOfReach(false)
        reconnect().performClick()
        front = AppHost.run(front, Duration.ofSeconds(1))
        // Success means the retry button is hidden again and both charges are shown.
        awaitTrue(front, { "reconnected: " + charges(front) }) { reconnect().visibility != View.VISIBLE && charges(front).size == 2 }
    }

    /**
     * This ends the app host after each test, so the next test starts from the app's launch.
     */
    @After
    fun stop() = AppHost.stop()

    // region host steps

    private fun devices(): List<SimulatedHearingDevice> = ShadowMCBridge.current()!!.devices()

    /** The devices the onboarding paired (the walk picks one device the discovery lists; its pair is paired with it). */
    private fun pairedDevices(): List<SimulatedHearingDevice> = ShadowMCBridge.current()!!.pairedDevices().also { assertTrue(it.isNotEmpty()) }

    /**
     * With optional programs the home carousel can open on its manage programs card, which shows
     * no volume control; the user swipes to a program.
     */
    private fun onAProgram(start: ActivityController<out Activity>): ActivityController<out Activity> {
        // At most 10 swipes are tried; if no program card appears, the last front is returned and
        // the caller's awaits fail.
        var front = start
        val mute = string(R.string.volumecontrol_mute)
        repeat(10) {
            // Each round first waits for a pager that offers PageRight.
            front = awaitNode(front) { it.config.contains(SemanticsActions.PageRight) }
            // The mute label anywhere on screen means a program's card is showing.
            if (composeNodes(front.get()).any { it.text() == mute }) return front
            // The swipe invokes the pager's PageRight action instead of performing a touch
            // gesture.
            composeNodes(front.get()).first { it.config.contains(SemanticsActions.PageRight) }
                .config[SemanticsActions.PageRight].action!!.invoke()
            front = AppHost.run(front, Duration.ofSeconds(1))
        }
        return front
    }

    private fun container(): Container {
        // The container is a static field on Application, read by reflection; get(null) works only
        // because the field is static.
        val field = Application::class.java.getDeclaredField("container").apply { isAccessible = true }
        return field.get(null) as Container
    }

    /**
     * Resource strings are read from the Robolectric application, so they follow its configured
     * locale and qualifiers.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The devices tab (hearing aids screen), opened by its bottom navigation item. */
    private fun devicesTab(start: ActivityController<out Activity>): ActivityController<out Activity> =
        AppHost.awaitDestination(AppHost.click(start, R.id.mobile_navigation_devices), "navigation_hearing_aids")

    /**
     * This opens the devices tab, scrolls to My devices, clicks it and waits for the
     * navigation_my_devices destination.
     */
    private fun myDevices(start: ActivityController<out Activity>): ActivityController<out Activity> {
        var front = devicesTab(start)
        val myDevices = string(R.string.button_my_devices)
        // the last of the tab's buttons, below the host's screen once tap control and auto on are offered;
        // scrolled to until shown, since those are offered as the devices answer
        front = awaitNode(front) { it.config.contains(SemanticsActions.ScrollBy) }
        // Every poll scrolls the first scrollable node down by 10000 px, past any content, because
        // buttons above My devices can appear while the tab is shown.
        awaitTrue(front, "my devices shown") {
            composeNodes(front.get()).first { it.config.contains(SemanticsActions.ScrollBy) }.let {
                it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10000f)
            }
            composeNodes(front.get()).any { it.text().startsWith(myDevices) }
        }
        // Only a node with a click action is clicked, not a text node that shares the label.
        composeNodes(front.get()).first { it.text().startsWith(myDevices) && it.config.contains(SemanticsActions.OnClick) }.click()
        return AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), "navigation_my_devices")
    }

    /** The Bluetooth names the manage devices list shows. */
    private fun listedDevices(front: ActivityController<out Activity>): List<String> {
        var names: List<String> = emptyList()
        // The layout is repeated on every poll, because the list's entries arrive as the devices
        // answer.
        awaitTrue(front, "devices listed") {
            // the screen laid out as a display lays it out, the list in the room its layout leaves it
            val screen = front.get().window.decorView
            screen.measure(exactly(screen.resources.displayMetrics.widthPixels), exactly(screen.resources.displayMetrics.heightPixels))
            screen.layout(0, 0, screen.measuredWidth, screen.measuredHeight)
            val list = front.get().findViewById<RecyclerView>(R.id.managedevices_devices_recyclerview)
            // The texts of each child are gathered in order, including any texts that are not
            // names; callers filter them by prefix.
            names = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
            // Polling stops once any name with the HD- or DEMO- prefix is listed.
            names.any { it.startsWith("HD-") || it.startsWith("DEMO-") }
        }
        // The names are those of the last poll.
        return names
    }

    /**
     * This walks depth first and returns TextView texts in child order; leaf views that are not
     * TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home screen's volume control view model, as its fragment holds it. */
    private fun homeViewModel(front: ActivityController<out Activity>): AdvancedVolumeControlViewModel {
        // This flattens each fragment together with its child fragments, parents before children,
        // to any depth.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // The fragment is matched by its simple class name and read through viewModelOf.
        val fragment = all((front.get() as FragmentActivity).supportFragmentManager.fragments)
            .first { it.javaClass.simpleName == "AdvancedVolumeControlFragment" }
        return viewModelOf(fragment) as AdvancedVolumeControlViewModel
    }

    /** What the mute service and the app's mute state say now (for a failure's message). */
    private fun muteReport(front: ActivityController<out Activity>): String {
        // The observer is registered for all notification types; if it never reports, the text
        // reads null.
        val reported = AtomicReference<String>()
        container().resolve(com.galvemex.mobileapps.application.MicAttenuationService::class.java).registerObserverAsync(
            object : com.galvemex.mobileapps.application.MicAttenuationServiceObserver() {
                override fun onStateChanged(left: Boolean?, right: Boolean?, both: Boolean?,
                    canSet: com.galvemex.mobileapps.application.CanExecuteActionSideCollection?,
                    canSync: com.galvemex.mobileapps.application.CanExecuteState?) {
                    reported.set("$left $right $both $canSet")
                }
            }, com.galvemex.mobileapps.application.NotificationType.ALL)
        // The looper runs for a second so the observer gets its first report.
        AppHost.run(front, Duration.ofSeconds(1))
        // The service's view is paired with MicAttenuationManager's current state; this text
        // appears only in awaitButton's failure message.
        return "service: " + reported.get() + " app: " +
            container().resolve(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager::class.java)
                .micAttenuationStateFlow.value
    }

    /** The view model a screen fragment holds. */
    private fun viewModelOf(fragment: Fragment): Any {
        // The search walks the fragment's class and then each superclass, and the first field
        // named viewModel wins.
        var type: Class<*>? = fragment.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == "viewModel" }?.let { field ->
                field.isAccessible = true
                // A field that holds null fails here through the !! operator.
                return field.get(fragment)!!
            }
            type = type.superclass
        }
        // This is reached only when no class in the chain declares a field named viewModel.
        throw AssertionError("no view model")
    }

    /**
     * The button drawn above a label (the volume control's buttons carry their label beside the
     * clickable icon, not merged into it).
     */
    private fun buttonAbove(activity: Activity, label: String): SemanticsNode? {
        // Each compose root is searched on its own, because boundsInRoot are relative to that
        // root.
        for (nodes in composeRoots(activity.window.decorView)) {
            // Only the first root that shows the label is searched, and a root without it is
            // skipped.
            val labelNode = nodes.firstOrNull { it.text() == label } ?: continue
            val at = labelNode.boundsInRoot
            // Disabled nodes are kept alongside clickable ones, so a button that is not yet
            // enabled is still found and awaitButton can wait on it.
            return nodes.filter { it.config.contains(SemanticsActions.OnClick) || it.config.contains(SemanticsProperties.Disabled) }
                .filter { it.boundsInRoot.bottom <= at.top + 1f && it.boundsInRoot.left <= at.center.x && it.boundsInRoot.right >= at.center.x }
                .maxByOrNull { it.boundsInRoot.bottom }
        }
        // Null is returned when no root shows the label, or when no candidate sits above it.
        return null
    }

    private fun awaitButton(start: ActivityController<out Activity>, label: String, match: (SemanticsNode) -> Boolean): ActivityController<out Activity> {
        var front = start
        // Each round runs the looper for 250 ms and then gives the device threads 25 ms, up to 120
        // rounds.
        repeat(120) {
            if (buttonAbove(front.get(), label)?.let(match) == true) return front
            front = AppHost.run(front, Duration.ofMillis(250))
            Thread.sleep(25)
        }
        // The failure message lists the shown texts, the found node's config and the mute report
        // to help with diagnosis.
        assertTrue("no button '$label'; shown: " + composeNodes(front.get()).map { it.text() }.filter { it.isNotEmpty() } +
            " found: " + buttonAbove(front.get(), label)?.config + " mute: " + muteReport(front), buttonAbove(front.get(), label)?.let(match) == true)
        return front
    }

    /**
     * This overload turns a fixed message into the lazy form.
     */
    private fun awaitTrue(front: ActivityController<out Activity>, what: String = "condition", condition: () -> Boolean) =
        awaitTrue(front, { what }, condition)

    /** Runs the looper (and gives the stand-ins' threads time) until the condition holds. */
    private fun awaitTrue(front: ActivityController<out Activity>, what: () -> String, condition: () -> Boolean) {
        repeat(120) {
            if (condition()) return
            AppHost.run(front, Duration.ofMillis(250))
            Thread.sleep(25)
        }
        // The condition is checked once more after the last round, so a condition that becomes
        // true during that round still passes.
        assertTrue("timed out: " + what(), condition())
    }

    private fun awaitNode(start: ActivityController<out Activity>, match: (SemanticsNode) -> Boolean): ActivityController<out Activity> {
        var front = start
        repeat(120) {
            // The check runs before the looper is run, so a node already shown returns at once.
            if (composeNodes(front.get()).any(match)) return front
            front = AppHost.run(front, Duration.ofMillis(250))
            Thread.sleep(25)
        }
        assertTrue("not shown; shown: " + composeNodes(front.get()).map { it.text() }.filter { it.isNotEmpty() }, composeNodes(front.get()).any(match))
        return front
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

    /**
     * This is empty while the dialog fragment has not created its dialog or window.
     */
    private fun dialogNodes(dialog: DialogFragment): List<SemanticsNode> =
        dialog.dialog?.window?.decorView?.let { composeNodes(it) } ?: emptyList()

    private fun composeNodes(view: View): List<SemanticsNode> = composeRoots(view).flatten()

    /** The semantics nodes of each compose root under the view. */
    private fun composeRoots(view: View): List<List<SemanticsNode>> {
        val roots = mutableListOf<List<SemanticsNode>>()
        fun walk(node: SemanticsNode, into: MutableList<SemanticsNode>) {
            into.add(node)
            node.children.forEach { walk(it, into) }
        }
        fun visit(v: View) {
            // The semantics nodes are collected in pre-order from the root, with the root first
            // and then each child's subtree.
            if (v is ViewRootForTest) roots.add(mutableListOf<SemanticsNode>().also { walk(v.semanticsOwner.rootSemanticsNode, it) })
            // The walk also descends into the children of compose views, so nested compose roots
            // are found as well.
            if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
        }
        visit(view)
        return roots
    }

    /**
     * Several text entries are joined with single spaces, and a node without text gives an empty
     * string.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    /**
     * A node counts as enabled when it lacks the Disabled property.
     */
    private fun SemanticsNode.isEnabled() = !config.contains(SemanticsProperties.Disabled)

    private fun SemanticsNode.click() {
        // Indexing the config fails for a node without OnClick, and !! fails when the action's
        // lambda is null.
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * An EXACTLY spec forces the measured size to equal the given size.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Opens a button's screen from the devices tab (the hearing aids screen's Compose buttons). */
    private fun openFromDevicesTab(start: ActivityController<out Activity>, label: Int, destination: String): ActivityController<out Activity> {
        var front = devicesTab(start)
        val text = string(label)
        // The button's text only starts with the label, and the node must be clickable.
        front = awaitNode(front) { it.text().startsWith(text) && it.config.contains(SemanticsActions.OnClick) }
        composeNodes(front.get()).first { it.text().startsWith(text) && it.config.contains(SemanticsActions.OnClick) }.click()
        // A second's run lets the navigation happen before the destination is awaited.
        return AppHost.awaitDestination(AppHost.run(front, Duration.ofSeconds(1)), destination)
    }

    /** The charges (percent) home's device status shows, left then right; a side without one is left out. */
    private fun charges(front: ActivityController<out Activity>): List<String> =
        listOf(R.id.battery_title_left, R.id.battery_title_right).map { front.get().findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.map { Regex("\\d+").find(it.text)!!.value }

    // endregion

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
