/*
 * Holds the one-byte version stored at offset 88, which the companion marks as present from format
 * 1.1 until its removal in 2.0. from and insertTo convert that byte through VersionParser in both
 * directions.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.VersionParser
import kotlin.UByteArray

internal data class SamVersionV1(val version: Version) {
    companion object : Descriptor {
        override val beginIndex: Index = 88
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 1)
        override val removedIn: Version = Version(2, 0)
        internal fun from(data: UByteArray): SamVersionV1 {
            return SamVersionV1(VersionParser(data, beginIndex).version)
        }
    }

    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = VersionParser.toUByte(version)
    }
}
