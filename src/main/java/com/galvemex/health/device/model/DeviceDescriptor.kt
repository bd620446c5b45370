/*
 * Device identity, which HCHealthDevice reads one field at a time.
 */
package com.galvemex.health.device.model

import com.galvemex.health.model.Side

data class DeviceDescriptor(
    val serialNumber: String,
    val side: Side,
    val product: DeviceProduct,
    val crosIdentification: CrosIdentification,
)
