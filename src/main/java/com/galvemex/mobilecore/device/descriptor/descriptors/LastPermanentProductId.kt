package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * A product id containing the product type and product version in a combined way
 *
 * See [ProductId] for details.
 */
data class LastPermanentProductId(
    /**
     * The product type.
     */
    val productType: ProductType,
    /**
     * The product version.
     */
    val productVersion: ProductVersion
) {
    override fun toString(): String =
        "$productType;$productVersion"

    /**
     * Inserts the product id into the given byte array at [beginIndex].
     * @param data the target byte array
     */
    internal fun insertTo(data: UByteArray) {
        // The 16-byte field at index 60 holds a 12-byte product type (60..71) followed by a 4-byte
        // product version (72..75).
        productType.insertTo(data, beginIndex)
        // the product version follows the 12 bytes of the product type
        productVersion.insertTo(data, beginIndex + 12)
    }

    companion object : Descriptor {
        /**
         * This uses the same layout as ProductId but starts at 60 instead of 26; insertTo and from
         * must stay in step with the 12-byte split.
         */
        override val beginIndex: Int = 60
        override val length: Int = 16
        override val introducedIn: Version? = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the element located at [beginIndex] in [data] to a product id.
         * @param data the data as source for the conversion.
         * @return the product id
         */
        internal fun from(data: UByteArray): LastPermanentProductId {
            val productType = ProductType.from(data, beginIndex)
            // The offset of 12 must match the size that ProductType occupies, or the version would
            // be read from the wrong bytes.
            val productVersion = ProductVersion.from(data, beginIndex + 12)
            return LastPermanentProductId(productType, productVersion)
        }
    }
}
