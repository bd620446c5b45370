/*
 * Reads each device's identification block on the given dispatcher and reports, per serial number,
 * whether its flex mode byte marks it as demo. Each device's failure is turned into an error value
 * rather than thrown, so checkRequirement can return the first failure or a complete map of serial
 * numbers to flags.
 */
package com.galvemex.firmwareupdate.requirements.device

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.errors.ValidationError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.HPReadCommandId
import kotlin.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class TrialDeviceRequirementValidator(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun checkRequirement(devices: Collection<FirmwareUpdateDevice>): Result<Map<String, Boolean>> {
        val jobs = devices.map { device: FirmwareUpdateDevice ->
            withContext(dispatcher) {
                async { isTrialDevice(device) }
            }
        }
        val results = jobs.awaitAll()
        // When several devices fail, only the error of the earliest device in input order is
        // returned and the rest are dropped.
        val error = results.mapNotNull { it.second }.firstOrNull()
        return if (error != null) {
            Result.failure(error)
        } else {
            // If two devices share a serial number, toMap keeps the later pair.
            Result.success(results.mapNotNull { it.first }.toMap())
        }
    }

    private suspend fun isTrialDevice(device: FirmwareUpdateDevice): Pair<Pair<String, Boolean>?, FirmwareUpdateError?> {
        return try {
            Pair(parseDemoMode(device), null)
        } catch (throwable: Throwable) {
            Pair(
                null, throwable.toFirmwareUpdateError(
                    "Failed to read trial device flag",
                    device
                )
            )
        }
    }

    private suspend fun parseDemoMode(device: FirmwareUpdateDevice): Pair<String, Boolean> {
        val identification = device.readHp(HPReadCommandId.IDENTIFICATION).getOrThrow()
        // The block must be exactly 124 bytes, so that index 59 holds the flex mode byte.
        if (identification.size != IDENTIFICATION_LENGTH) throw ValidationError("Length of identification is invalid ${identification.size}")
        val flexByte = identification[FLEX_MODE_BYTE_POSITION]
        val flexMode: FlexMode = FlexMode.from(flexByte)
            ?: throw ValidationError("Unknown flex byte $flexByte")

        // Only DEMO counts: byte 2 gives true, while TRIAL (3) gives false and an unknown value
        // such as 7 throws above.
        return Pair(device.serialNumber, flexMode == FlexMode.DEMO)
    }

    enum class FlexMode(val value: UByte) {
        UNDEFINED(0u),
        STANDARD(1u),
        DEMO(2u),
        TRIAL(3u),
        GENERIC(4u);

        companion object {
            /**
             * Returns null for any byte outside 0 to 4.
             */
            fun from(value: UByte): FlexMode? =
                FlexMode.entries.firstOrNull { it.value == value }
        }
    }

    private companion object {
        const val IDENTIFICATION_LENGTH: Int = 124
        const val FLEX_MODE_BYTE_POSITION: Int = 59
    }
}
