/*
 * Copies a fixed-length window of bytes out of a larger buffer and decodes it as UTF-8, dropping
 * every NUL character, including ones in the middle. Equality and hashing compare only the copied
 * window.
 */
package com.galvemex.mobilecore.device.descriptor.parsers

internal open class StringParser(private val data: UByteArray, beginIndex: Int, length: Int) {

    /**
     * The slice throws if beginIndex + length is past the end of data.
     */
    val parseData: UByteArray = data.sliceArray(beginIndex until beginIndex + length)

    open fun decodeToString(): String = removePadding(parseData)

    // Strips NUL padding bytes from the decoded string
    private fun removePadding(value: UByteArray): String {
        return String(value.copyOf().asByteArray(), Charsets.UTF_8)
            .replace("\u0000", "")
            .toByteArray()
            .decodeToString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringParser) return false
        return parseData.contentEquals(other.parseData)
    }

    override fun hashCode(): Int {
        return parseData.contentHashCode()
    }
}
