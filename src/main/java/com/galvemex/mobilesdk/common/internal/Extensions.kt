/*
 * Translates the device-layer types (brands, distributors, labels, sides, failure reasons, CROS
 * roles) into the SDK's public enums, and the private label back again. Each translation is an
 * exhaustive `when`, so adding a source value stops the build until it is mapped. The file also
 * has small helpers over `PairedDevice` sets and feature maps. It derives a binaural group id
 * shared by both ears of a pair, decides whether weakly held, disposable users overlap a requested
 * device set, and converts connection info and `Bundle` contents into plain values.
 */
package com.galvemex.mobilesdk.common.internal

import android.os.Bundle
import android.util.Log

import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.DeviceDescriptor
import com.galvemex.mobilecore.DeviceDistributor
import com.galvemex.mobilecore.DeviceFittingType
import com.galvemex.mobilecore.DeviceHearingSystemType
import com.galvemex.mobilecore.DeviceMainBrand
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.PairingService
import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.remotesupport.ConnectionInfo
import com.galvemex.mobilesdk.services.remotesupport.ConnectionType
import com.galvemex.monitoring.MOFeature
import com.galvemex.remotesupport.model.remotesupport.InternetReachability
import com.galvemex.remotesupport.model.remotesupport.InternetReachabilityStatus
import com.galvemex.audiologicalcore.Side as ACSide
import com.galvemex.remotecontrol.Side as RCSide
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.MessageSeverity as RCMessageSeverity

import java.lang.ref.WeakReference

/**
 * No `else` branch, so the `when` must name every source value; Undefined and Unknown stay
 * separate targets.
 */
internal fun DeviceMainBrand.toMainBrand() = when (this) {
    DeviceMainBrand.Undefined -> MainBrand.UNDEFINED
    DeviceMainBrand.Phonak -> MainBrand.PHONAK
    DeviceMainBrand.Unitron -> MainBrand.UNITRON
    DeviceMainBrand.AdvancedBionics -> MainBrand.ADVANCED_BIONICS
    DeviceMainBrand.Hansaton -> MainBrand.HANSATON
    DeviceMainBrand.Vista -> MainBrand.VISTA
    DeviceMainBrand.Sennheiser -> MainBrand.SENNHEISER
    DeviceMainBrand.Unknown -> MainBrand.UNKNOWN
}

/**
 * Maps one-to-one by name; Unknown is a case of its own, not a fallback for unmatched values.
 */
internal fun DeviceDistributor.toDistributor() = when (this) {
    DeviceDistributor.None -> Distributor.NONE
    DeviceDistributor.Phonak -> Distributor.PHONAK
    DeviceDistributor.Unitron -> Distributor.UNITRON
    DeviceDistributor.Kind -> Distributor.KIND
    DeviceDistributor.Lapperre -> Distributor.LAPPERRE
    DeviceDistributor.NHS -> Distributor.NHS
    DeviceDistributor.Quebec -> Distributor.QUEBEC
    DeviceDistributor.SpecSaver -> Distributor.SPEC_SAVER
    DeviceDistributor.Via -> Distributor.VIA
    DeviceDistributor.LapperreBrand -> Distributor.LAPPERRE_BRAND
    DeviceDistributor.UnitronGenericPL -> Distributor.UNITRON_GENERIC_PL
    DeviceDistributor.Costco -> Distributor.COSTCO
    DeviceDistributor.ArgosyBrand -> Distributor.ARGOSY_BRAND
    DeviceDistributor.Istok -> Distributor.ISTOK
    DeviceDistributor.Balance -> Distributor.BALANCE
    DeviceDistributor.VA -> Distributor.VA
    DeviceDistributor.AudioNova -> Distributor.AUDIO_NOVA
    DeviceDistributor.AdvancedBionics -> Distributor.ADVANCED_BIONICS
    DeviceDistributor.Amplifon -> Distributor.AMPLIFON
    DeviceDistributor.UHCH -> Distributor.UHCH
    DeviceDistributor.MiracleEar -> Distributor.MIRACLE_EAR
    DeviceDistributor.Unknown -> Distributor.UNKNOWN
}

