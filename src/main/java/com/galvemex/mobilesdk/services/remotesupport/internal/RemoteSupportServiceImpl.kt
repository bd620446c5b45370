package com.galvemex.mobilesdk.services.remotesupport.internal

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.net.ssl.HttpsURLConnection

import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets
import kotlin.text.Regex

/**
 * Returns the URL-encoded representation of [rid].
 *
 * @return the URL-encoded representation of [rid]
 * @throws IllegalArgumentException if [rid] does not have the correct representation
 * @throws UnsupportedEncodingException if [rid] cannot be encoded in UTF-8.
 */
@Throws(IllegalArgumentException::class, UnsupportedEncodingException::class)
fun validateAndURLEncode(rid: String): String {
    // Requires the 8-4-4-4-12 hex grouping, e.g. "0123abcd-0000-0000-0000-000000000000". Because
    // matches() needs the whole string to fit, trailing text fails.
    val pattern =
        Regex("^[0-9a-fA-F]{8}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{4}\\b-[0-9a-fA-F]{12}")
    require(pattern.matches(rid)) { "Representation mismatch" }
    return URLEncoder.encode(rid, Charsets.UTF_8.name())
}

/** Returns the UTF-8 response body of the connection. */
@Throws(IOException::class)
internal fun HttpsURLConnection.responseBody(): String {
    // Codes 200 to 399 read inputStream and all other codes read errorStream. The reader is closed
    // after the body is read.
    val stream = if (responseCode in 200..399) inputStream else errorStream
    return stream!!.bufferedReader().use { it.readText() }
}
