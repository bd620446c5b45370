/*
 * The two values each device can report in the wideband states flow.
 */
package com.galvemex.nativemonitoring.services.configuration.hfpwideband

public  enum class HfpWideBandState {
    ENABLED,
    DISABLED
}
