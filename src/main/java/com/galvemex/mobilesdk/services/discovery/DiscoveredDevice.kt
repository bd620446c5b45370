/*
 * Wraps a device found by discovery as a Device, converting each field of a mobilecore descriptor
 * into the SDK's own types. The secondary constructor reads every value from the mobilecore
 * discovered device's descriptor, wraps the CROS identification in an Observable bound to the
 * given handler and logger, and keeps the source object in mcDevice. Equality and hashing use only
 * the serial number, so instances that differ in any other field still count as the same device.
 */
package com.galvemex.mobilesdk.services.discovery

import android.os.Handler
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
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import kotlin.UInt
import com.galvemex.mobilecore.DiscoveredDevice as McDiscoveredDevice
import com.galvemex.mobilecore.discovery.DiscoveredDevice as NativeDiscoveredDevice

/** Represents a discovered device. */
data class DiscoveredDevice internal constructor(
    override val binauralGroupId: UInt?,
    override val bluetoothName: String,
    override val hearingSystemType: HearingSystemType,
    override val crosIdentification: Observable<CrosIdentification>,
    override val mainBrand: MainBrand,
    override val deviceLabel: String,
    override val privateLabel: PrivateLabel,
    override val distributor: Distributor,
    override val fittingType: FittingType,
    override val productId: ProductId,
    override val serialNumber: String,
    override val side: Side,
    val logger: Logger,
    val handler: Handler,
    internal val nativeDiscoveredDevice: NativeDiscoveredDevice? = null
) : Device {

    /**
     * Set only by the secondary constructor, so it stays null when the primary constructor is
     * used; the private setter stops code outside this class from replacing it.
     */
    internal var mcDevice: McDiscoveredDevice? = null
        private set

    /**
     * Builds the device from a mobilecore object; nativeDiscoveredDevice keeps its default of null
     * on this path, and the nullable binaural group id is computed from the whole descriptor
     * rather than read from a single field.
     */
    internal constructor(
        mcDiscoveredDevice: McDiscoveredDevice,
        logger: Logger,
        handler: Handler
    ) : this (
        generateBinauralGroupId(mcDiscoveredDevice.descriptor),
        mcDiscoveredDevice.bluetoothName,
        mcDiscoveredDevice.descriptor.hearingSystemType.toHearingSystemType(
            mcDiscoveredDevice.descriptor
        ),
        Observable(
            mcDiscoveredDevice.descriptor.crosIdentification.toCrosIdentification(),
            handler,
            logger
        ),
        mcDiscoveredDevice.descriptor.mainBrand.toMainBrand(),
        mcDiscoveredDevice.descriptor.deviceLabel,
        mcDiscoveredDevice.descriptor.privateLabel.toPrivateLabel(),
        mcDiscoveredDevice.descriptor.distributor.toDistributor(),
        mcDiscoveredDevice.descriptor.fittingType.toFittingType(),
        ProductId(mcDiscoveredDevice.descriptor.productId),
        mcDiscoveredDevice.descriptor.serialNumber,
        mcDiscoveredDevice.descriptor.fittingSide.toSide(),
        logger,
        handler
    ) {
        // Runs after the primary constructor has stored every field, so keeping the source object
        // is the only state this path adds.
        mcDevice = mcDiscoveredDevice
    }

    /** Devices are identified by their serial number. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses exact runtime classes, and null yields false because null?.javaClass is null and
        // never equals this class.
        if (javaClass != other?.javaClass) return false
        other as DiscoveredDevice
        // This explicit override replaces the data class's generated equals over all properties,
        // so two devices with serial "A" but different Bluetooth names or sides are equal.
        return serialNumber == other.serialNumber
    }

    override fun hashCode(): Int {
        // Matches equals, so a HashSet or HashMap keeps one entry per serial number, and a copy()
        // with other fields changed still hashes the same.
        return serialNumber.hashCode()
    }
}
