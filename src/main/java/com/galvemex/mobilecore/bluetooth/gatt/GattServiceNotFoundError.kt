/*
 * Error type that carries the UUID of a GATT service that was not found.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import java.util.UUID

internal data class GattServiceNotFoundError(val serviceUUID: UUID) :
    GattError("Service $serviceUUID not found")
