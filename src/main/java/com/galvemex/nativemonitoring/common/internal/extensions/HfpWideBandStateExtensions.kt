/*
 * Turns the wide-band speech state into a flag: ENABLED gives true and DISABLED gives false.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandState

/**
 * Converts [HfpWideBandState] to [Boolean].
 */
internal fun HfpWideBandState.toBoolean(): Boolean {
    return when (this) {
        HfpWideBandState.ENABLED -> true
        HfpWideBandState.DISABLED -> false
    }
}
