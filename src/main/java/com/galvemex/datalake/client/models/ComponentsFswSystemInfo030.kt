/*
 * A kotlinx.serialization model of one machine's operating system, runtime, hardware and attached
 * displays, mapping capitalized JSON keys to Kotlin properties.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswSystemInfo030 (
    @SerialName("OperatingSystem")
    val operatingSystem: String,
    @SerialName("OperatingSystemEdition")
    val operatingSystemEdition: String,
    @SerialName("OperatingSystemVersion")
    val operatingSystemVersion: String,
    @SerialName("OperatingSystemArchitecture")
    val operatingSystemArchitecture: OperatingSystemArchitecture,
    @SerialName("RuntimeVersion")
    val runtimeVersion: String,
    @SerialName("MachineId") @Contextual
    val machineId: UUID,
    val CPU: String,
    @SerialName("CoreCount")
    val coreCount: Int,
    @SerialName("MemoryInstalledMb") @Contextual
    val memoryInstalledMb: BigDecimal,
    @SerialName("Displays")
    val displays: List<ComponentsFswSystemInfoDisplay010>

){
    @Serializable
    enum class OperatingSystemArchitecture(val value: Int) {
        /**
         * Serialized form is the name string "32" or "64", not the Int in value.
         */
        @SerialName("32")
        _32(value = 32),
        @SerialName("64")
        _64(value = 64);
    }}
