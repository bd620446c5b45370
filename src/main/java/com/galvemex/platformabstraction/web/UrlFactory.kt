package com.galvemex.platformabstraction.web

import java.net.MalformedURLException
import java.net.URL

/**
 * [Url] factory.
 */
class UrlFactory {

    /**
     * Construct an [Url]
     *
     * @param url The url string to construct the [Url]
     *
     * @return An [Url] if successful. Nullable object will be returned, but will not be null/empty if successful.
     */
    fun createUrl(url: String?): Url? {
        // A null or malformed string gives null rather than throwing, which executeRequest would
        // otherwise do.
        return if (url != null && isValidURL(url)) {
            Url(url)
        } else {
            null
        }
    }

    /**
     * Validate the URL string
     *
     * @param urlStr String representation of the URL.
     */
    private fun isValidURL(urlStr: String) =
        try {
            // Only checks that the string has a known protocol and parses; the host is not
            // resolved.
            URL(urlStr)
            true
        } catch (ex: MalformedURLException) {
            false
        }
}
