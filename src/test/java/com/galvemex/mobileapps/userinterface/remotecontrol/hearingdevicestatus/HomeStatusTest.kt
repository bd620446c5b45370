/*
 * Drives the whole app from launch to the home screen on a simulated core, where the left device
 * reports a 57 percent charge and the right one lacks its battery objects. The test moves to
 * another tab and back, which rebuilds the status. It then checks the left battery's title, the
 * fill card's height fraction and that the right battery is hidden. The class rule sets the
 * application up once for the class, and stop tears the host down after each test.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilecore.ShadowMCBridge
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The home screen's device status, from the app's start: the status fragment sits in the volume
 * control's container (also when the user comes back to the home tab) and shows the battery that
 * the core reports for a side.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStatusTest {

    @Test
    fun theHomeScreenShowsTheBatteryTheCoreReportsForASide() {
        // The left device is 57 percent charged; the right one holds no battery objects.
        val devices = ShadowMCBridge.current()!!.devices()
        devices.single { it.bluetoothName == "HD-Left" }.charged(57)
        devices.single { it.bluetoothName == "HD-Right" }.lacking(SimulatedHearingDevice.BATTERY_STATE, SimulatedHearingDevice.BATTERY_STATE_OF_CHARGE)
        // front is reassigned after every run call, and all later view lookups go through the
        // latest handle.
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // To another tab and back: the home screen's status is made anew.
        val tabs = front.get().findViewById<BottomNavigationView>(R.id.nav_controller_view)
        tabs.selectedItemId = R.id.mobile_navigation_more
        // The app runs for a second so the switch to the other tab settles before switching back;
        // it gets two seconds after coming home.
        front = AppHost.run(front, Duration.ofSeconds(1))
        tabs.selectedItemId = R.id.mobile_navigation
        front = AppHost.run(front, Duration.ofSeconds(2))

        val title = front.get().findViewById<TextView>(R.id.battery_title_left)
        assertEquals(View.VISIBLE, title.visibility)
        // Only the "57% " prefix is checked, not the text that follows it; on failure the message
        // shows the whole title.
        assertTrue(title.text.toString(), title.text.startsWith("57% "))
        // The fill card takes 57 percent of the battery's height.
        val fill = front.get().findViewById<ViewGroup>(R.id.battery_filling_left).getChildAt(0) as CardView
        // 57 percent maps to 0.57 of the constraint height; the 0.001 tolerance absorbs float
        // rounding.
        assertEquals(0.57f, (fill.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight, 0.001f)
        // The right side reports none: its battery stays hidden.
        assertEquals(View.GONE, front.get().findViewById<TextView>(R.id.battery_title_right).visibility)
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        // @JvmField exposes the rule as a public static field, which JUnit 4 requires for a
        // @ClassRule.
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