/**
 * Maps each fitting type by name, with no fallback branch.
 */
internal fun DeviceFittingType.toFittingType() = when (this) {
    DeviceFittingType.Unknown -> FittingType.UNKNOWN
    DeviceFittingType.Default -> FittingType.DEFAULT
    DeviceFittingType.Customer -> FittingType.CUSTOMER
    DeviceFittingType.Locked -> FittingType.LOCKED
}

/**
 * Together with `toDevicePrivateLabel` this forms a lossless round trip: each of the 16 values
 * maps to exactly one counterpart and back again.
 */
internal fun DevicePrivateLabel.toPrivateLabel() = when (this) {
    DevicePrivateLabel.No -> PrivateLabel.NO
    DevicePrivateLabel.NHS -> PrivateLabel.NHS
    DevicePrivateLabel.Lapperre -> PrivateLabel.LAPPERRE
    DevicePrivateLabel.SpecSaver -> PrivateLabel.SPEC_SAVER
    DevicePrivateLabel.UnitronGenericPL -> PrivateLabel.UNITRON_GENERIC_PL
    DevicePrivateLabel.Costco -> PrivateLabel.COSTCO
    DevicePrivateLabel.Argosy -> PrivateLabel.ARGOSY
    DevicePrivateLabel.Istok -> PrivateLabel.ISTOK
    DevicePrivateLabel.Balance -> PrivateLabel.BALANCE
    DevicePrivateLabel.Selectic -> PrivateLabel.SELECTIC
    DevicePrivateLabel.NovaSense -> PrivateLabel.NOVA_SENSE
    DevicePrivateLabel.Amplifon -> PrivateLabel.AMPLIFON
    DevicePrivateLabel.CostcoKirkland -> PrivateLabel.COSTCO_KIRKLAND
    DevicePrivateLabel.Relate -> PrivateLabel.RELATE
    DevicePrivateLabel.MiracleEar -> PrivateLabel.MIRACLE_EAR
    DevicePrivateLabel.Unknown -> PrivateLabel.UNKNOWN
}

/**
 * Inverse of `toPrivateLabel`; the branch order differs (MIRACLE_EAR before RELATE), but each
 * value still pairs with the same counterpart.
 */
internal fun PrivateLabel.toDevicePrivateLabel() = when (this) {
    PrivateLabel.NO -> DevicePrivateLabel.No
    PrivateLabel.NHS -> DevicePrivateLabel.NHS
    PrivateLabel.LAPPERRE -> DevicePrivateLabel.Lapperre
    PrivateLabel.SPEC_SAVER -> DevicePrivateLabel.SpecSaver
    PrivateLabel.UNITRON_GENERIC_PL -> DevicePrivateLabel.UnitronGenericPL
    PrivateLabel.COSTCO -> DevicePrivateLabel.Costco
    PrivateLabel.ARGOSY -> DevicePrivateLabel.Argosy
    PrivateLabel.ISTOK -> DevicePrivateLabel.Istok
    PrivateLabel.BALANCE -> DevicePrivateLabel.Balance
    PrivateLabel.SELECTIC -> DevicePrivateLabel.Selectic
    PrivateLabel.NOVA_SENSE -> DevicePrivateLabel.NovaSense
    PrivateLabel.AMPLIFON -> DevicePrivateLabel.Amplifon
    PrivateLabel.COSTCO_KIRKLAND -> DevicePrivateLabel.CostcoKirkland
    PrivateLabel.MIRACLE_EAR -> DevicePrivateLabel.MiracleEar
    PrivateLabel.RELATE -> DevicePrivateLabel.Relate
    PrivateLabel.UNKNOWN -> DevicePrivateLabel.Unknown
}

/**
 * True for both CROS roles, receiver and transmitter alike; only NO_CROS gives false.
 */
fun PairedDevice.isCrosDevice() = crosIdentification.value != CrosIdentification.NO_CROS

