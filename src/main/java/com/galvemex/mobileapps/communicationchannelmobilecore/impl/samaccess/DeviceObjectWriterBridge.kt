/*
 * Exposes the bridge writer API for one MobileCore Device and hands each write to
 * DeviceObjectWriterBridgeImpl.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectMessage
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device

class DeviceObjectWriterBridge(private val device: Device): com.galvemex.mobileapps.communicationchannelmobilecore.DeviceObjectWriterBridge() {
    override fun getLogger(): BridgeLogger = Logger.reader.common

    /**
     * A fresh Impl per call gives every write its own latch and error state; null means success,
     * otherwise the failure wrapper is returned.
     */
    override fun write(messages: ArrayList<ObjectMessage>): CommunicationFailureErrorBridge? {
        return DeviceObjectWriterBridgeImpl(device).write(messages)
    }
}
