/*
 * Checks three rules the access token request depends on: a Retrofit base URL gets a trailing
 * slash and an unparsable one is replaced by a fixed default, the User-Agent header leaves out
 * blank parts, and a token counts as expired once most of its lifetime has passed.
 */
package com.galvemex.mobilesdk.common.internal.network

import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.requiredinterface.internal.AccessTokenExpirationValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** The rules the access token request rests on: base URL, User-Agent header, token expiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessTokenRulesTest {

    @Test
    fun baseUrlGetsItsSlashAndAnInvalidOneFallsBackToTheDefault() {
        // Both spellings give the same value, so the slash is added only when it is missing.
        assertEquals("http://127.0.0.1:8080/", RetrofitBaseUrlValidator.validatedBaseUrl("http://127.0.0.1:8080"))
        assertEquals("http://127.0.0.1:8080/", RetrofitBaseUrlValidator.validatedBaseUrl("http://127.0.0.1:8080/"))
        assertEquals("https://www.vendor.example/", RetrofitBaseUrlValidator.validatedBaseUrl("not a url"))
    }

    @Test
    fun userAgentSkipsBlankBuildNumberAndComment() {
        // A build number made only of whitespace is dropped just as a null one is, and a comment
        // follows the name/version token after one space.
        assertEquals("RemoteApp/2.1", UserAgent("RemoteApp", "2.1", " ", null).getHeaderValue())
        assertEquals("RemoteApp/2.1 android", UserAgent("RemoteApp", "2.1", null, "android").getHeaderValue())
    }

    @Test
    fun tokenCountsAsExpiredAfterNinetyPercentOfItsDuration() {
        val now = LocalDateTime.now()
        // With no issue time the token never counts as expired. Against 3600 s the limit falls at
        // 3240 s: 3000 s ago (about 83%) is before it, and 3300 s ago (about 92%) is past it.
        assertFalse(AccessTokenExpirationValidator.hasAccessTokenExpired(null, 3600))
        assertFalse(AccessTokenExpirationValidator.hasAccessTokenExpired(now.minusSeconds(3000), 3600))
        assertTrue(AccessTokenExpirationValidator.hasAccessTokenExpired(now.minusSeconds(3300), 3600))
    }
}
