/*
 * Holds a device's settings context and derives a stable UUID from it. toString joins the
 * properties into one lowercase, comma-separated string with underscores removed. sha1 hashes that
 * string with SHA-1, renders the digest as hex, and passes the hex to Uuid5Generator as the name.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.Uuid5Generator

import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * Summary of the device's settings context.
 */
data class ContextInfo(
    val serialNumber: String,
    val binauralGroupId: UInt?,
    val side: Side,
    val hearingSystemType: HearingSystemType,
    val fittingType: FittingType,
    val productId: ProductId,
    val distributor: Distributor,
    val privateLabel: PrivateLabel
) {
    /**
     * UUID derived from a SHA-1 hash of all properties of the [ContextInfo] instance.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    val sha1: UUID by lazy {
        // Hashes the custom toString below, so any change to its field order or normalisation
        // changes every derived UUID.
        val thisString = toString().encodeToByteArray()
        val digest = MessageDigest.getInstance("SHA-1")
        val hash = digest.digest(thisString)
        val uuidString = hash.toHexString()
        Uuid5Generator.generate(name = uuidString)
    }

    /**
     * A null binauralGroupId becomes an empty field, so the later fields keep their positions in
     * the joined string.
     */
    override fun toString(): String =
        listOf(
            serialNumber,
            binauralGroupId ?: "",
            side,
            hearingSystemType,
            fittingType,
            productId,
            distributor,
            privateLabel
        ).joinToString(",").replace("_", "").lowercase(Locale.ROOT)

    /**
     * toUByte makes negative bytes print as 00 to ff, and padStart keeps two digits per byte; for
     * example -1 gives ff and 10 gives 0a, so a 20-byte SHA-1 digest becomes 40 characters.
     */
    private fun ByteArray.toHexString(): String = joinToString("") { it.toUByte().toString(16).padStart(2, '0') }
}
