package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Identifies the device's product
 *
 * @property productType Product Type of the device
 * @property productVersion Product Version of the device
 */
data class BaseProductId(val productType: ProductType, val productVersion: ProductVersion) {

    /**
     * Represent base product id as a string
     * @return base product id as string in the form of $productType;$productVersion
     */
    override fun toString() = "$productType;$productVersion"

    /**
     * Writes in place into a caller-owned array that must hold at least 58 bytes (42 + 16);
     * existing bytes outside 42..57 stay untouched.
     */
    internal fun insertTo(data: UByteArray) {
        // ProductType occupies bytes 42..53 and ProductVersion bytes 54..57, matching the offsets
        // used by from.
        productType.insertTo(data, beginIndex)
        // ProductVersion follows the 12 bytes of ProductType
        productVersion.insertTo(data, beginIndex + 12)
    }

    /**
     * Descriptor object for [BaseProductId]
     *
     * The descriptor describes at which position [BaseProductId] is encoded and how many bytes are used to encode the
     * information. The actual information is encoded in [ProductType] and [ProductVersion].
     */
    companion object: Descriptor {
        /**
         * The field spans bytes 42 to 57, 12 bytes of ProductType followed by 4 bytes of
         * ProductVersion.
         */
        override val beginIndex = 42
        override val length = 16
        override val introducedIn = Version(1, 0)
        override val removedIn = null

        /**
         * Convert data to [BaseProductId]
         *
         * @param data Array of data from which [BaseProductId] is extracted. The array's size must be at least 58
         *     bytes.
         * @return [BaseProductId] extracted from the given data
         */
        internal fun from(data: UByteArray): BaseProductId =
                BaseProductId(ProductType.from(data, beginIndex),
                              ProductVersion.from(data, beginIndex + 12))
    }
}
