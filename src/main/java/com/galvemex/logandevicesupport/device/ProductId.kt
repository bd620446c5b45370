/*
 * Holds a product ID with its version, written and parsed as ID;VERSION.
 */
package com.galvemex.logandevicesupport.device

data class ProductId(
    val id: String,
    val version: String
) {
    override fun toString(): String = "$id;$version"

    companion object {
        /**
         * Creates a ProductId instance from a product ID in string format.
         * E.g. 067-1234;1.2.3.4
         */
        fun fromString(productId: String): ProductId {
            val components = productId.split(";")
            // Exactly one ';' is allowed, so "a;b;c" or "a" throws; toString output round-trips
            // only when neither part holds ';'.
            if (components.size != 2) {
                throw IllegalArgumentException("productID not valid. Must be in format ID;VERSION (e.g. 067-1234;1.2.3.4)")
            }
            return ProductId(components[0], components[1])
        }
    }
}
