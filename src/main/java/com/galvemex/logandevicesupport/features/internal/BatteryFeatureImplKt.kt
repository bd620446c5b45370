@file:JvmName("BatteryFeatureImplKt")

package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.BatteryStateV2
import com.galvemex.communicationtypes.generated.BatteryState as GeneratedBatteryState

/**
 * Maps the generated V1 state onto the library's BatteryState. Any value not listed, including
 * ones added later, becomes UNDEFINED.
 */
fun GeneratedBatteryState.toLdsBatteryState(): BatteryState {
    return when (this) {
        GeneratedBatteryState.EOL -> BatteryState.EOL
        GeneratedBatteryState.WARNING -> BatteryState.WARNING
        GeneratedBatteryState.FITTING_MARGIN_LEVEL -> BatteryState.FITTING_MARGIN_LEVEL
        GeneratedBatteryState.NORMAL -> BatteryState.NORMAL
        else -> BatteryState.UNDEFINED
    }
}

/**
 * This maps V2 values. INITIALIZING exists only in V2, and FITTING_MARGIN_LEVEL and EOL come only
 * from V1.
 */
fun BatteryStateV2.toLdsBatteryState(): BatteryState {
    return when (this) {
        BatteryStateV2.INITIALIZING -> BatteryState.INITIALIZING
        BatteryStateV2.WARNING -> BatteryState.WARNING
        BatteryStateV2.NORMAL -> BatteryState.NORMAL
        else -> BatteryState.UNDEFINED
    }
}
