/*
 * Product type and versions, surfaced by HCHealthDevice as productKey and its version properties.
 */
package com.galvemex.health.device.model

data class DeviceProduct(
    val type: String,
    val version: String,
    val baseVersion: String,
)
