/*
 * Sealed root type for GATT events, so a `when` over its subclasses can be exhaustive.
 */
package com.galvemex.mobilecore.bluetooth.gatt

sealed class GattEvent
