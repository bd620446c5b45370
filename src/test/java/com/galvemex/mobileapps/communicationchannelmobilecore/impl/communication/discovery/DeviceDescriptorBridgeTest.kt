/*
 * Wraps a descriptor carrying the string "4711;2.3" in a DiscoveredDevice and expects
 * DeviceDescriptorBridge to split it at the semicolon. The part before the semicolon becomes
 * productType and the part after becomes productVersion.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.DeviceDescriptorImpl
import com.galvemex.mobilecore.DeviceDistributor
import com.galvemex.mobilecore.DeviceFittingType
import com.galvemex.mobilecore.DeviceHearingSystemType
import com.galvemex.mobilecore.DeviceMainBrand
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.DeviceUpdateState
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.HDSide
import org.junit.Assert.assertEquals
import org.junit.Test

/** The descriptor the bridge hands on for a discovered device. */
class DeviceDescriptorBridgeTest {
    @Test
    fun productTypeAndVersionAreTheTwoPartsOfTheProductId() {
        // Only the "4711;2.3" argument bears on the assertions; every other argument is an
        // undefined, default or empty value the test does not read.
        val descriptor = DeviceDescriptorImpl(
            "1001", DeviceMainBrand.Undefined, DevicePrivateLabel.No, "label", 0, "4711;2.3", null,
            DeviceUpdateState.Undefined, HDSide.Left, null, null, 1, 0, DeviceFittingType.Default,
            DeviceDistributor.None, DeviceHearingSystemType.Unknown, DeviceCrosIdentification.NoCros
        )
        // The bridge is given the discovered device, not the descriptor, so it reaches the string
        // through the device's descriptor.
        val bridge = DeviceDescriptorBridge(DiscoveredDevice("name", descriptor))
        assertEquals("4711", bridge.productType)
        assertEquals("2.3", bridge.productVersion)
    }
}
