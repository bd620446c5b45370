/*
 * Lists three connection usage kinds: standard, remote control and background.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

internal enum class ConnectionUsage {
    Standard,
    RemoteControl,
    Background,
}
