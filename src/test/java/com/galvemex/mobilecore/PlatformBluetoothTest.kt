/*
 * Exercises the mobile core's Android Bluetooth code under Robolectric's shadow Bluetooth adapter.
 * A log sink drops every message, and an error recorder keeps only the last error type. The
 * BLUETOOTH_CONNECT grant runs before each test, and each test builds its own device, adapter
 * service or stack adapter from the Robolectric application. The tests cover three cases: a
 * connect to a silent device timing out, an observer registered when Bluetooth is unsupported, and
 * a BLE scan refused while the adapter is off and then accepted once it is on.
 */
package com.galvemex.mobilecore

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothAdapter

/** The mobile core's Android Bluetooth side, on Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformBluetoothTest {

    /**
     * LogService that ignores all four levels, so the code under test can log without producing
     * output.
     */
    private val silent = object : LogService {
        override fun error(tag: String, message: String) = Unit
        override fun warning(tag: String, message: String) = Unit
        override fun info(tag: String, message: String) = Unit
        override fun debug(tag: String, message: String) = Unit
    }

    /**
     * Keeps only the type of the last error set and drops the message; a null type after a call
     * means no error was reported.
     */
    private class RecordedError : BluetoothStackAdapterError {
        var type: BluetoothStackAdapterErrorType? = null
        override fun set(type: BluetoothStackAdapterErrorType, message: String) { this.type = type }
    }

    @Before
    fun grant() {
        // Runs before every test, so code that checks the runtime BLUETOOTH_CONNECT permission
        // finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    }

    @Test
    fun `a connect to a device that never answers gives up after the caller's timeout`() {
        val device = BleDeviceImpl(silent, RuntimeEnvironment.getApplication(), DeviceAddressImpl("00:11:22:33:44:55"))
        val error = RecordedError()
        val started = System.currentTimeMillis()
        // The first argument, 2, is the caller's timeout named in the test; the assertions only
        // require the call to return CONNECT_TIMEOUT within 10 seconds of wall time.
        device.connect(2, true, { }, { false }, error)

        assertEquals(BluetoothStackAdapterErrorType.CONNECT_TIMEOUT, error.type)
        assertTrue(System.currentTimeMillis() - started < 10_000)
    }

    @Test
    fun `the first adapter observer on a phone without Bluetooth is registered`() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        // Disposes any service left from an earlier test before get is called, so the service
        // under test is created while Bluetooth is marked unsupported.
        BluetoothAdapterServiceImpl.instance?.dispose()
        val service = BluetoothAdapterServiceImpl.get(BluetoothStackAdapterImpl(silent, RuntimeEnvironment.getApplication(), Any()))
        try {
            service.registerObserver(object : BluetoothAdapterService.Observer {
                override fun onBluetoothAdapterStateChanged(enabled: Boolean) = Unit
            })
            assertEquals(false, service.isEnabled)
        } finally {
            // Disposed in finally so the service does not carry into later tests, even when the
            // assertion fails.
            service.dispose()
        }
    }

    @Test
    fun `a scan refused while Bluetooth is off can be started once it is on`() {
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        val stack = BluetoothStackAdapterImpl(silent, RuntimeEnvironment.getApplication(), Any())
        val callback = object : BleScanCallback {
            override fun onBleScanResult(result: BleScanResult) = Unit
            override fun onBleScanFailed(error: BleScanError) = Unit
        }
        adapter.setEnabled(false)
        // With both the adapter and BLE-scan-always-available off, the first start must be
        // reported as BLE_SCAN_FAILED.
        adapter.setBleScanAlwaysAvailable(false)
        val whileOff = RecordedError()
        stack.startBleScan(callback, whileOff)
        assertEquals(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, whileOff.type)

        // The same stack and callback are reused, so the refused first start must leave no state
        // that blocks this one; a null type means no error was set.
        adapter.setEnabled(true)
        val onceOn = RecordedError()
        stack.startBleScan(callback, onceOn)
        assertEquals(null, onceOn.type)
    }
}