fun PairedDevice.isCrosTxDevice() = crosIdentification.value == CrosIdentification.CROS_TX

fun PairedDevice.isCrosRxDevice() = crosIdentification.value == CrosIdentification.CROS_RX

/**
 * These five monitoring features give true; every other feature gives false.
 */
fun MOFeature.isBlockedForCros() = when (this) {
    MOFeature.ACTIVITY_LOG,
    MOFeature.HI_STATE_JSON,
    MOFeature.SELF_TEST_INFO,
    MOFeature.WEARING_TIME_JSON,
    MOFeature.ACTIVITY_DATA_CONSENT
    -> true

    else -> false
}

/**
 * A device missing from the map counts as not supporting the feature, rather than giving null.
 */
fun Map<PairedDevice, List<MOFeature>>.deviceSupportsFeature(device: PairedDevice, feature: MOFeature) = this[device]?.contains(feature) ?: false

/**
 * Scans every device's feature list; an empty map gives false.
 */
fun Map<PairedDevice, List<MOFeature>>.anyDeviceSupportsFeature(feature: MOFeature) = values.any { it.contains(feature) }

/**
 * Only two cases exist, so the result is never null.
 */
fun HDSide.toSide() = when (this) {
    HDSide.Left -> Side.LEFT
    HDSide.Right -> Side.RIGHT
}

/**
 * Same two-value mapping as `toRCSide`, but targets the audiological-core side type.
 */
fun Side.toACSide() = when (this) {
    Side.LEFT -> ACSide.LEFT
    Side.RIGHT -> ACSide.RIGHT
}

/**
 * Same two-value mapping as `toACSide`, but targets the remote-control side type.
 */
fun Side.toRCSide() = when (this) {
    Side.LEFT -> RCSide.LEFT
    Side.RIGHT -> RCSide.RIGHT
}

/**
 * Returns the devices as a pair.
 * If the set holds a left and a right device, the elements are ordered accordingly (left, right);
 * a single device is placed by its side.
 * Two devices on the same side are returned in iteration order; larger sets give (null, null).
 */
fun Set<PairedDevice>.toLeftAndRightPair(): Pair<PairedDevice?, PairedDevice?> {
    // Counts how many different sides occur, e.g. {left, right} gives 2 and {left, left} gives 1.
    val distinctSideCount = map { it.side }.distinct().size
    // True only when every device reports the same side.
    val allSidesLeftOrRight = distinctSideCount == 1
    // Two devices that share one side end up here, taking the first branch below.
    val isPairOfDevices = size == 2 && allSidesLeftOrRight
    // One device, or a left plus a right, satisfies size == distinct sides; an empty set also
    // passes (0 == 0) and yields (null, null) through `firstOrNull`.
    val isSubsetOfPairOfDevices = size <= 2 && distinctSideCount == size

    // Branch order matters: a same-side pair also has size <= 2, but its distinct count (1)
    // differs from its size (2), so it could only reach the first branch anyway.
    return when {
        isPairOfDevices -> Pair(first(), last())
        isSubsetOfPairOfDevices -> Pair(
            firstOrNull { it.side == Side.LEFT },
            firstOrNull { it.side == Side.RIGHT },
        )

        else -> Pair(null, null)
    }
}

/**
 * Used for log output; an empty set gives an empty string.
 */
fun Set<PairedDevice>.joinBySerialNumber() = joinToString(", ") { it.serialNumber }

/**
 * Returns a fresh mutable `ArrayList` in the set's iteration order.
 */
fun Set<PairedDevice>.serialNumbers() = ArrayList(this.map { it.serialNumber })

/**
 * Yields null when the descriptor reports no contra device. A stored `binauralGroupId` wins when
 * present. Otherwise the id is computed from the two serial numbers, and is null if the contra
 * serial is missing.
 */
