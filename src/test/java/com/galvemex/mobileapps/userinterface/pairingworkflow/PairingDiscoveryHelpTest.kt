/*
 * Walks the onboarding through AppHost up to the pairing discovery destination. From there it
 * opens the discovery's help dialog and checks its message, closes the dialog, then uses the
 * discovery's Close button and checks that it goes back to the pairing introduction. The dialog is
 * found by its fragment tag, and its text and button are found by walking the dialog's view tree,
 * not by view id. `walkToPairingDiscovery` grants the permissions first and fails the test early
 * if the walk does not end on the discovery destination.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Pairing discovery during the onboarding, from the app's start: its Help opens the discovery's
 * help dialog, whose Close dismisses it; the discovery's own Close goes back (and ends the
 * discovery).
 */
@RunWith(RobolectricTestRunner::class)
class PairingDiscoveryHelpTest {

    @Test
    fun helpOpensTheDiscoveryHelpDialogAndCloseGoesBack() {
        var front = walkToPairingDiscovery()

        // The click returns the front controller after the looper has run, so the dialog fragment
        // is already added.
        front = AppHost.click(front, R.id.help_button)
        val fragments = (front.get() as FragmentActivity).supportFragmentManager
        // The cast throws if no fragment has this tag or if it has another type; `dialog!!` below
        // also requires the dialog to have been created.
        val help = fragments.findFragmentByTag("dialogFragment") as PairingDiscoveryHelpDialogFragment
        assertTrue(help.dialog!!.isShowing)
        // Button extends TextView, so buttons are excluded to reach the first plain text view in
        // pre-order.
        val text = views(help.requireView()).filterIsInstance<TextView>().first { it !is Button }
        assertEquals(front.get().getString(R.string.pairing_discovery_modal2), text.text.toString())

        // `single` fails unless the dialog holds exactly one button; clicking it is the dialog's
        // Close.
        views(help.requireView()).filterIsInstance<Button>().single().performClick()
        // A second of looper time lets the dismissal remove the fragment before it is looked up
        // again.
        AppHost.run(front, Duration.ofSeconds(1))
        assertNull(fragments.findFragmentByTag("dialogFragment"))
        // Closing the dialog leaves the navigation where it was.
        assertEquals(listOf("navigation_onboarding_pairing_discovery"), AppHost.destinations(front.get()))

        front = AppHost.click(front, R.id.close_button)
        assertEquals(listOf("navigation_onboarding_pairing_introduction"), AppHost.destinations(front.get()))
    }

    /** The onboarding up to pairing discovery, as AppHost.walkToHome takes it. */
    private fun walkToPairingDiscovery(): ActivityController<out Activity> {
        // All four permissions are granted before the first screen is created, so every step below
        // runs with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        // From data sharing, each click moves one screen on; the assert at the end fails the test
        // if the walk ends anywhere else.
        var front = AppHost.click(AppHost.walkToDataSharing(), R.id.pairingintroduction_start_button)
        front = AppHost.click(front, R.id.pairing_continue_button)
        front = AppHost.click(front, R.id.pairing_continue_button)
        front = AppHost.click(front, R.id.pairingintroduction_start_button)
        assertEquals(listOf("navigation_onboarding_pairing_discovery"), AppHost.destinations(front.get()))
        return front
    }

    /**
     * Pre-order list of the view and all its descendants; a view that is not a ViewGroup
     * contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
