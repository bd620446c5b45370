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
    private var rig: SdkWithSimulatedPair? = null

    @After
    fun tearDown() {
        rig?.dispose()
    }

    @Test
    fun tapSensitivityWrittenToOneSideIsReadBack() {
        val rig = SdkWithSimulatedPair("TAP_SENSITIVITY, DOUBLE_TAP_CONTROL").also { rig = it }
        val devices = rig.pairBoth()
        val left = devices.single { it.bluetoothName == "HD-Left" }
        val service = rig.sdk.getConfigurationService(devices)
        // the service reads the settings when it runs, if by then the devices' features are known
        rig.await(service.tapSensitivity.featureStates) { it == devices.associateWith { DeviceFeatureState.SUPPORTED } }

        assertTrue(rig.result<Unit> { service.start(it, null) } is AsyncResult.Success)
        rig.await(service.serviceState) { it == ServiceState.RUNNING }
        rig.await(service.tapSensitivity.states) { it.size == 2 }

        assertTrue(rig.result<Unit> { service.tapSensitivity.update(left, TapSensitivity.HIGH, it) } is AsyncResult.Success)
        // the write makes the service read the devices again
        val states = rig.await(service.tapSensitivity.states) { it[left] == TapSensitivity.HIGH }
        assertEquals(TapSensitivity.MEDIUM, states[devices.single { it != left }])
    }

    @Test
    fun tapSensitivityIsRefusedBeforeStartAndOnDevicesWithoutDoubleTapControl() {
        val rig = SdkWithSimulatedPair("TAP_SENSITIVITY, BOOT_TIMESTAMP").also { rig = it }
        val devices = rig.pairBoth()
        val left = devices.single { it.bluetoothName == "HD-Left" }
        val service = rig.sdk.getConfigurationService(devices)

        val beforeStart = rig.result<Unit> { service.tapSensitivity.update(left, TapSensitivity.LOW, it) }
        assertTrue(((beforeStart as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.InvalidState)

        rig.result<Unit> { service.start(it, null) }
        rig.await(service.serviceState) { it == ServiceState.RUNNING }
        rig.await(service.bootTimestamp.featureStates) { it == devices.associateWith { DeviceFeatureState.SUPPORTED } }
        // tap sensitivity rests on double tap control, which these devices lack
        assertEquals(devices.associateWith { DeviceFeatureState.NOT_SUPPORTED }, service.tapSensitivity.featureStates.value)
        val unsupported = rig.result<Unit> { service.tapSensitivity.update(left, TapSensitivity.LOW, it) }
        assertTrue(((unsupported as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.Unsupported)
    }
}
