/*
 * Grants the Bluetooth, location and notification permissions, launches the app and walks the
 * onboarding as a US user up to the home screen. On the way it checks that the FDA warning's web
 * view was loaded with a page mentioning the FDA warning, and that the home screen's dialogs show
 * translated words and never their resource keys. Each AppHost call returns the controller to
 * continue with, so front is reassigned after every step. The helpers gather the TextView texts of
 * every dialog fragment's window.
 */
package com.galvemex.mobileapps.userinterface

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The texts and the page that the app looks up by name, as a user in the US meets them from the
 * app's start: the FDA warning of the onboarding reads its page from the app's assets, and the
 * home screen opens with the safety info and the touch sounds warning, whose texts the translation
 * manager finds by key.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationsTest {

    @Test
    fun aUserInTheUsReadsTheFdaWarningPageAndTheHomeScreenShowsTheSafetyInfoInWords() {
        // The permissions are granted before the launch, so the onboarding runs with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        // Three seconds let the first screen settle before the first click.
        var front = AppHost.run(AppHost.launch(AppHost.launchIntent()), Duration.ofSeconds(3))
        front = AppHost.click(front, R.id.pairingintroduction_start_button)
        front = AppHost.click(front, R.id.accept_button)
        // Choosing the US location is what leads to the FDA warning screen.
        front = AppHost.click(front, R.id.location_fda_live_us)
        assertEquals(listOf("navigation_onboarding_fda_warning"), AppHost.destinations(front.get()))

        // The Robolectric shadow records the last HTML the web view was given, so the page's
        // content can be read without rendering it.
        val page = shadowOf(front.get().findViewById<WebView>(R.id.license_content_web_view)).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("FDA warning"))

        // The checkbox must be ticked before proceed moves on to data sharing.
        front.get().findViewById<View>(R.id.fda_warning_checkbox).performClick()
        front = AppHost.click(front, R.id.fda_proceed_button)
        assertEquals(listOf("navigation_onboarding_data_sharing"), AppHost.destinations(front.get()))

        // On to the home screen as AppHost.walkToHome goes from the data sharing screen.
        front = AppHost.click(front, R.id.pairingintroduction_start_button)
        // Continue is clicked twice, once on each of two successive pairing screens.
        front = AppHost.click(AppHost.click(front, R.id.pairing_continue_button), R.id.pairing_continue_button)
        front = AppHost.click(front, R.id.pairingintroduction_start_button)
        val devices = front.get().findViewById<RecyclerView>(R.id.pairingdiscovery_discovereddevices_recyclerview)
        // Without an explicit 1080 × 1920 layout the list has no child to click.
        devices.measure(exactly(1080), exactly(1920))
        devices.layout(0, 0, 1080, 1920)
        // The first discovered device is picked, and its pair is paired with it.
        devices.getChildAt(0).findViewById<View>(R.id.pairing_listitem_cardview).performClick()
        front = AppHost.awaitDestination(front, "navigation_app_mode")
        front = AppHost.click(AppHost.click(front, R.id.regular_mode_radio_button), R.id.app_mode_button_card_view)
        assertEquals(listOf("navigation_home"), AppHost.destinations(front.get()))

        // The home screen opens the safety info and, the phone's touch sounds being on, their warning.
        val shown = dialogTexts(front.get())
        assertTrue(shown.toString(), shown.containsAll(listOf("Safety info", "Confirm", "Touch sounds enabled")))
        // A text starting with one of these prefixes would be a key shown in place of its
        // translation.
        assertTrue(shown.toString(), shown.none { it.startsWith("safety_info_") || it.startsWith("touchsoundsenableddialog_") })
    }

    /**
     * Every dialog fragment is read; one without a dialog or window fails through the !! operator.
     */
    private fun dialogTexts(activity: Activity): List<String> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { texts(it.dialog!!.window!!.decorView) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @After
    fun stop() = AppHost.stop()

    companion object {
        // @JvmField makes the rule the public static field that JUnit's @ClassRule requires.
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
