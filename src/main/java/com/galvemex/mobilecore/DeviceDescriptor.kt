package com.galvemex.mobilecore

/**
 * Description of properties of a specific device.
 *
 * This descriptor contains information that is used by the Mobile Core to identify, describe and connect
 * to a device.
 */
interface DeviceDescriptor
{
    /**
     * The serial number of the device.
     */
    val serialNumber: String

    /**
     * The base product id as read from the device.
     */
    val baseProductId: String?

    /**
     * The calculated product id.
     */
    var productId: String

    /**
     * The friendly name of the device to be shown to the user.
     */
    val deviceLabel: String

    /**
     * The distributor associated with the device.
     */
    val distributor: DeviceDistributor

    /**
     * The main-brand associated with the device.
     */
    val mainBrand: DeviceMainBrand

    /**
     * The private label associated with the device.
     */
    val privateLabel: DevicePrivateLabel

    /**
     * The fitting type of the device.
     */
    val fittingType: DeviceFittingType

    /**
     * The fitting side of the device.
     */
    val fittingSide: HDSide

    /**
     * The hearing system type of the device.
     */
    val hearingSystemType: DeviceHearingSystemType

    /**
     * The Cros identification of the device.
     */
    val crosIdentification: DeviceCrosIdentification

    /**
     * The Binaural Group ID, only if the device is Binaural.
     */
    var binauralGroupId: Int?

    /**
     * The serial number of the contralateral device.
     */
    val contraSerialNumber: String?

    /**
     * The SAM major version.
     */
    val samMajorVersion: Int

    /**
     * The SAM minor version.
     */
    val samMinorVersion: Int

    /**
     * The state of the device update.
     */
    var updateState: DeviceUpdateState

    /**
     * The device options.
     */
    val deviceOptions: Int

    /**
     * True if there is a contralateral device.
     */
    fun hasContra() : Boolean

    // Redeclared so every implementation must define equality itself. Keep hashCode consistent,
    // since hash-based sets and maps need equal descriptors to have equal hashes.
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
