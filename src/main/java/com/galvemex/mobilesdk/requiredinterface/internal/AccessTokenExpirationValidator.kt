package com.galvemex.mobilesdk.requiredinterface.internal

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

internal object AccessTokenExpirationValidator {
    // Share of the access token's total duration that is treated as still valid.
    private const val PERCENTAGE_OF_MAX_ACCESS_TOKEN_DURATION = 0.9

    fun hasAccessTokenExpired(
        fetchDate: LocalDateTime?,
        totalAccessTokenDuration: Int
    ): Boolean {
        // A null fetch date counts as not expired. With a 3600 s duration, expiry starts after
        // 3240 s.
        return fetchDate != null && fetchDate.until(
            LocalDateTime.now(),
            ChronoUnit.SECONDS
        ) > (totalAccessTokenDuration * PERCENTAGE_OF_MAX_ACCESS_TOKEN_DURATION)
    }
}
