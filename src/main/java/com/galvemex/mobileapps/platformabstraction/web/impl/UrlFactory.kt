/*
 * Turns strings from the native core into Url objects and returns null whenever the text is null
 * or java.net.URL rejects it. createParameterizedUrl sends its finished string through createUrl,
 * so both methods share that one check.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.Url
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * Builds the [Url]s the native core asks for (cf. com.galvemex.platformabstraction.web.UrlFactory).
 */
class UrlFactory : com.galvemex.mobileapps.platformabstraction.UrlFactory() {

    /**
     * A null or malformed string gives null.
     */
    override fun createUrl(urlString: String?): Url? {
        return if (urlString != null && isValidURL(urlString)) {
            Url(urlString)
        } else {
            null
        }
    }

    /**
     * Appends the map as the query of [base], each name and value URL-encoded; a base that
     * already has a query gets the parameters after an '&'.
     */
    override fun createParameterizedUrl(base: String?, map: HashMap<String, String>?): Url? {
        if (base == null) {
            return null
        }
        // A null map counts as empty, and entry order follows HashMap iteration, which is
        // unspecified. URLEncoder writes a space as '+', so {q=a b} becomes q=a+b.
        val query = (map ?: hashMapOf()).entries.joinToString("&") { (name, value) ->
            encode(name) + "=" + encode(value)
        }
        val urlString = when {
            query.isEmpty() -> base
            // Any '?' in base counts as an existing query, so base p?x=1 with {y=2} gives
            // p?x=1&y=2.
            base.contains('?') -> "$base&$query"
            else -> "$base?$query"
        }
        return createUrl(urlString)
    }

    private fun encode(text: String?) = URLEncoder.encode(text ?: "", "UTF-8")

    private fun isValidURL(urlStr: String) =
        try {
            URL(urlStr)
            true
        } catch (ex: MalformedURLException) {
            false
        }
}
