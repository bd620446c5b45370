/*
 * Holds a device's operating system, runtime, machine, memory and fitting-device details as a
 * kotlinx.serialization record whose properties map to PascalCase keys, with the fitting-device
 * fields and the HiType list optional.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CPU has no SerialName, so its key is the property name itself; machineId and memoryInstalledMb
 * are Contextual, so the Json instance needs UUID and BigDecimal serializers registered in its
 * serializers module, or encoding and decoding throw. Nullable properties default to null, so
 * input may leave them out.
 */
@Serializable
/**
 * Device information
 */
data class ComponentsFswSystemInfo010 (
    /** Operating system */
    @SerialName(value = "OperatingSystem") val operatingSystem: kotlin.String,
    /** Operating System Edition */
    @SerialName(value = "OperatingSystemEdition") val operatingSystemEdition: kotlin.String,
    /** Operating System Version */
    @SerialName(value = "OperatingSystemVersion") val operatingSystemVersion: kotlin.String,
    /** Runtime version */
    @SerialName(value = "RuntimeVersion") val runtimeVersion: kotlin.String,
    /** Machine identification */
    @SerialName(value = "MachineId") @Contextual val machineId: UUID,
    /** CPU string */
    val CPU: String,
    /** Installed memory in MB */
    @SerialName(value = "MemoryInstalledMb") @Contextual val memoryInstalledMb: BigDecimal,
    /** Fitting device type */
    @SerialName(value = "FittingDeviceType") val fittingDeviceType: kotlin.String? = null,
    /** Fitting device firmware version */
    @SerialName(value = "FittingDeviceFirmwareVersion") val fittingDeviceFirmwareVersion: kotlin.String? = null,
    @SerialName(value = "HiType") val hiType: kotlin.collections.List<ComponentsFswSystemInfo010HiType>? = null
)
