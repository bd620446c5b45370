/*
 * Holds a product identifier split into a device type and a version.
 */
package com.galvemex.firmwareupdate.helpers

internal data class ProductId(val deviceType: String, val version: String)
