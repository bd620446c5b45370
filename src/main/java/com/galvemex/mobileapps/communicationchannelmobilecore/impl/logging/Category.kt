/*
 * Names the log categories; each one gets its own pair of subsystem loggers.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging

internal enum class Category {
    General,
    BluetoothAdapter,
    Discovery,
    Pairing,
    Reader,
    Connection,
    Writer,
    Notifier,
    DeviceChannelAccess
}
