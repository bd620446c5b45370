package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor

/**
 * Descriptor to identify the RC connected device.
 */
data class DeviceDescriptor(
        val mainBrand: DeviceMainBrand,
        val productId: String,
        val baseProductId: String?,
        val privateLabel: DevicePrivateLabel,
        val serialNr: String,
        val contraSerialNr: String?,
        val binauralGroupId: Int?,
        val samMajorVersion: Int,
        val samMinorVersion: Int,
        val side: Side,
        val crosSide: CrosSide
)
