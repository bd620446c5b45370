/*
 * Common base for GATT failures; the optional reason becomes the Exception message.
 */
package com.galvemex.mobilecore.bluetooth.gatt

sealed class GattError(reason: String? = null) : Exception(reason)
