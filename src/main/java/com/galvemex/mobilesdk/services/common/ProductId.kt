/*
 * Parses a string of the form hardwareType;firmwareVersion once, at construction. It throws
 * SMException with an InvalidArgument reason unless the split gives exactly two parts and the
 * first part is non-empty. The second part is turned into a Version. The data class compares and
 * hashes only id, while toString rebuilds the text from the parsed fields.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Version

data class ProductId(val id: String) {

    val hardwareType: String

    val firmwareVersion: Version

    init {
        // Example: "abc;1.2" splits into ["abc", "1.2"]. "abc" gives one part and "a;b;c" gives
        // three, and the size check rejects both.
        val productIdParts =
            id.split(PRODUCT_ID_DELIMITER)
        when {
            productIdParts.size != PRODUCT_ID_PARTS ->
                throw SMException(
                    SMError.InvalidArgument(
                        InvalidArgumentReason.InvalidArgument(
                            "Malformed productId: $id, expected $PRODUCT_ID_PARTS parts but received ${productIdParts.size}"
                        )
                    )
                )

            productIdParts[HARDWARE_TYPE_INDEX].isEmpty() ->
                throw SMException(
                    SMError.InvalidArgument(
                        InvalidArgumentReason.InvalidArgument(
                            "ProductId: $id is empty"
                        )
                    )
                )

            productIdParts.getOrNull(FIRMWARE_VERSION_INDEX) == null ->
                throw SMException(
                    SMError.InvalidArgument(
                        InvalidArgumentReason.InvalidArgument(
                            "ProductId: $id does not contain firmwareVersion"
                        )
                    )
                )
        }

        // These assignments run only after every check passes, so both indexes exist here.
        hardwareType = productIdParts[HARDWARE_TYPE_INDEX]
        firmwareVersion = Version(productIdParts[FIRMWARE_VERSION_INDEX])
    }

    override fun toString(): String {
        // Output comes from Version's string form, not from id, so it can differ from the input
        // text.
        return "$hardwareType$PRODUCT_ID_DELIMITER$firmwareVersion"
    }

    companion object {
        private const val PRODUCT_ID_DELIMITER = ";"
        private const val PRODUCT_ID_PARTS = 2
        private const val HARDWARE_TYPE_INDEX = 0
        private const val FIRMWARE_VERSION_INDEX = 1
    }
}