fun generateBinauralGroupId(descriptor: DeviceDescriptor) = if (descriptor.hasContra()) {
    descriptor.binauralGroupId?.toUInt()
        ?: descriptor.contraSerialNumber?.let { contraSerialNumber ->
            val serialNumber = descriptor.serialNumber
            // Ordering the two serials before hashing makes both ears of a pair compute the same
            // id. For string serials "A" and "B", either device gives 65 * 31 + 66 = 2081.
            if (contraSerialNumber < serialNumber) {
                // `hashCode` is an Int, so the multiply and add wrap on overflow; `toUInt` then
                // reinterprets a negative result as a large unsigned value.
                contraSerialNumber.hashCode() * 31 + serialNumber.hashCode()
            } else {
                // Same formula with the operands swapped so the smaller serial always comes first.
                serialNumber.hashCode() * 31 + contraSerialNumber.hashCode()
            }.toUInt()
        }
} else {
    // A device without a contra has no binaural group.
    null
}

/**
 * Delegates to the descriptor-based overload so connected and discovered devices yield the same
 * id.
 */
fun Device.generateBinauralGroupId() = generateBinauralGroupId(descriptor)

/**
 * Lets a device seen during discovery be matched to its group before it is connected.
 */
fun DiscoveredDevice.generateBinauralGroupId() = generateBinauralGroupId(descriptor)

/**
 * Maps each core pairing failure to the SDK reason of the same meaning; there is no default
 * branch.
 */
internal fun PairingService.PairingFailedReason.toPairingResult() = when (this) {
    PairingService.PairingFailedReason.Aborted -> PairingFailureReason.ABORTED
    PairingService.PairingFailedReason.ConnectionFailed -> PairingFailureReason.CONNECTION_FAILED
    PairingService.PairingFailedReason.OperationTimeout -> PairingFailureReason.OPERATION_TIMEOUT
    PairingService.PairingFailedReason.RemoteNotPairable -> PairingFailureReason.REMOTE_NOT_PAIRABLE
    PairingService.PairingFailedReason.RemotePairingLost -> PairingFailureReason.REMOTE_PAIRING_LOST
    PairingService.PairingFailedReason.DeviceStateTestInProgress -> PairingFailureReason.DEVICE_STATE_TEST_IN_PROGRESS
    PairingService.PairingFailedReason.Unknown -> PairingFailureReason.UNKNOWN
    PairingService.PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi -> PairingFailureReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
    PairingService.PairingFailedReason.PairingInProgress -> PairingFailureReason.PAIRING_IN_PROGRESS
    PairingService.PairingFailedReason.DiscoveryInProgress -> PairingFailureReason.DISCOVERY_IN_PROGRESS
    PairingService.PairingFailedReason.DiscoveredDeviceInvalid -> PairingFailureReason.DISCOVERED_DEVICE_INVALID
}

/**
 * Converts the remote-control log severity one-to-one into the SDK's own severity.
 */
fun RCMessageSeverity.toMessageSeverity() = when (this) {
    RCMessageSeverity.VERBOSE -> MessageSeverity.VERBOSE
    RCMessageSeverity.DEBUG -> MessageSeverity.DEBUG
    RCMessageSeverity.INFO -> MessageSeverity.INFO
    RCMessageSeverity.WARNING -> MessageSeverity.WARNING
    RCMessageSeverity.ERROR -> MessageSeverity.ERROR
}

/**
 * Gives any object a log tag from its simple class name, cut to 23 characters, the tag length
 * limit Android's `Log` enforces on older API levels.
 */
val Any.TAG: String
    get() = javaClass.simpleName.let { className ->
        if (className.length > 23) {
            // Keeps the first 23 characters, e.g. a 30-character class name loses its last 7.
            className.substring(0, 23)
        } else {
            // Names of 23 characters or fewer are used unchanged.
            className
        }
    }

/**
 * Returns null for a null value; otherwise true when min <= value <= max, with both ends
 * inclusive.
 */
fun Range<Double>.valueInRange(value: Double?) = value?.let { it in min..max }

/**
 * Formats the SDK device as "name (serial)" for log messages.
 */
val com.galvemex.mobilesdk.services.common.Device.logString: String
    get() = "$bluetoothName ($serialNumber)"

