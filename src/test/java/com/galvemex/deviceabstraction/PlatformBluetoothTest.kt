/*
 * Runs the Android Bluetooth implementations of the device abstraction against Robolectric's
 * shadow Bluetooth stack. One test connects to an address that never answers and checks that the
 * timeout error comes back well within a bound. The other starts a scan with the adapter off and
 * again once it is on. It reuses the same stack object, so a refused scan must not block a later
 * one. Results are read through RecordedError, which keeps only the last error type set.
 */
package com.galvemex.deviceabstraction

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceConnectCallback
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceDisconnectionReason
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanCallback
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanError
import com.galvemex.mobileapps.deviceabstractionhardware.BleScanResult
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterError
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterErrorType
import com.galvemex.mobileapps.deviceabstractionhardware.ConnectCancelCallback
import com.galvemex.mobileapps.deviceabstractionhardware.LogService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Android side of the device abstraction, on Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformBluetoothTest {

    /**
     * Logger that drops all output, so the code under test can log freely.
     */
    private val silent = object : LogService() {
        override fun error(tag: String, message: String) = Unit
        override fun warning(tag: String, message: String) = Unit
        override fun info(tag: String, message: String) = Unit
        override fun debug(tag: String, message: String) = Unit
    }

    /**
     * Keeps only the type passed to set and drops the message; it starts as NONE, so a call that
     * never reports an error leaves NONE.
     */
    private class RecordedError : BluetoothStackAdapterError() {
        var type = BluetoothStackAdapterErrorType.NONE
        override fun set(errorType: BluetoothStackAdapterErrorType, errorMsg: String) { type = errorType }
    }

    @Test
    fun `a connect to a device that never answers gives up after the caller's timeout`() {
        // Robolectric grants no runtime permissions by default; this lets the connect run with
        // BLUETOOTH_CONNECT held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = BleDeviceImpl(silent, RuntimeEnvironment.getApplication(), DeviceAddressImpl("00:11:22:33:44:55"))
        val error = RecordedError()
        val started = System.currentTimeMillis()
        // 2000 is the caller's timeout in milliseconds; error.type is read as soon as connect
        // returns, so the assertion relies on connect having finished by then.
        device.connect(2000, object : BleDeviceConnectCallback() {
            override fun onDisconnect(disconnectionReason: BleDeviceDisconnectionReason) = Unit
        }, object : ConnectCancelCallback() {
            // Cancellation is never requested, so only the timeout can end the attempt.
            override fun isCancellationRequested() = false
        }, error)

        assertEquals(BluetoothStackAdapterErrorType.CONNECT_TIMEOUT, error.type)
        // The 10 s bound is loose against the 2000 ms timeout and only catches a connect that runs
        // far past its limit.
        assertTrue(System.currentTimeMillis() - started < 10_000)
    }

    @Test
    fun `a scan refused while Bluetooth is off can be started once it is on`() {
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        val stack = BluetoothStackAdapterImpl(silent, RuntimeEnvironment.getApplication(), Any())
        val callback = object : BleScanCallback() {
            override fun onBleScanResult(bleScanResult: BleScanResult) = Unit
            override fun onBleScanFailed(bleScanError: BleScanError) = Unit
        }
        // With the adapter disabled and scanning not always available, nothing lets a scan start.
        adapter.setEnabled(false)
        adapter.setBleScanAlwaysAvailable(false)
        val whileOff = RecordedError()
        stack.startBleScan(callback, whileOff)
        assertEquals(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, whileOff.type)

        // Same stack and callback as before; the fresh RecordedError starts at NONE, so NONE
        // afterwards means no error was reported.
        adapter.setEnabled(true)
        val onceOn = RecordedError()
        stack.startBleScan(callback, onceOn)
        assertEquals(BluetoothStackAdapterErrorType.NONE, onceOn.type)
    }
}
