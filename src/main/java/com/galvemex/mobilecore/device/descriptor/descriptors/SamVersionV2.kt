/*
 * Holds the one-byte version at offset 78, marked as introduced in format 2.0 with no removal.
 * That matches the point where SamVersionV1's offset-88 field is removed. VersionParser converts
 * the byte both ways.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.VersionParser
import kotlin.UByteArray

internal data class SamVersionV2(val version: Version) {
    companion object : Descriptor {
        override val beginIndex: Index = 78
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 0)
        override val removedIn: Nothing? = null
        internal fun from(data: UByteArray): SamVersionV2 {
            return SamVersionV2(VersionParser(data, beginIndex).version)
        }
    }

    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = VersionParser.toUByte(version)
    }
}
