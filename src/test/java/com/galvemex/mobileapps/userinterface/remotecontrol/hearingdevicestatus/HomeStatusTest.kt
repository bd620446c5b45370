package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.application.Percent
import com.galvemex.mobileapps.ditutility.Container
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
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
        var front = AppHost.walkToHome(R.id.regular_mode_radio_button)
        // To another tab and back: the home screen's status is made anew.
        val tabs = front.get().findViewById<BottomNavigationView>(R.id.nav_controller_view)
        tabs.selectedItemId = R.id.mobile_navigation_more
        front = AppHost.run(front, Duration.ofSeconds(1))
        tabs.selectedItemId = R.id.mobile_navigation
        front = AppHost.run(front, Duration.ofSeconds(1))

        // The core reports the left side's state of charge to the observers registered with its
        // battery service (the stand-in core keeps them and reports none by itself).
        reportStateOfCharge(left = 57)
        front = AppHost.run(front, Duration.ofSeconds(1))

        val title = front.get().findViewById<TextView>(R.id.battery_title_left)
        assertEquals(View.VISIBLE, title.visibility)
        assertTrue(title.text.toString(), title.text.startsWith("57% "))
        // The fill card takes 57 percent of the battery's height.
        val fill = front.get().findViewById<ViewGroup>(R.id.battery_filling_left).getChildAt(0) as CardView
        assertEquals(0.57f, (fill.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight, 0.001f)
        // The right side reports none: its battery stays hidden.
        assertEquals(View.GONE, front.get().findViewById<TextView>(R.id.battery_title_right).visibility)
    }

    private fun reportStateOfCharge(left: Int) {
        val container = Application::class.java.getDeclaredField("container").apply { isAccessible = true }.get(null) as Container
        val service = container.resolve(BatteryStateService::class.java)
        val core = service.javaClass.getDeclaredField("core").apply { isAccessible = true }.get(service)
        val observers = core.javaClass.getDeclaredMethod("observers", Any::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(core, service, "ObserverAsync") as List<*>
        assertTrue(observers.isNotEmpty())
        observers.forEach {
            (it as BatteryStateServiceObserver).onStateChanged(null, null, BatteryStateOfCharge(Percent(left.toByte())), null)
        }
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
