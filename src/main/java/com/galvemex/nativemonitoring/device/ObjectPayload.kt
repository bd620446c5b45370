/*
 * Wraps raw object bytes so that two payloads compare equal when their bytes match, not only when
 * they share the same array.
 */
package com.galvemex.nativemonitoring.device

/** Object payload containing the raw content bytes. */
data class ObjectPayload(
    val content: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ObjectPayload

        if (!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Hashes by byte content so that equal payloads also give equal hashes in hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return content.contentHashCode()
    }
}
