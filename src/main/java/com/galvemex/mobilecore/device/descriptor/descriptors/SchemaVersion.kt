/*
 * Holds the version in the first byte of the descriptor array, present since format 1.0 and never
 * removed. from decodes it and insertTo encodes it back through VersionParser.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version
import com.galvemex.mobilecore.device.descriptor.parsers.VersionParser
import kotlin.UByteArray

internal data class SchemaVersion(val version: Version) {
    companion object : Descriptor {
        override val beginIndex: Index = 0
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null
        internal fun from(data: UByteArray): SchemaVersion {
            return SchemaVersion(VersionParser(data, beginIndex).version)
        }
    }

    /**
     * Writes only index 0 and leaves the rest of the array untouched.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = VersionParser.toUByte(version)
    }
}
