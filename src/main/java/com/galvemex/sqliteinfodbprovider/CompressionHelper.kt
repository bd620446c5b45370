package com.galvemex.sqliteinfodbprovider

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

const val ChinookFormatHeaderSize: Int = 1
const val ChinookFormatHeaderGZip: Int = 3
const val UTF8_BOM = "\uFEFF"

fun ByteArray.decompressUtf8Text(): String {
    // Checks the header byte and the gzip magic number first, so malformed blobs fail with an
    // Error before any stream is created.
    assertGzippedText(this)
    // Skips the one header byte; the gzip stream starts right after it.
    return ByteArrayInputStream(this, ChinookFormatHeaderSize, this.size - ChinookFormatHeaderSize).use { inputStream ->
        GZIPInputStream(inputStream).use {
            // readText returns the whole text, so line breaks in the text are kept as they
            // were stored.
            BufferedReader(InputStreamReader(it, StandardCharsets.UTF_8)).use { r ->
                removeUtf8bom(r.readText())
            }
        }
    }
}

/**
 * The byte data read from sqlite is in a format called 'Chinook'. The first 8 bits represent the format header. That
 * header can be gzip-encoded or 'raw'. In the current version only gzip is supported.
 *
 * @param inputBytes The incoming sql blob data starting with the format header byte and then a gzipped byte array.
 */
@Throws(Error::class)
private fun assertGzippedText(inputBytes: ByteArray) {
    if (inputBytes.size < ChinookFormatHeaderSize
        || inputBytes[0] != ChinookFormatHeaderGZip.toByte()
    ) {
        throw Error("The returned item blob data does not match the Chinook header for GZip")
    }

    // Index 2 must exist: the header byte plus two magic bytes (0x1f 0x8b) need at least three
    // bytes.
    if (inputBytes.size < ChinookFormatHeaderSize + 2
        || inputBytes[1] != 0x1f.toByte() || inputBytes[2] != 0x8b.toByte()
    ) {
        throw Error("The returned item blob data does not provide the GZip magic number in the header")
    }
}

/**
 * Some platforms / filesystems / retrieval methods prefix a byte marker to the start of UTF-8 text to
 * specify the encoding in the xml documents. The xml parser may complain if it is present.
 *
 * @param inputText The xml text that might start with an utf-8 bom byte marker.
 * @return The text with the leading bom char (\uFEFF) removed if it was present.
 */
private fun removeUtf8bom(inputText: String): String {
    return if (inputText.startsWith(UTF8_BOM)) {
        // The BOM is a single UTF-16 char, so dropping one char removes it.
        inputText.substring(1)
    } else {
        inputText
    }
}
