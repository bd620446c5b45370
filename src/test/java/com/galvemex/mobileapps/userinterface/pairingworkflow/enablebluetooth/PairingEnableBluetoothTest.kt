/*
 * Drives the app under Robolectric from its start to the onboarding screen that asks to enable
 * Bluetooth, then switches the default adapter on through its shadow and checks that continuing
 * leads to the pairing introduction. Each AppHost.click presses a view id on the current front and
 * gives the next front, whose destinations the assertions compare. The class rule sets up the
 * application once for the class, and stop runs after the test.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.galvemex.mobileapps.userinterface.AppHost
import com.galvemex.mobileapps.userinterface.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding's enable Bluetooth screen, from the app's start, when the user has switched
 * Bluetooth on from the system while the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class PairingEnableBluetoothTest {

    @Test
    fun withBluetoothAlreadyOnContinueGoesOnToThePairingIntroduction() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        var front = AppHost.click(AppHost.walkToDataSharing(), R.id.pairingintroduction_start_button)
        // The expected list holds one name, so the enable Bluetooth screen must be the only
        // destination listed.
        assertEquals(listOf("navigation_onboarding_enable_bluetooth"), AppHost.destinations(front.get()))

        // Bluetooth goes on only after that screen is showing, so the screen sees the change while
        // it is open.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        front = AppHost.click(front, R.id.pairing_continue_button)
        front = AppHost.click(front, R.id.pairing_continue_button)
        assertEquals(listOf("navigation_onboarding_pairing_introduction"), AppHost.destinations(front.get()))
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
