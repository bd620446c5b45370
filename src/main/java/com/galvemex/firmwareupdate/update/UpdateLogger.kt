/*
 * Builds the log lines for a device's firmware update and sends them through the injected
 * LogService, using debug, info or error level per event. Every line starts with a tag holding the
 * device id, so lines from updates on several devices can be told apart. The methods only format
 * text: the facts a message states, such as how two versions compare, come from whoever calls
 * them, and the only values read here are the device's descriptor state, version, id and
 * operational flag.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.extensions.id
import com.galvemex.firmwareupdate.extensions.isOperational
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.d
import com.galvemex.firmwareupdate.helpers.e
import com.galvemex.firmwareupdate.helpers.i
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.UpdateStage
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class UpdateLogger(
    private val logger: LogService,
) {
    /**
     * A device with id 7 gives lines starting "[7]Update:".
     */
    private fun logTag(device: FirmwareUpdateDevice) = "[${device.id}]Update:"

    /**
     * Progress is shown as a whole percent; for example, a numericProgress of 0.456 prints "45".
     */
    fun logNewStage(
        device: FirmwareUpdateDevice,
        stage: UpdateStage,
    ) = logger.d("${logTag(device)}(${toProgressString(stage.numericProgress)}%) New stage ${stage.name}")

    fun logUpdateProcessStart(
        device: FirmwareUpdateDevice,
    ) {
        // An update state that is not complete means an earlier run stopped part way, so the log
        // says "Resuming" rather than "Starting".
        val verb = when (device.descriptor.updateState.isCompletedState) {
            false -> "Resuming"
            true -> "Starting"
        }
        logger.i("${logTag(device)} $verb update from state ${device.descriptor.updateState}")
    }

    fun logUpdateProcessFinished(
        device: FirmwareUpdateDevice,
        duration: Duration,
    ) {
        // Fractions of a second are dropped first; for example, 90.7 seconds prints as "1m 30s".
        logger.i("${logTag(device)} Finished update in ${duration.inWholeSeconds.toDuration(DurationUnit.SECONDS)}")
    }

    fun logRetrievingBootLevel(device: FirmwareUpdateDevice) {
        logger.d("${logTag(device)} Retrieving HI BootLevel")
    }

    fun logConnectionInSameBootLevelAsHi(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
    ) {
        // Every boot level other than ConnectivityLevel is reported as "Fully Booted".
        val level = when (bootLevel) {
            is ConnectivityLevel -> "Connectivity"
            else -> "Fully Booted"
        }
        logger.d("${logTag(device)} Connecting in $level level")
    }

    fun logFirmwareCanBeApplied(device: FirmwareUpdateDevice, newVersion: String) {
        // Only the message is picked here: an operational device is described as upgrading from a
        // lower version, and a non-operational (interrupted) one as re-applying the same version.
        // The version comparison itself happens in the caller.
        when (device.isOperational) {
            true -> logger.d(
                "${logTag(device)} New firmware can be applied (Device is not in interrupted " +
                    "state and current version (${device.descriptor.version}) is lower than new " +
                    "version ($newVersion)",
            )
            false -> logger.d(
                "${logTag(device)} New firmware can be applied (Device is in interrupted " +
                    "state and current version (${device.descriptor.version}) is the " +
                    "same as the new version ($newVersion)",
            )
        }
    }

    fun logFirmwareCannotBeApplied(device: FirmwareUpdateDevice, newVersion: String) {
        // Mirrors logFirmwareCanBeApplied, with the same branch on isOperational, but logs at
        // error level.
        when (device.isOperational) {
            true -> logger.e(
                "${logTag(device)} New firmware can NOT be applied (Device is not in interrupted " +
                    "state but current version (${device.descriptor.version}) is equal or bigger " +
                    "than new version ($newVersion)",
            )
            false -> logger.e(
                "${logTag(device)} New firmware can NOT be applied (Device is in interrupted " +
                    "state but current version (${device.descriptor.version}) is not the same as " +
                    "the new version ($newVersion)",
            )
        }
    }

    fun logStepStarted(device: FirmwareUpdateDevice, requiredState: DeviceUpdateState) {
        logger.d("${logTag(device)} $requiredState started")
    }

    fun logStepFinished(device: FirmwareUpdateDevice, requiredState: DeviceUpdateState) {
        logger.d("${logTag(device)} $requiredState finished")
    }

    fun logStepSkipped(device: FirmwareUpdateDevice, requiredState: DeviceUpdateState) {
        logger.d("${logTag(device)} $requiredState skipped")
    }

    fun logSetIdentificationFailed(device: FirmwareUpdateDevice, failure: Throwable) {
        // The full stack trace goes into the log, so one failure can span many lines.
        logger.e("${logTag(device)} Writing the descriptor to the device with error: ${failure.stackTraceToString()}")
    }

    fun logWritingMemoryFailed(device: FirmwareUpdateDevice, error: Throwable) {
        logger.e("${logTag(device)} Writing to memory failed with error: ${error.stackTraceToString()}")
    }

    private fun toProgressString(
        progress: Float,
    ): String = (progress * 100).toInt().toString()
}
