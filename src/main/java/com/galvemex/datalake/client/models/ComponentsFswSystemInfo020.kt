package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Define information that is specific for the Fitting PC system (FSW) and its runtime environment for the public API (schema version 0.2.0)
 * @param operatingSystem define the operating system the FSW is running on (e.g. WIN7 x64, WIN8.1 x86, ...)
 * @param operatingSystemEdition define the product edition of the operating system the FSW is running on (e.g. Professional, Enterprise, ...)
 * @param operatingSystemVersion define the operating system version the FSW is running on (e.g. 10.0.17763.678, 6.2.9200.0, ...)
 * @param runtimeVersion define the version of .net runtime version the FSW is built on
 * @param machineId a unique identification of the machine of a user.
 * @param CPU define the type and name of the CPU
 * @param memoryInstalledMb define the installed memory on this machine in MB
 * @param fittingDeviceType define the type of the fitting device. Empty means that this was not specified
 * @param hiType define the type of the HiFa connected to the system
 */
@Serializable

data class ComponentsFswSystemInfo020 (
    @SerialName(value = "OperatingSystem")
    val operatingSystem: kotlin.String,

    @SerialName(value = "OperatingSystemEdition")
    val operatingSystemEdition: kotlin.String,

    @SerialName(value = "OperatingSystemVersion")
    val operatingSystemVersion: kotlin.String,

    @SerialName(value = "RuntimeVersion")
    val runtimeVersion: kotlin.String,

    @SerialName(value = "MachineId")
    @Contextual
    val machineId: java.util.UUID,

    @SerialName(value = "CPU")
    val CPU: kotlin.String,

    @SerialName(value = "MemoryInstalledMb")
    @Contextual
    val memoryInstalledMb: java.math.BigDecimal,
    @SerialName(value = "FittingDeviceType")
    val fittingDeviceType: kotlin.String? = null,
    @SerialName(value = "HiType")
    val hiType: kotlin.collections.List<ComponentsFswSystemInfo020HiType>? = null
)