/**
 * Same format for the core `Device`, whose serial is read from its descriptor.
 */
val Device.logString: String
    get() = "$bluetoothName (${descriptor.serialNumber})"

/**
 * Creates a new failure-reason instance on every call.
 */
fun DiscoveryFailedReason.toDiscoveryFailureReason() =
    when (this) {
        // Maps the adapter-off failure to its SDK counterpart.
        DiscoveryFailedReason.BluetoothAdapterTurnedOff -> DiscoveryFailureReason.BluetoothAdapterTurnedOff()
        DiscoveryFailedReason.InsufficientAppPermissions -> DiscoveryFailureReason.InsufficientAppPermissions()
        DiscoveryFailedReason.BleScanError -> DiscoveryFailureReason.BleScanError()
        DiscoveryFailedReason.DiscoveryInProgress -> DiscoveryFailureReason.DiscoveryInProgress()
        DiscoveryFailedReason.PairingInProgress -> DiscoveryFailureReason.PairingInProgress()
    }

/**
 * The hearing-system type alone decides only the bimodal case; otherwise the presence of a contra
 * device picks binaural or monaural.
 */
fun DeviceHearingSystemType.toHearingSystemType(deviceDescriptor: DeviceDescriptor) =
    when (this) {
        // Bimodal is returned whether or not a contra device is present.
        DeviceHearingSystemType.CiBimodalHi -> HearingSystemType.BIMODAL
        DeviceHearingSystemType.Unknown ->
            when (deviceDescriptor.hasContra()) {
                true -> HearingSystemType.BINAURAL
                false -> HearingSystemType.MONAURAL
            }
    }

/**
 * Maps the three CROS roles one-to-one into the SDK's values.
 */
fun DeviceCrosIdentification.toCrosIdentification(): CrosIdentification =
    when (this) {
        DeviceCrosIdentification.NoCros -> CrosIdentification.NO_CROS
        DeviceCrosIdentification.CrosRx -> CrosIdentification.CROS_RX
        DeviceCrosIdentification.CrosTx -> CrosIdentification.CROS_TX
    }

/**
 * A live entry under exactly this set returns false at once. Otherwise `isUsingAnyOfDevices`
 * decides; the identical key can no longer count there, because its referent is gone or disposed,
 * so only a different live set that overlaps gives true.
 */
fun <T : Disposable> Map<Set<PairedDevice>, WeakReference<T>>.isUsingSubsetOfDevices(devices: Set<PairedDevice>): Boolean {
    // If we have a reference for the exact same devices and it's not disposed, it's already in use.
    if (containsKey(devices) && this[devices]?.get()?.disposed == false) return false
    // Check if any other in-use device set overlaps the devices (e.g., Device1 is in use while devices contains Device1 and Device2).
    return isUsingAnyOfDevices(devices)
}

/**
 * An entry counts as in use only while its weak referent still exists and reports `disposed ==
 * false`; a collected referent yields null, and null is not equal to false.
 */
fun <T : Disposable> Map<Set<PairedDevice>, WeakReference<T>>.isUsingAnyOfDevices(devices: Set<PairedDevice>): Boolean {
    // Debug logging of the query and the number of entries; it does not affect the result.
    Log.d(TAG, "isUsingAnyOfDevices() devices: ${devices.joinBySerialNumber()} \nentries: ${entries.size}")
    // Logs each entry's serials and referent state, reading the weak reference twice per entry.
    entries.forEach {
        Log.d(TAG, "isUsingAnyOfDevices() key: ${it.key.joinBySerialNumber()} value: ${it.value.get()} disposed: ${it.value.get()?.disposed}")
    }
    // Example: key {D1} holding a live object and devices {D1, D2} intersect in {D1}, so the
    // result is true. An empty map gives false.
    return keys.any { deviceSet -> this[deviceSet]?.get()?.disposed == false && deviceSet.intersect(devices).isNotEmpty() }
}

/**
 * Builds the reachability status from two separate mappings of the same connection type, plus the
 * carrier passed through unchanged.
 */
