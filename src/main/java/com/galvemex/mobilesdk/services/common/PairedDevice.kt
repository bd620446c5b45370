/*
 * Represents a once-paired hearing device that can wrap a mobilecore device, a native device, or
 * neither, and resolves each descriptor property in that order of precedence: the mobilecore
 * device first, then the native device's current descriptor value, then a locally stored snapshot.
 * The secondary constructor copies a mobilecore descriptor into that snapshot and keeps the
 * device. `update` swaps in a new device, refreshes the snapshot, and writes new values into the
 * two observables. Identity is the serial number, and the context id is the SHA-1 of a ContextInfo
 * built from the resolved properties.
 */
package com.galvemex.mobilesdk.services.common

import android.os.Handler

import com.galvemex.mobilecore.Device as McDevice
import com.galvemex.mobilecore.device.Device as NativeDevice
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.generateBinauralGroupId
import com.galvemex.mobilesdk.common.internal.toCrosIdentification
import com.galvemex.mobilesdk.common.internal.toDistributor
import com.galvemex.mobilesdk.common.internal.toFittingType
import com.galvemex.mobilesdk.common.internal.toHearingSystemType
import com.galvemex.mobilesdk.common.internal.toMainBrand
import com.galvemex.mobilesdk.common.internal.toPrivateLabel
import com.galvemex.mobilesdk.common.internal.toSide
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.internal.ContextInfo
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkDistributor
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkFittingType
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkHearingSystemType
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkMainBrand
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkPrivateLabel
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkSide

import java.util.UUID

/**
 * [Device] type that represents a device that has once been paired with the phone.
 */
class PairedDevice : Device {
    /**
     * Fallback group id, used only when neither wrapped device supplies one; the resolved value
     * may still be null.
     */
    private var _binauralGroupId: UInt?

    private var _bluetoothName: String
    private var _hearingSystemType: HearingSystemType
    private var _crosIdentification: Observable<CrosIdentification>
    private var _mainBrand: MainBrand
    private var _deviceLabel: String
    private var _privateLabel: PrivateLabel
    private var _distributor: Distributor
    private var _fittingType: FittingType
    private var _productId: ProductId
    /**
     * Fixed at construction: `update` does not refresh this fallback, and it does not refresh
     * `_bluetoothName` either.
     */
    private val _serialNumber: String
    private var _side: Side

    private val _logger: Logger
    private val _handler: Handler

    // Access to underlying encapsulated objects
    //
    // The pairedDevice may hold either a `mobileCore` Device or a `nativeDevice` Device; values
    // from these take precedence over the locally stored settings. Either of them may be absent.

    internal var nativeDevice: NativeDevice? = null

    /**
     * Only the secondary constructor and `update` assign this. `nativeDevice` can be set from
     * anywhere in the module.
     */
    internal var mcDevice: McDevice? = null
        private set

    /**
     * The mobilecore device derives its id through generateBinauralGroupId, while the native path
     * reads the descriptor's stored id. If the native descriptor's value is null, the chain
     * continues to the local field.
     */
    override val binauralGroupId: UInt?
        get() = mcDevice?.generateBinauralGroupId()
            ?: nativeDevice?.deviceDescriptor?.value?.binauralGroupId?.id
            ?: _binauralGroupId

    override val bluetoothName: String get() = mcDevice?.bluetoothName
        ?: nativeDevice?.bluetoothName?.value
        ?: _bluetoothName

    /**
     * Conversion takes the whole descriptor as well as the type, because the mapping depends on
     * more than the raw enum.
     */
    override val hearingSystemType: HearingSystemType get() = mcDevice?.let {
        it.descriptor.hearingSystemType.toHearingSystemType(it.descriptor)
    } ?: nativeDevice?.deviceDescriptor?.value?.let {
        it.hearingSystemType.toSdkHearingSystemType(it)
    } ?: _hearingSystemType

    /**
     * Not resolved through the wrapped devices: only this observable is read, and `update` keeps
     * it current from mobilecore data. Native devices never feed it.
     */
    override val crosIdentification: Observable<CrosIdentification> get() = _crosIdentification

    override val mainBrand: MainBrand get() = mcDevice?.descriptor?.mainBrand?.toMainBrand()
        ?: nativeDevice?.deviceDescriptor?.value?.mainBrand?.toSdkMainBrand()
        ?: _mainBrand

    override val deviceLabel: String get() = mcDevice?.descriptor?.deviceLabel
        ?: nativeDevice?.deviceDescriptor?.value?.deviceLabel?.toString()
        ?: _deviceLabel

    override val privateLabel: PrivateLabel get() = mcDevice?.descriptor?.privateLabel?.toPrivateLabel()
        ?: nativeDevice?.deviceDescriptor?.value?.privateLabel?.toSdkPrivateLabel()
        ?: _privateLabel

    override val distributor: Distributor get() = mcDevice?.descriptor?.distributor?.toDistributor()
        ?: nativeDevice?.deviceDescriptor?.value?.distributor?.toSdkDistributor()
        ?: _distributor

    override val fittingType: FittingType get() = mcDevice?.descriptor?.fittingType?.toFittingType()
        ?: nativeDevice?.deviceDescriptor?.value?.fittingType?.toSdkFittingType()
        ?: _fittingType

