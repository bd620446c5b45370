/*
 * Holds the identity and configuration of one hearing device. It is built either from a
 * bridge-level MCDiscoveredDevice, whose integer codes are mapped to enums through each enum's
 * from function, or from values that are already typed. Only productId, binauralGroupId and
 * updateState can change after construction. Equality compares field by field, while the hash uses
 * only deviceLabel and serialNumber.
 */
package com.galvemex.mobilecore

internal class DeviceDescriptorImpl : DeviceDescriptor {
    override var productId: String
    override val serialNumber: String
    override val mainBrand: DeviceMainBrand
    override val privateLabel: DevicePrivateLabel
    override val deviceLabel: String
    override val deviceOptions: Int
    override val baseProductId: String?
    override val fittingSide: HDSide
    override val contraSerialNumber: String?
    override var binauralGroupId: Int?
    override val samMajorVersion: Int
    override val samMinorVersion: Int
    override val fittingType: DeviceFittingType
    override val distributor: DeviceDistributor
    override var updateState: DeviceUpdateState
    override val hearingSystemType: DeviceHearingSystemType
    override val crosIdentification: DeviceCrosIdentification

    override fun hasContra(): Boolean
    {
        // A device counts as having a contra when contraSerialNumber is non-null and non-empty, or
        // when binauralGroupId is non-null and non-zero. For example, a null contra with group id
        // 0 gives false, while group id 7 with no contra gives true.
        return (contraSerialNumber?.isNotEmpty() ?: false) || binauralGroupId?.let { id -> id != 0 } ?: false
    }

    /**
     * Changing the group id also changes what hasContra and equals return. A null or 0 leaves
     * hasContra depending on contraSerialNumber alone.
     */
    fun assignBinauralGroupId(binauralGroupId: Int?)
    {
        this.binauralGroupId = binauralGroupId
    }

    constructor(device : MCDiscoveredDevice)
    {
        serialNumber = device.serialNumber
        // An integer code becomes an enum through from. For DeviceDistributor, a code with no
        // matching entry maps to Unknown instead of failing.
        mainBrand = DeviceMainBrand.from(device.mainBrand)
        privateLabel = DevicePrivateLabel.from(device.privateLabel)
        deviceLabel = device.deviceLabel
        deviceOptions = device.deviceOptions
        productId = device.productId
        baseProductId = device.baseProductId
        updateState = DeviceUpdateState.from(device.updateState)
        // Only a fittingSide of 0 means Left; any other value, such as 1 or 2, becomes Right.
        fittingSide = if(device.fittingSide == 0) HDSide.Left else HDSide.Right
        contraSerialNumber = device.contraSerialNumber
        binauralGroupId = device.binauralGroupId
        samMajorVersion = device.samMajorVersion
        samMinorVersion = device.samMinorVersion
        fittingType = DeviceFittingType.from(device.fittingType)
        distributor = DeviceDistributor.from(device.distributor)
        hearingSystemType = DeviceHearingSystemType.from(device.hearingSystemType)
        crosIdentification = DeviceCrosIdentification.from(device.crosIdentification)
    }

    constructor(
            serialNumber: String,
            mainBrand: DeviceMainBrand,
            privateLabel: DevicePrivateLabel,
            deviceLabel: String,
            deviceOptions: Int,
            productId: String,
            baseProductId: String?,
            updateState: DeviceUpdateState,
            fittingSide: HDSide,
            contraSerialNumber: String?,
            binauralGroupId: Int?,
            samMajorVersion: Int,
            samMinorVersion: Int,
            fittingType: DeviceFittingType,
            distributor: DeviceDistributor,
            hearingSystemType: DeviceHearingSystemType,
            crosIdentification : DeviceCrosIdentification )
    {
        this.serialNumber = serialNumber
        this.mainBrand = mainBrand
        this.privateLabel = privateLabel
        this.deviceLabel = deviceLabel
        this.deviceOptions = deviceOptions
        this.productId = productId
        this.baseProductId = baseProductId
        this.updateState = updateState
        this.fittingSide = fittingSide
        this.contraSerialNumber = contraSerialNumber
        this.binauralGroupId = binauralGroupId
        this.samMajorVersion = samMajorVersion
        this.samMinorVersion = samMinorVersion
        this.fittingType = fittingType
        this.distributor = distributor
        this.hearingSystemType = hearingSystemType
        this.crosIdentification = crosIdentification
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Both objects must have exactly the same runtime class, so another DeviceDescriptor
        // implementation holding identical values is never equal. The fields are then compared in
        // turn, returning false at the first difference.
        if (other == null || this::class != other::class) return false

        other as DeviceDescriptorImpl

        if (serialNumber != other.serialNumber) return false
        if (mainBrand != other.mainBrand) return false
        if (privateLabel != other.privateLabel) return false
        if (deviceLabel != other.deviceLabel) return false
        if (deviceOptions != other.deviceOptions) return false
        if (productId != other.productId) return false
        if (baseProductId != other.baseProductId) return false
        if (updateState != other.updateState) return false
        if (fittingSide != other.fittingSide) return false
        if (contraSerialNumber != other.contraSerialNumber) return false
        if (binauralGroupId != other.binauralGroupId) return false
        if (samMajorVersion != other.samMajorVersion) return false
        if (samMinorVersion != other.samMinorVersion) return false
        if (fittingType != other.fittingType) return false
        if (distributor != other.distributor) return false
        if (hearingSystemType != other.hearingSystemType) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses only deviceLabel and serialNumber, and equals compares both, so equal
        // objects always hash alike. Changing productId, binauralGroupId or updateState later does
        // not move the hash.
        var result = deviceLabel.hashCode()
        result = 31 * result + serialNumber.hashCode()
        return result
    }

}