fun ConnectionInfo.toInternetReachabilityStatus(): InternetReachabilityStatus {
    // All cellular generations from 2G to 5G collapse into ViaWWAN; OTHER becomes Undefined.
    val status = when (connectionType) {
        ConnectionType.INTERRUPTED -> InternetReachability.Interrupted
        ConnectionType.WIFI -> InternetReachability.ViaWiFi
        ConnectionType.OTHER -> InternetReachability.Undefined
        ConnectionType.TWO_G,
        ConnectionType.THREE_G,
        ConnectionType.FOUR_G,
        ConnectionType.FIVE_G,
            -> InternetReachability.ViaWWAN
    }
    // Keeps the cellular generation as text, which the status value alone no longer carries.
    val connectionTypeString = when (connectionType) {
        // An interrupted connection has no type label, so an empty string is passed.
        ConnectionType.INTERRUPTED -> ""
        ConnectionType.WIFI -> "WIFI"
        ConnectionType.OTHER -> "OTHER"
        ConnectionType.TWO_G -> "2G"
        ConnectionType.THREE_G -> "3G"
        ConnectionType.FOUR_G -> "4G"
        ConnectionType.FIVE_G -> "5G"
    }
    // Argument order is status, carrier, then the type label.
    return InternetReachabilityStatus(
        status,
        carrier,
        connectionTypeString
    )
}

/**
 * Joins the error descriptions with "; "; an empty list gives an empty string.
 */
fun List<SMError>.description() = this.joinToString("; ") { it.description }

/**
 * Matches only a connection failure whose reason is incompatible firmware versions.
 */
fun SMError.isIncompatibleFirmwareVersions() = this is SMError.ConnectionFailure && this.reason is ConnectionFailureReason.IncompatibleFirmwareVersions

/**
 * Matches only an invalid request whose reason is that the operation is unsupported for CROS
 * devices.
 */
fun SMError.isUnsupportedForCrosDevice() = this is SMError.InvalidRequest && this.reason is InvalidRequestReason.UnsupportedForCrosDevice

/**
 * True if any element of the receiver is contained in `other`; an empty receiver gives false.
 */
infix fun <T> Iterable<T>.anyIn(other: Iterable<T>) = any(other::contains)

/**
 * Copies string and int entries into a map of strings; values of any other type are left out.
 */
fun Bundle.toMap(): Map<String, String> {
    // Starts empty, so an empty bundle gives an empty map.
    val map = HashMap<String, String>()
    // Each key is checked as a string first, then as an int.
    val keys = keySet()
    keys.forEach { key ->
        val value = when {
            // The string check comes first, so a string value never reaches the int lookup.
            this.isString(key) -> this.getString(key)
            // The int value is turned into its decimal text by the `toString` that follows.
            this.isInt(key) -> this.getInt(key)
            else -> null
        }?.toString()
        // Keys whose value matched neither type are skipped rather than stored as null.
        value?.let { map[key] = it }
    }
    // A fresh `HashMap`, so the iteration order of the result is not defined.
    return map
}

/**
 * `Bundle.getString` returns null both for a missing key and for a value of another type.
 */
private fun Bundle.isString(key: String) = this.getString(key) != null

/**
 * -1 is the default returned when the key holds no int.
 */
private fun Bundle.isInt(key: String) = this.getInt(key, -1) != -1

/**
 * Filter out all entries with values == null
 */
fun <K, V> Map<K, V?>.filterNotNullValues() = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/**
 * Filter out all entries with keys == null
 */
fun <K, V> Map<K?, V>.filterNotNullKeys() = mapNotNull { (key, value) -> key?.let { it to value } }.toMap()

/**
 * Maps the flag from the required interface onto the core blocking setting: true gives ENABLED,
 * false gives DISABLED.
 */
fun RequiredInterface.toBimodalDeviceBlocking() = if (blockBimodalDevices) BimodalDeviceBlocking.ENABLED else BimodalDeviceBlocking.DISABLED
