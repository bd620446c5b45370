/*
 * Tests that an update configuration refuses battery minimums below fixed thresholds, and that
 * RequirementsValidator judges the phone's battery and the devices' trial status. The
 * configuration helper builds a full UpdateConfiguration in which only the two minimums vary, and
 * the refusal surfaces as an exception thrown during construction. The phone check returns
 * per-device Results keyed by device name. The trial check reads each device's IDENTIFICATION
 * object and returns a Result mapping serial number to a trial flag.
 */
package com.galvemex.firmwareupdate.requirements

import com.galvemex.firmwareupdate.TestFirmwareUpdateDevice
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.NetworkType
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.requirements.battery.PhoneBatteryRequirementValidator
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** An update's requirements: battery thresholds, the phone's battery, trial devices. */
class UpdateRequirementsTest {

    /**
     * Every other argument is fixed, so any exception thrown here comes from the two minimums.
     */
    private fun configuration(minMobile: Float, minHi: Float) = UpdateConfiguration(
        repoType = UpdateConfiguration.RepositoryType.Remote(
            UpdateConfiguration.BackendConfiguration(URL("http://127.0.0.1:9/"), "key", "agent") { }
        ),
        minMobileBatteryPercentage = minMobile,
        minHiBatteryPercentage = minHi,
        languageCode = "en",
        currentMobileBatteryPercentage = { 50f },
        networkType = { NetworkType.Wifi },
    )

    @Test
    fun batteryMinimumsBelowTheLowestAllowedAreRefused() {
        configuration(minMobile = 20f, minHi = 10f) // the lowest allowed pass
        try {
            // Only the phone minimum is invalid here, since 50% for the device is fine, so the
            // caught error must be the mobile one, and it carries the configured threshold
            // constant.
            configuration(minMobile = 15f, minHi = 50f)
            fail("a mobile minimum of 15% must be refused")
        } catch (e: FirmwareUpdateError.MinMobileBatteryPercentageBelowThreshold) {
            assertEquals(UpdateConfiguration.MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD, e.threshold)
        }
        try {
            // This mirrors the case above: a valid phone minimum and a device minimum of 5%
            // isolate the hearing device check.
            configuration(minMobile = 50f, minHi = 5f)
            fail("a hearing device minimum of 5% must be refused")
        } catch (e: FirmwareUpdateError.MinHiBatteryPercentageBelowThreshold) {
            assertEquals(UpdateConfiguration.MIN_HI_BATTERY_PERCENTAGE_THRESHOLD, e.threshold)
        }
    }

    @Test
    fun aPhoneBatteryBelowTheMinimumRefusesTheUpdate() {
        // With a 40% phone minimum and a phone at 35%, the phone check must fail, since 35 < 40.
        val validator = RequirementsValidator(
            minHiBatteryPercentage = 30f,
            minMobileBatteryPercentage = 40f,
            currentMobileBatteryPercentage = { 35f },
        )
        // The mobile entry is a Result whose failure is DeviceConditionsUnsuitable, and its info
        // maps device name to condition to state.
        val result = validator.checkPhoneRequirements()[PhoneBatteryRequirementValidator.MOBILE_DEVICE]!!
        val error = result.exceptionOrNull() as FirmwareUpdateError.DeviceConditionsUnsuitable
        assertEquals(
            ConditionState.FAILED,
            error.info[PhoneBatteryRequirementValidator.MOBILE_DEVICE]!![Condition.MobileBatteryLevel]
        )

        // The arguments are positional, in the same order as above. A phone at exactly 40% against
        // a 40% minimum passes, so the comparison accepts equality, and the success value maps
        // each checked condition to its state.
        val charged = RequirementsValidator(30f, 40f) { 40f }.checkPhoneRequirements()
        assertEquals(
            mapOf(Condition.MobileBatteryLevel to ConditionState.PASSED),
            charged[PhoneBatteryRequirementValidator.MOBILE_DEVICE]!!.getOrThrow()
        )
    }

    /**
     * Builds a 124-byte identification reply that is zero everywhere except index 59, which holds
     * the flexMode value each trial case varies.
     */
    private fun identification(flexMode: UByte) = UByteArray(124).also { it[59] = flexMode }

    @Test
    fun trialDevicesAreFoundAndAnUnreadableIdentificationIsRefused() = runBlocking {
        val validator = RequirementsValidator(30f, 40f) { 100f }
        // flexMode 2 makes a device a trial device and flexMode 1 does not, and the flags come
        // back keyed by serial number.
        val demo = TestFirmwareUpdateDevice("L1", mapOf(HPReadCommandId.IDENTIFICATION to identification(2u)))
        val standard = TestFirmwareUpdateDevice("R1", mapOf(HPReadCommandId.IDENTIFICATION to identification(1u)))

        val trial = validator.checkTrialRequirements(listOf(demo, standard)).getOrThrow()
        assertTrue(trial["L1"]!!)
        assertFalse(trial["R1"]!!)

        // A 10-byte reply has no index 59, so the whole call fails instead of returning R1's flag,
        // and the Generic error lists only the unreadable device S1.
        val short = TestFirmwareUpdateDevice("S1", mapOf(HPReadCommandId.IDENTIFICATION to UByteArray(10)))
        val refused = validator.checkTrialRequirements(listOf(standard, short)).exceptionOrNull()
        assertTrue(refused is FirmwareUpdateError.Generic)
        assertEquals(listOf("S1"), (refused as FirmwareUpdateError.Generic).serialNumberList)

        // A flexMode of 9, neither 1 nor 2, also makes the call fail.
        val unknownFlex = TestFirmwareUpdateDevice("U1", mapOf(HPReadCommandId.IDENTIFICATION to identification(9u)))
        assertTrue(validator.checkTrialRequirements(listOf(unknownFlex)).isFailure)
    }
}
