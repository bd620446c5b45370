/*
 * App-side copy of the SDK's ServiceState lifecycle, with a one-to-one conversion from it.
 */
package com.galvemex.mobileapps.application.health.data

import com.galvemex.mobilesdk.services.common.ServiceState

enum class ServiceStateDto {
    STOPPED, STARTING, RUNNING, STOPPING;

    companion object {
        /**
         * Companion member extension, so callers import it explicitly; the exhaustive when maps
         * same-named constants.
         */
        fun ServiceState.toServiceStateDto(): ServiceStateDto {
            return when (this) {
                ServiceState.STOPPED -> STOPPED
                ServiceState.STARTING -> STARTING
                ServiceState.RUNNING -> RUNNING
                ServiceState.STOPPING -> STOPPING
            }
        }
    }
}