    /**
     * Both sources yield a string (the native product id is converted with toString), so ProductId
     * is built once from whichever is present. The stored ProductId is used only when both are
     * absent.
     */
    override val productId: ProductId get() = (mcDevice?.descriptor?.productId
        ?: nativeDevice?.deviceDescriptor?.value?.productId?.toString())
        ?.let(::ProductId)
        ?: _productId

    override val serialNumber: String get() = mcDevice?.descriptor?.serialNumber
        ?: nativeDevice?.deviceDescriptor?.value?.serialNumber?.toString()
        ?: _serialNumber

    override val side: Side get() = mcDevice?.descriptor?.fittingSide?.toSide()
        ?: nativeDevice?.deviceDescriptor?.value?.fittingSide?.toSdkSide()
        ?: _side


    /**
     * Holds the SHA-1 of the device's ContextInfo. It is reassigned in `update` so that
     * subscribers see context changes.
     */
    private var _contextId: Observable<UUID>
    val contextId: Observable<UUID> get() = _contextId


    /**
     * Hashes the resolved serial number, matching `equals`, so two instances wrapping the same
     * serial collapse in sets and maps.
     */
    override fun hashCode(): Int = serialNumber.hashCode()


    override fun equals(other: Any?) = other is PairedDevice && serialNumber == other.serialNumber


    internal constructor(
        binauralGroupId: UInt?,
        bluetoothName: String,
        hearingSystemType: HearingSystemType,
        crosIdentification: CrosIdentification,
        mainBrand: MainBrand,
        deviceLabel: String,
        privateLabel: PrivateLabel,
        distributor: Distributor,
        fittingType: FittingType,
        productId: ProductId,
        serialNumber: String,
        side: Side,
        logger: Logger,
        handler: Handler
    ) {
        this._binauralGroupId = binauralGroupId
        this._bluetoothName = bluetoothName
        this._hearingSystemType = hearingSystemType
        this._crosIdentification = Observable(crosIdentification, handler, logger)
        this._mainBrand = mainBrand
        this._deviceLabel = deviceLabel
        this._privateLabel = privateLabel
        this._distributor = distributor
        this._fittingType = fittingType
        this._productId = productId
        this._serialNumber = serialNumber
        this._side = side
        this._logger = logger
        this._handler = handler
        // Must run after every field above is assigned, because toContextInfo reads the getters.
        // From the secondary constructor, mcDevice is still null at this point, so the hash is
        // computed from the local fields.
        this._contextId = Observable(toContextInfo().sha1, this._handler, this._logger)
    }

    /**
     * Fills the snapshot from the mobilecore descriptor first, then attaches the device. As a
     * result, the getters and the fallback agree until either one changes.
     */
    constructor(mcDevice: McDevice, logger: Logger, handler: Handler): this(
        binauralGroupId = mcDevice.generateBinauralGroupId(),
        bluetoothName = mcDevice.bluetoothName,
        hearingSystemType = mcDevice.descriptor.hearingSystemType.toHearingSystemType(mcDevice.descriptor),
        crosIdentification = mcDevice.descriptor.crosIdentification.toCrosIdentification(),
        mainBrand = mcDevice.descriptor.mainBrand.toMainBrand(),
        deviceLabel = mcDevice.descriptor.deviceLabel,
        privateLabel = mcDevice.descriptor.privateLabel.toPrivateLabel(),
        distributor = mcDevice.descriptor.distributor.toDistributor(),
        fittingType = mcDevice.descriptor.fittingType.toFittingType(),
        productId = mcDevice.descriptor.productId.let(::ProductId),
        serialNumber = mcDevice.descriptor.serialNumber,
        side = mcDevice.descriptor.fittingSide.toSide(),
        logger = logger, handler = handler
    ) {
        // We are encapsulating `mobileCore`'s PairedDevice.
        this.mcDevice = mcDevice
    }


    /**
     * mcDevice is assigned first so that the getters read by toContextInfo at the end reflect the
     * new device rather than the previous one.
     */
    fun update(mcDevice: McDevice) {
        this.mcDevice = mcDevice

        // Stores the descriptor's raw group id as UInt. While mcDevice is set, the getter still
        // prefers generateBinauralGroupId, so this value matters only if mcDevice is later absent.
        _binauralGroupId = mcDevice.descriptor.binauralGroupId?.toUInt()
        _hearingSystemType = mcDevice.descriptor.hearingSystemType.toHearingSystemType(mcDevice.descriptor)
        _mainBrand = mcDevice.descriptor.mainBrand.toMainBrand()
        _deviceLabel = mcDevice.descriptor.deviceLabel
        _privateLabel = mcDevice.descriptor.privateLabel.toPrivateLabel()
        _distributor = mcDevice.descriptor.distributor.toDistributor()
        _fittingType = mcDevice.descriptor.fittingType.toFittingType()
        _productId = mcDevice.descriptor.productId.let(::ProductId)
        _side = mcDevice.descriptor.fittingSide.toSide()

        // The observables are written after the snapshot so that the context hash is computed from
        // the fully refreshed state.
        _crosIdentification.value = mcDevice.descriptor.crosIdentification.toCrosIdentification()
        _contextId.value = toContextInfo().sha1
    }
}

/**
 * Built from the public getters, so its inputs follow the same mobilecore, then native, then local
 * precedence. A change in any of the eight values changes the SHA-1 stored in contextId.
 */
private fun PairedDevice.toContextInfo(): ContextInfo = ContextInfo(
    serialNumber, binauralGroupId, side, hearingSystemType, fittingType, productId, distributor, privateLabel
)
