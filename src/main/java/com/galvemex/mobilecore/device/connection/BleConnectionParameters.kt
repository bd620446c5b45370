package com.galvemex.mobilecore.device.connection

/**
 * Must appear only once in AdvertisementData, field type 0x12.
 * Integer value with LSB first.
 * Range 0x0006 to 0x0C80, resolution is 1.25ms
 * Conversion: time = field value × 1.25 ms
 */

sealed class BleConnectionParameters(
    val connectionIntervalMin: UShort,
    val connectionIntervalMax: UShort,
    val latency: UShort = 0u,
    /**
     * Range 0x000A to 0x0C80, resolution is 10ms
     * Conversion: time = field value × 10ms
     */
    val supervisionTimeout: UShort = 5000u
) {
    /**
     * Serialises the four fields in declaration order, two bytes each with LSB first, giving 8
     * bytes; e.g. 0x0C80 becomes 0x80, 0x0C. Receivers rely on this order.
     */
    fun toUByteArray(): UByteArray {
        return connectionIntervalMin.toUByteArray() +
        connectionIntervalMax.toUByteArray() +
                latency.toUByteArray() +
                supervisionTimeout.toUByteArray()
    }

    /**
     * Prints raw field values, not milliseconds; multiply intervals by 1.25 and the timeout by 10
     * to get time.
     */
    override fun toString(): String =
        "BleConnectionParameters(connectionIntervalMin=$connectionIntervalMin, " +
                "connectionIntervalMax=$connectionIntervalMax, latency=$latency, " +
                "supervisionTimeout=$supervisionTimeout)"
}

/**
 * Little-endian split: 0x1234 yields [0x34, 0x12]. The shift goes through UInt because UShort has
 * no shift operator.
 */
internal fun UShort.toUByteArray(): UByteArray {
    val lsb = toUByte()
    val msb = (toUInt() shr 8).toUByte()
    return ubyteArrayOf(lsb, msb)
}
