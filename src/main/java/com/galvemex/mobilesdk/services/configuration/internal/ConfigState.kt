/*
 * Two-value enable/disable flag used by configuration code.
 */
package com.galvemex.mobilesdk.services.configuration.internal

internal enum class ConfigState {
    ENABLE,
    DISABLE
}
