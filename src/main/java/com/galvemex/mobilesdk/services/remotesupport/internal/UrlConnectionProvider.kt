/*
 * Opens an HTTPS connection for a URL string and wraps it with Firebase Performance
 * instrumentation. DEFAULT keeps the interface's default body.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.URL

import javax.net.ssl.HttpsURLConnection

interface UrlConnectionProvider {
    fun connectionForUrl(url: String): HttpsURLConnection {
        val connection = URL(url).openConnection()
        // A URL that is not HTTPS makes this cast throw ClassCastException.
        return FirebasePerfUrlConnection.instrument(connection) as HttpsURLConnection
    }

    companion object {
        val DEFAULT = object : UrlConnectionProvider {}
    }
}
