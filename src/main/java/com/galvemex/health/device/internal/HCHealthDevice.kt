/*
 * Wraps a Device and exposes its StateFlow-held state as plain read-only properties, delegating
 * every Device member to the wrapped instance. Each getter reads the flow's value at call time, so
 * no snapshot is kept and two reads can differ.
 */
package com.galvemex.health.device.internal

import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.health.device.model.CrosIdentification
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.model.DeviceProduct
import com.galvemex.health.model.Side
import java.util.UUID

/**
 * Internal wrapper around a [Device] that exposes the current values of its descriptor,
 * context and connection state as plain properties.
 */
internal class HCHealthDevice(healthDevice: Device) : Device by healthDevice {

    /**
     * Descriptor-based properties go through this getter, so each read sees the latest descriptor.
     */
    private val deviceDescriptor: DeviceDescriptor
        get() = descriptor.value

    private val deviceProduct: DeviceProduct
        get() = deviceDescriptor.product

    val contextId: UUID
        get() = context.value.identifier

    val serialNumber: String
        get() = deviceDescriptor.serialNumber

    val side: Side
        get() = deviceDescriptor.side

    val productKey: String
        get() = deviceProduct.type

    val productVersion: String
        get() = deviceProduct.version

    val baseProductVersion: String
        get() = deviceProduct.baseVersion

    /**
     * NO_CROS and CROS_RX both yield false.
     */
    val isCrosTx: Boolean
        get() = deviceDescriptor.crosIdentification == CrosIdentification.CROS_TX

    val deviceConnectionState: DeviceConnectionState
        get() = connectionState.value

    /**
     * Any state other than CONNECTED counts as not connected.
     */
    val isConnected: Boolean
        get() = deviceConnectionState == DeviceConnectionState.CONNECTED
}
