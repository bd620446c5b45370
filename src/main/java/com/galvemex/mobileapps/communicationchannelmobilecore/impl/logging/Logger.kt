/*
 * Defines a bridge logger whose tag joins a prefix and a category, and a companion that holds one
 * SubsystemLogger for each of the nine categories. Every message passed to log is discarded.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger

internal class Logger(prefix: String, category: Category) : BridgeLogger() {
    /**
     * With prefix "native-bridge" and category Discovery, the tag is "native-bridge.Discovery".
     */
    private val tag = "$prefix.$category"

    override fun log(optionalLevel: BridgeLogLevel?, optionalMessage: String?) {
        // Logging is disabled; messages are dropped.
    }

    /**
     * These are created once, when the companion is first used, and are shared by every caller
     * that logs under the same category.
     */
    companion object {
        val general = SubsystemLogger(Category.General)
        val bluetoothAdapter = SubsystemLogger(Category.BluetoothAdapter)
        val discovery = SubsystemLogger(Category.Discovery)
        val pairing = SubsystemLogger(Category.Pairing)
        val reader = SubsystemLogger(Category.Reader)
        val connection = SubsystemLogger(Category.Connection)
        val writer = SubsystemLogger(Category.Writer)
        val notifier = SubsystemLogger(Category.Notifier)
        val deviceChannelAccess = SubsystemLogger(Category.DeviceChannelAccess)
    }
}
