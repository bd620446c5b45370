/*
 * Carries a set of battery-related readings and flags as a kotlinx.serialization data class,
 * mapping capitalized JSON keys to properties through @SerialName.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogHearingDeviceRechargeable010HearingDeviceRechargeable(
    @SerialName("BatteryStateOfHealth")
    @Contextual
    public val batteryStateOfHealth: BigDecimal? = null,
    @SerialName("BatteryId")
    @Contextual
    public val batteryId: BigDecimal? = null,
    @SerialName("IsBatteryCapacityReduced")
    public val isBatteryCapacityReduced: Boolean? = null,
    @SerialName("FullChargeCyclesScaled")
    @Contextual
    public val fullChargeCyclesScaled: BigDecimal? = null,
    @SerialName("AutoTurnOn")
    public val autoTurnOn: Boolean? = null,
)
