/*
 * Holds the library's fixed version number, CONNEMARA with value 3, alongside the other named
 * version constants.
 */
package com.galvemex.health.component

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY

@RestrictTo(LIBRARY)
object HealthConfig {

    val VERSION = VERSIONS.CONNEMARA

    @RestrictTo(LIBRARY)
    object VERSIONS {
        const val UNDEFINED = 0
        const val BLACK_PANTHER = 1
        const val BLACK_PANTHER_PR = 2
        const val CONNEMARA = 3
    }
}
