/*
 * ConnectionOperation variant whose only payload is a generated ConnectionDeviceObject.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.communicationtypes.generated.ConnectionDeviceObject

data class WriteConnectionObjectOperation(val connectionDeviceObject: ConnectionDeviceObject) : ConnectionOperation()
