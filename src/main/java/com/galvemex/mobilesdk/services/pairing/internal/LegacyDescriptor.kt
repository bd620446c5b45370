package com.galvemex.mobilesdk.services.pairing.internal

import kotlinx.serialization.Serializable

/**
 * Legacy device descriptor fields. [contraSerialNumber] and [binauralGroupId]
 * are optional when decoding and fall back to their defaults.
 */
@Serializable
internal data class LegacyDescriptor(
    val serialNumber: String,
    val mainBrand: UByte,
    val privateLabel: UByte,
    val deviceLabel: String,
    val deviceOptions: UByte,
    val productId: String,
    val baseProductId: String,
    val updateState: UByte,
    val fittingSide: UByte,
    val contraSerialNumber: String = "",
    val binauralGroupId: Int = 0,
    val samMajorVersion: Int,
    val samMinorVersion: Int,
    val fittingType: UByte,
    val distributor: UByte,
    val hearingSystemType: UByte,
    val crosIdentification: UByte,
)
