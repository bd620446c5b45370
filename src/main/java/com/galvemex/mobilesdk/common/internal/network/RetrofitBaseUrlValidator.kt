package com.galvemex.mobilesdk.common.internal.network

import android.webkit.URLUtil

/**
 * This class contains logic responsible for providing validated base url for retrofit
 */
internal object RetrofitBaseUrlValidator {
    private const val FORWARD_SLASH = "/"

    /**
     * This function is responsible for returning either a default url or a provided, valid url.
     * It provides and validates a '/' at the end of a provided url.
     */
    fun validatedBaseUrl(url: String): String {
        val urlIsValid = URLUtil.isValidUrl(url)

        // Invalid or empty input gets the default URL, so last() below never sees an empty string.
        if (!urlIsValid) {
            return "https://www.vendor.example$FORWARD_SLASH"
        }

        var mutableUrl = url

        return if (mutableUrl.last().toString() != FORWARD_SLASH) {
            mutableUrl += FORWARD_SLASH
            mutableUrl
        } else {
            mutableUrl
        }
    }
}
