/*
 * Builds name-based version 5 UUIDs by hashing a namespace UUID's 16 big-endian bytes followed by
 * the name's bytes with SHA-1. It then overwrites the version and variant bits and packs the first
 * 16 hash bytes into a UUID. A base namespace is derived once from the standard DNS namespace and
 * a fixed name, and it is generate's default namespace. The same name therefore always maps to the
 * same UUID.
 */
package com.galvemex.mobilesdk.services.common

import java.security.MessageDigest
import java.util.UUID

class Uuid5Generator {
    companion object {
        private val NAMESPACE_DNS = UUID.fromString("6ba7b810-9dad-11d1-80b4-00c04fd430c8")
        private const val NAME = "mobilesdk.vendor.example"

        /**
         * Must stay below NAMESPACE_DNS, because companion properties initialize top to bottom.
         * The namespace is passed explicitly, since the default would refer to this property
         * before it is set.
         */
        private val NAMESPACE_BASE = generate(NAMESPACE_DNS, NAME)

        fun generate(
            namespace: UUID = NAMESPACE_BASE,
            name: String
        ): UUID {
            // SHA-1 yields 20 bytes, and only bytes 0 to 15 are used.
            val hash = MessageDigest.getInstance("SHA-1").apply {
                update(namespace.toByteArray())
                // Kotlin's toByteArray defaults to UTF-8, so results do not depend on the platform
                // charset.
                update(name.toByteArray())
            }.digest()

            // Example: 0xA3 at byte 6 becomes 0x53, and 0xFF at byte 8 becomes 0xBF.
            hash[6] = ((hash[6].toInt() and 0x0f) or 0x50).toByte()  // set four most significant bits of byte 6 to 0b0101 => for version 5
            hash[8] = ((hash[8].toInt() and 0x3f) or 0x80).toByte()  // set two most significant bits of byte 8 to 0b10 => for variant RFC 4122

            val mostSignificantBits = hash.extractMostSignificantBits()
            val leastSignificantBits = hash.extractLeastSignificantBits()

            return UUID(mostSignificantBits, leastSignificantBits)
        }

        /**
         * Packs bytes 0 to 7 big-endian into one Long. Masking with 0xff stops a negative byte
         * such as -1 from sign-extending into the higher bits.
         */
        private fun ByteArray.extractMostSignificantBits() =
            ((this[0].toLong() and 0xffL) shl 56) or
                    ((this[1].toLong() and 0xffL) shl 48) or
                    ((this[2].toLong() and 0xffL) shl 40) or
                    ((this[3].toLong() and 0xffL) shl 32) or
                    ((this[4].toLong() and 0xffL) shl 24) or
                    ((this[5].toLong() and 0xffL) shl 16) or
                    ((this[6].toLong() and 0xffL) shl 8) or
                    (this[7].toLong() and 0xffL)

        /**
         * Same packing for bytes 8 to 15, giving the low 64 bits.
         */
        private fun ByteArray.extractLeastSignificantBits() =
            ((this[8].toLong() and 0xffL) shl 56) or
                    ((this[9].toLong() and 0xffL) shl 48) or
                    ((this[10].toLong() and 0xffL) shl 40) or
                    ((this[11].toLong() and 0xffL) shl 32) or
                    ((this[12].toLong() and 0xffL) shl 24) or
                    ((this[13].toLong() and 0xffL) shl 16) or
                    ((this[14].toLong() and 0xffL) shl 8) or
                    (this[15].toLong() and 0xffL)

        /**
         * Inverse of the packing helpers: byte 0 is the top byte of mostSignificantBits (shift 56
         * when i is 0) and byte 15 is the lowest byte of leastSignificantBits.
         */
        private fun UUID.toByteArray(): ByteArray {
            val array = ByteArray(16)

            val mostSignificantBits = mostSignificantBits
            val leastSignificantBits = leastSignificantBits

            for (i in 0..7) {
                array[i] = ((mostSignificantBits shr ((7 - i) * 8)) and 0xffL).toByte()
            }
            for (i in 8..15) {
                array[i] = ((leastSignificantBits shr ((15 - i) * 8)) and 0xffL).toByte()
            }
            return array
        }
    }
}
