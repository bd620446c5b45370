package com.galvemex.mobilecore

/**
 * The content of an object message to be read or written to a device.
 *
 * @property content content of the object.
 */
public data class ObjectPayload(val content: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals an ObjectPayload.
        if (javaClass != other?.javaClass) return false

        other as ObjectPayload

        // Compares bytes; the data-class default would compare array references.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        return content.contentHashCode()
    }
}
