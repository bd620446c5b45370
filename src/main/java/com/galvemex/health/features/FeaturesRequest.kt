/*
 * Holds a product key and versions for a lookup; baseProductVersion may be null.
 */
package com.galvemex.health.features

internal data class FeaturesRequest(
    val productKey: String,
    val productVersion: String,
    val baseProductVersion: String?
)
