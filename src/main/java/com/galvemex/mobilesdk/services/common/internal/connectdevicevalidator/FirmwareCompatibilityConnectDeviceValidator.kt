/*
 * Checks whether a set of paired devices may connect together by comparing their firmware
 * compatibility definitions. validate asks areDevicesCompatible for a verdict and turns it into a
 * Result. A compatible set gives Success, an incompatible one gives a ConnectionFailure on the
 * set's first device, and any exception gives InvalidArgument. Sets with a bimodal device skip the
 * check.
 */
package com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator

import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.infodata.InfoDataProvider
import com.galvemex.mobilesdk.common.internal.joinBySerialNumber
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.Result

/**
 * Validator performing a firmware compatibility check for given set of devices
 */
internal class FirmwareCompatibilityConnectDeviceValidator(
    private val devices: Set<PairedDevice>,
    private val logger: Logger,
    private val infoDataProvider: InfoDataProvider
) : ConnectDeviceValidator {

    override fun validate(): Result<Unit, SMError> {
        logger.debug(TAG, "Validating firmware compatibility of devices: ${devices.joinBySerialNumber()}")

        try {
            val areDevicesCompatible = areDevicesCompatible(devices)
            if (!areDevicesCompatible) {
                logger.debug(TAG, "Firmware validation failure, reason: firmware of the devices not compatible.")
                // With an empty set the distinct count below is 0, so this branch runs and first()
                // throws NoSuchElementException, which the catch turns into InvalidArgument.
                return Result.Failure(
                    SMError.ConnectionFailure(
                        device = devices.first(),
                        reason = ConnectionFailureReason.IncompatibleFirmwareVersions()
                    )

                )
            }
            logger.debug(TAG, "Devices firmwares are compatible.")
            return Result.Success(Unit)
        } catch (e: Exception) {
            logger.debug(TAG, "Validating firmware compatibility exception: ${e.message}")
            // A null exception message falls back to the generic text.
            return Result.Failure(
                SMError.InvalidArgument(
                    reason = InvalidArgumentReason.InvalidArgument(
                        e.message ?: "One or more devices not supported or internal db error occurred."
                    )
                )
            )
        }

    }

    private fun areDevicesCompatible(devices: Set<PairedDevice>): Boolean {
        // Assume BIMODAL devices are always compatible
        logger.debug(TAG, "Validating firmware compatibility for: ${devices.joinBySerialNumber()}")
        if (devices.any { it.hearingSystemType == HearingSystemType.BIMODAL }) {
            logger.debug(TAG,
                "Validating firmware compatibility for: ${
                    devices.associate { it.serialNumber to it.hearingSystemType }
                }")
            return true
        }

        val compatibilityDefinitions = devices.map { device ->
            val productId = device.productId
            // This is null when mcDevice or descriptor is missing or the string fails to parse as
            // a ProductId.
            val baseProductId = device.mcDevice?.descriptor?.baseProductId?.toProductId()?.firmwareVersion?.toString()
            infoDataProvider.getCompatibilityDefinition(productId, baseProductId)
        }
        logger.debug(TAG, "compatibilityDefinitions: $compatibilityDefinitions")
        // Versions 3 and 3 give one distinct value and pass, while 3 and 4 give two and fail. Two
        // null definitions count as compatible, but a null and a 3 do not.
        val areFirmwareCompatible = compatibilityDefinitions
            .map { it?.binauralHiCompatibilityVersion }
            .distinct()
            .count() == 1
        logger.debug(TAG, "areFirmwareCompatible: $areFirmwareCompatible")
        return areFirmwareCompatible

    }

    /**
     * A malformed id becomes null instead of aborting validation.
     */
    private fun String.toProductId() = try {
        ProductId(this)
    } catch (e: Exception) {
        null
    }
}
