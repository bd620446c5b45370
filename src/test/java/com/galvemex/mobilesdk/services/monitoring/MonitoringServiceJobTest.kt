/*
 * Checks the monitoring service on a simulated pair whose product lists battery state and tap
 * sensitivity as features. After start, the per-device feature states published to observers must
 * match what the pair offers. A read must fail with InvalidState before start, and with
 * Unsupported for wearing time, which the pair lacks.
 */
package com.galvemex.mobilesdk.services.monitoring

import android.app.Application
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The monitoring service the SDK hands out for a paired (simulated) binaural pair. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonitoringServiceJobTest {
    private lateinit var rig: SdkWithSimulatedPair

    @Before
    fun setUp() {
        // A fresh SDK and pair for each test, with the same two features listed for both.
        rig = SdkWithSimulatedPair("BATTERY_STATE, TAP_SENSITIVITY")
    }

    @After
    fun tearDown() = rig.dispose()

    @Test
    fun startedServiceReportsWhatThePairedDevicesOfferToItsObservers() {
        val devices = rig.pairBoth()
        val service = rig.sdk.getMonitoringService(devices)

        assertTrue(rig.result<Unit> { service.start(it, null) } is AsyncResult.Success)
        rig.await(service.serviceState) { it == ServiceState.RUNNING }
        // the features the engine read for each added device reach the feature observers (until
        // then every device counts as offering none)
        rig.await(service.batteryStateDeviceFeature.featureStates) { it == devices.associateWith { DeviceFeatureState.SUPPORTED } }
        // Wearing time is awaited until it reports both devices, and then must be NOT_SUPPORTED on
        // each. rig.await returns the matching value, which is then compared.
        assertEquals(devices.associateWith { DeviceFeatureState.NOT_SUPPORTED },
            rig.await(service.wearingTime.featureStates) { it.size == 2 })
    }

    @Test
    fun readsAreRefusedBeforeStartAndForAFeatureThePairLacks() {
        val devices = rig.pairBoth()
        val service = rig.sdk.getMonitoringService(devices)

        // Read before start, so the service refuses it with InvalidState.
        val beforeStart = rig.result<Map<PairedDevice, WearingTime>> { service.wearingTime.read(it) }
        assertTrue(((beforeStart as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.InvalidState)

        rig.result<Unit> { service.start(it, null) }
        rig.await(service.serviceState) { it == ServiceState.RUNNING }
        // Waiting until battery state is SUPPORTED on both devices shows the feature reading has
        // finished. The Unsupported answer that follows therefore reflects the pair's features and
        // not the initial state.
        rig.await(service.batteryStateDeviceFeature.featureStates) { it == devices.associateWith { DeviceFeatureState.SUPPORTED } }
        val lacking = rig.result<Map<PairedDevice, WearingTime>> { service.wearingTime.read(it) }
        assertTrue(((lacking as AsyncResult.Failure).error as SMError.InvalidRequest).reason is InvalidRequestReason.Unsupported)
    }
}
