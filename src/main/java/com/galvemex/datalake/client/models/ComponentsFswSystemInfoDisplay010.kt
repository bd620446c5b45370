/*
 * Models one display for kotlinx.serialization: where it sits, its physical and virtual sizes, its
 * scale factor and whether it is primary, each under a capitalized key.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ScaleFactor is marked contextual, so the Json instance must register a BigDecimal serializer, or
 * encoding and decoding fail.
 */
@Serializable
public data class ComponentsFswSystemInfoDisplay010(
    @SerialName("Position")
    val position: ComponentsFswSystemInfoPosition010,
    @SerialName("PhysicalResolution")
    val physicalResolution: ComponentsFswSystemInfoSize010,
    @SerialName("VirtualResolution")
    val virtualResolution: ComponentsFswSystemInfoSize010,
    @Contextual
    @SerialName("ScaleFactor")
    val scaleFactor: BigDecimal,
    @SerialName("IsPrimary")
    val isPrimary: Boolean,
)
