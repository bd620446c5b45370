package com.galvemex.datalake.client.models

/**
 * Configuration settings representing the FW version that is flashed
 *
 */
@kotlinx.serialization.Serializable
public data class ComponentsFswConfiguration010(
    /**
     * The FW version that is flashed.
     */
    @kotlinx.serialization.SerialName("Value")
    public val `value`: String,
    /**
     * The range to represent options for the FW versions which can be flashed.
     */
    @kotlinx.serialization.SerialName("Range")
    public val range: List<String>,
    /**
     * Default value.
     */
    @kotlinx.serialization.SerialName("Default")
    public val default: String? = null,
)
