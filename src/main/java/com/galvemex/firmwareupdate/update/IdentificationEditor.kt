/*
 * Reads and edits a device identification block in place: one state byte, a dotted version, and a
 * base product id made of a space-padded type and a version, each at a fixed byte offset. Every
 * apply method wraps its work in runCatching, so a bad input or an out-of-range index comes back
 * as a failed Result instead of a thrown exception. Edits go into the same array passed to the
 * constructor, so bytes at other offsets keep their values.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.firmwareupdate.errors.UpdateError
import com.galvemex.firmwareupdate.helpers.ProductIdParser
import com.galvemex.firmwareupdate.model.DeviceUpdateState

internal data class IdentificationEditor(
    private val identification: UByteArray,
) {
    /**
     * Gives null when the array is shorter than 77 bytes or when no DeviceUpdateState has a value
     * equal to that byte (read as 0..255).
     */
    fun readDeviceState(): DeviceUpdateState? =
        identification.getOrNull(STATE_POSITION)?.toInt()
            ?.let { current -> DeviceUpdateState.entries.firstOrNull { it.value == current } }

    fun applyDeviceSate(
        state: DeviceUpdateState,
    ): Result<Unit> = runCatching {
        if (STATE_POSITION >= identification.size) {
            throw UpdateError.InvalidConfig("Invalid statePosition: $STATE_POSITION")
        }
        // Only the low 8 bits of the state value are stored.
        identification[STATE_POSITION] = state.value.toUByte()
    }

    fun applyVersion(
        version: String,
    ): Result<Unit> = runCatching {
        identification.applyVersionToByteArray(
            initPosition = VERSION_INFO_POSITION,
            version = version,
        )
    }

    fun applyBaseProductId(
        baseProductId: String,
    ): Result<Unit> = runCatching {
        // The device type bytes are written before the version is checked, so a failing version
        // leaves the new type bytes in place.
        val productId = ProductIdParser.parseProductId(baseProductId)
            ?: throw UpdateError.InvalidConfig("Invalid ProductId format for $baseProductId")
        // Padding is based on the UTF-8 byte length of the device type
        val requiredPadding = MAX_PRODUCT_TYPE_LENGTH - productId.deviceType.toByteArray().toUByteArray().size
        val productTypeWithPadding = " ".repeat(requiredPadding) +
            productId.deviceType
        productTypeWithPadding.toByteArray().toUByteArray()
            .forEachIndexed { index, byte ->
                identification[BASE_PRODUCT_TYPE_START_POSITION + index] = byte
            }
        identification.applyVersionToByteArray(
            initPosition = BASE_PRODUCT_VERSION_START_POSITION,
            version = productId.version,
        )
    }

    fun toUByteArray(): UByteArray = identification.toUByteArray()

    private fun UByteArray.applyVersionToByteArray(
        initPosition: Int,
        version: String,
    ): UByteArray {
        // For "2.10.3" this gives [2, 10, 3], written one byte each at initPosition,
        // initPosition+1 and initPosition+2.
        val numbers = version.split(".")
            .map { it.toIntOrNull() }

        when {
            // The whole version must fit: "2.10.3" at offset 38 needs at least 41 bytes.
            size < initPosition || size < numbers.size + initPosition ->
                throw UpdateError.Write("Unexpected identification size: $size")
            // Any non-numeric or empty part, as in "2.x" or "2..3", rejects the whole version
            // before a byte is written.
            numbers.any { it == null } ->
                throw UpdateError.InvalidConfig("version $version components cannot be parsed to int")
            else -> numbers.filterNotNull()
        }.map { it.toUByte() }
            .forEachIndexed { index, number ->
                this[index + initPosition] = number
            }

        return this
    }

    companion object {
        /**
         * modifying existing byte array instead of instantiating a new one to keep the extra entries that
         * are not updatable via the properties used in this class (statePosition, versionInfoPosition).
         */
        private const val STATE_POSITION = 76
        /**
         * A version with up to four parts stays within 38..41, just before the product type field
         * at 42.
         */
        private const val VERSION_INFO_POSITION = 38
        private const val BASE_PRODUCT_TYPE_START_POSITION = 42
        /**
         * The product version starts right after the 12-byte type field (42 + 12).
         */
        private const val BASE_PRODUCT_VERSION_START_POSITION = 54
        private const val MAX_PRODUCT_TYPE_LENGTH = 12
    }
}
