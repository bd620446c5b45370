/*
 * Pairs an optional health profile with its creation instant.
 */
package com.galvemex.health.profile

import java.time.Instant

data class DatedHealthProfile(
    val profile: HealthProfile?,
    val createdAt: Instant,
)
