/*
 * Checks UrlFactory's query building. Values are form-encoded: a space becomes '+' and '&' becomes
 * "%26". Pairs go after '?', or after '&' when the URL already has a query. A URL that cannot be
 * parsed yields null.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UrlFactoryTest {

    @Test
    fun buildsAParameterizedUrlWithEncodedValues() {
        val url = UrlFactory().createParameterizedUrl(
            "http://127.0.0.1:8080/api/ratings",
            hashMapOf("lang" to "de-CH", "q" to "a b&c")
        )

        // A limit of 2 splits at the first '?' only.
        val (base, query) = url!!.urlString.split("?", limit = 2)
        assertEquals("http://127.0.0.1:8080/api/ratings", base)
        // Compared as a set, because a HashMap's order is not fixed.
        assertEquals(setOf("lang=de-CH", "q=a+b%26c"), query.split("&").toSet())
        assertEquals(
            "http://127.0.0.1/x?a=1&b=2",
            UrlFactory().createParameterizedUrl("http://127.0.0.1/x?a=1", hashMapOf("b" to "2"))!!.urlString
        )
    }

    @Test
    fun givesNoUrlForAMalformedOne() {
        assertNull(UrlFactory().createUrl("no scheme"))
        // Without a scheme, the parameterized form also yields null.
        assertNull(UrlFactory().createParameterizedUrl("127.0.0.1/x", hashMapOf("a" to "1")))
    }
}
