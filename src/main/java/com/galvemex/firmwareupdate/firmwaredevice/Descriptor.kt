package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState

/**
 * Identifying data of a device, used to look up firmware and to describe the device to the update
 * service.
 */
public interface Descriptor {
    /**
     * The distributor.
     */
    public val distributor: String

    /**
     * The name of the main brand.
     */
    public val mainBrandName: String

    /**
     * The product ID, from the requesting device, e.g. "PARROT".
     */
    public val productId: String

    /**
     * The CROS identification.
     */
    public val crosIdentification: DeviceCrosIdentification

    /**
     * The serial number of a physical device.
     */
    public val serialNumber: String

    /**
     * The hearing instrument type code for firmware update, e.g. `D`, `T14`, `T14ET`.
     */
    public val deviceType: String

    /**
     * The update state of the device.
     */
    public val updateState: DeviceUpdateState

    /**
     * The current firmware version (SVN release number incl. build number).
     */
    public val version: String

    /**
     * Private label of the device.
     */
    public val privateLabel: PrivateLabel
}
