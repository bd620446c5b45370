/*
 * Drives the configuration service against a simulated pair. The shared rig pairs both devices,
 * the service is started through its callback, and feature values are awaited on the service's
 * observables rather than polled. The tests also check that a request fails with InvalidState
 * before start, and with Unsupported for a feature the devices lack.
 */
package com.galvemex.mobilesdk.services.configuration

import android.app.Application
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The configuration service the SDK hands out for a paired (simulated) binaural pair. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationServiceJobTest {
    /**
     * Nullable so that tearDown disposes a rig only when a test created one. Each test stores its
     * rig here, so a failed assertion still releases the SDK and its handler thread.
     */
    private var rig: SdkWithSimulatedPair? = null

    @After
    fun tearDown() {
        rig?.dispose()
    }

    @Test
    fun autoOnIsReadFromThePairAndEnabledOnIt() {
        val rig = SdkWithSimulatedPair("AUTO_ON").also { rig = it }
        val devices = rig.pairBoth()
        val service = rig.sdk.getConfigurationService(devices)
        @Suppress("DEPRECATION") val autoOn = service.autoOn

        // A Success from start only means the service is running. The device values arrive later,
        // so they are awaited separately.
        assertTrue(rig.result<Unit> { service.start(it, null) } is AsyncResult.Success)
        // the running service reads the setting of both devices (off on the simulated pair)
        rig.await(autoOn.states) { it == devices.associateWith { AutoOnState.DISABLED } }

        assertTrue(rig.result<Unit> { autoOn.enable(it) } is AsyncResult.Success)
        rig.await(autoOn.states) { it == devices.associateWith { AutoOnState.ENABLED } }
    }

    @Test
    fun tapSensitivityIsRefusedBeforeStartAndOnDevicesWithoutDoubleTapControl() {
        val rig = SdkWithSimulatedPair("TAP_SENSITIVITY, BOOT_TIMESTAMP").also { rig = it }
        val devices = rig.pairBoth()
        val left = devices.single { it.bluetoothName == "HD-Left" }
        val service = rig.sdk.getConfigurationService(devices)

        // Sent before start, so the service refuses it with InvalidState.
        val beforeStart = rig.result<Unit> { service.tapSensitivity.update(left, TapSensitivity.LOW, it) }
        assertTrue(((beforeStart as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.InvalidState)

        rig.result<Unit> { service.start(it, null) }
        rig.await(service.serviceState) { it == ServiceState.RUNNING }
        // Boot timestamp is one of the listed features. Waiting until both devices report it
        // SUPPORTED shows the feature reading has finished, so the tap sensitivity states read
        // next are final and not the initial ones.
        rig.await(service.bootTimestamp.featureStates) { it == devices.associateWith { DeviceFeatureState.SUPPORTED } }
        // tap sensitivity rests on double tap control, which these devices lack
        assertEquals(devices.associateWith { DeviceFeatureState.NOT_SUPPORTED }, service.tapSensitivity.featureStates.value)
        val unsupported = rig.result<Unit> { service.tapSensitivity.update(left, TapSensitivity.LOW, it) }
        assertTrue(((unsupported as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.Unsupported)
    }
}
