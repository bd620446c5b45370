package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * A product id containing the product type and product version in a combined way.
 *
 * See [ProductType] and [ProductVersion] for details.
 */
data class ProductId(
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
        // This fills bytes 26..37 with the type and 38..41 with the version, since the 16-byte
        // field is split at 12.
        productType.insertTo(data, beginIndex)
        // the product version follows the 12 bytes of the product type
        productVersion.insertTo(data, beginIndex + 12)
    }

    companion object : Descriptor {
        /**
         * The field spans indexes 26 to 41, which lies between the device options byte (23) and
         * the last permanent product id (60).
         */
        override val beginIndex: Int = 26
        override val length: Int = 16
        override val introducedIn: Version? = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the element located at [beginIndex] in [data] to a product id.
         * @param data the data as source for the conversion.
         * @return the product id
         */
        internal fun from(data: UByteArray): ProductId {
            val productType = ProductType.from(data, beginIndex)
            // This must use the same 12-byte offset as insertTo so that the two stay inverse.
            val productVersion = ProductVersion.from(data, beginIndex + 12)
            return ProductId(productType, productVersion)
        }
    }
}
