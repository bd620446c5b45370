/*
 * Feeds engine results, keyed by serial number, straight into MonitoringDelegateImpl and checks
 * what its waiting callbacks receive. setUp pairs a simulated pair, registers both devices as
 * monitored and adds two tap-sensitivity callbacks, so each read is expected to answer twice. A
 * device fails when its response carries the error flag or when its known feature list lacks tap
 * sensitivity.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOTapSensitivity
import com.galvemex.monitoring.MOWearingtime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** How the monitoring delegate folds the engine's per-device answers into one result for every waiting caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonitoringDelegateRulesTest {
    private lateinit var rig: SdkWithSimulatedPair
    private lateinit var left: PairedDevice
    private lateinit var right: PairedDevice
    /**
     * JUnit makes a new instance for each test, so callbacks and feature lists never carry over
     * between tests.
     */
    private val delegate = MonitoringDelegateImpl(Handler(Looper.getMainLooper()))
    private val answers = mutableListOf<AsyncResult<Map<PairedDevice, TapSensitivity>, SMError>>()

    @Before
    fun setUp() {
        rig = SdkWithSimulatedPair("TAP_SENSITIVITY")
        // Sorting by serial number fixes which device is called left. The destructuring throws
        // IndexOutOfBoundsException if fewer than two devices come back.
        rig.pairBoth().sortedBy { it.serialNumber }.let { (l, r) -> left = l; right = r }
        // Results name devices only by serial number, so the delegate needs this map to turn them
        // into PairedDevice keys.
        delegate.setMonitoredDevices(mapOf(left.serialNumber to left, right.serialNumber to right))
        repeat(2) { delegate.addReadTapSensitivityCallback { answers.add(it) } }
    }

    @After
    fun tearDown() = rig.dispose()

    /**
     * Right always reports LOW without error, so only the left side varies between tests.
     */
    private fun read(leftHasError: Boolean) = delegate.didReadTapSensitivity(mapOf(
        left.serialNumber to MODeviceTapSensitivityResponse(left.serialNumber, MOTapSensitivity.HIGH, leftHasError),
        right.serialNumber to MODeviceTapSensitivityResponse(right.serialNumber, MOTapSensitivity.LOW, false),
    ))

    @Test
    fun twoFailingDevicesGiveEveryCallerOneMultipleErrorAndEndTheRead() {
        // the right side's feature list is known and lacks tap sensitivity; the left side answers with an error
        delegate.devicesFeatures = mapOf(
            left to MODeviceFeature(left.serialNumber, arrayListOf(MOFeature.TAP_SENSITIVITY)),
            right to MODeviceFeature(right.serialNumber, arrayListOf()),
        )
        // Right carries no error flag, so only its feature list can make it fail.
        read(leftHasError = true)

        assertEquals(2, answers.size)
        // Errors follow device order: left's internal error comes first, then right's unsupported
        // request.
        val errors = ((answers[0] as AsyncResult.Failure).error as SMError.MultipleErrors).errors
        assertTrue(errors[0] is SMError.InternalError)
        assertTrue((errors[1] as SMError.InvalidRequest).reason is InvalidRequestReason.Unsupported)
        assertFalse(delegate.isReadingTapSensitivity())
    }

    @Test
    fun devicesWhoseFeaturesAreNotKnownYetAreAnsweredAsSupporting() {
        // With devicesFeatures unset, neither side can be judged unsupported.
        read(leftHasError = false)

        assertEquals(AsyncResult.Success<Map<PairedDevice, TapSensitivity>, SMError>(
            mapOf(left to TapSensitivity.HIGH, right to TapSensitivity.LOW)), answers[0])
        assertEquals(answers[0], answers[1])
    }

    @Test
    fun addCallersHearOfEachSideUntilThePairIsAddedAndAWaitingWearingTimeReadIsStillAnswered() {
        val added = mutableListOf<AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>>()
        val wearing = mutableListOf<AsyncResult<Map<PairedDevice, WearingTime>, SMError>>()
        delegate.addAddDeviceResultCallback { added.add(it) }
        delegate.addReadWearingTimeResultCallback { wearing.add(it) }
        // the engine reports each side on its own, then a later add of the right side
        listOf(left, right, right).forEach {
            // After left and right have each reported, the repeated right report is expected not
            // to reach the callback, which leaves two answers.
            delegate.didAddDevice(mapOf(it.serialNumber to MODeviceResult(it.serialNumber, false, null)))
        }
        // Only the left side's wearing time arrives, yet one answer is still expected.
        delegate.didReadWearingtime(mapOf(left.serialNumber to MOWearingtime(60, Date(0), false)))

        assertEquals(2, added.size)
        assertEquals(1, wearing.size)
    }
}
