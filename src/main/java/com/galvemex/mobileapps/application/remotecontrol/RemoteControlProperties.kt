/*
 * Declares observable remote control state as flows of nullable values: a Double value and a
 * Boolean availability flag for clarity, comfort, ambient balance and directionality, plus a range
 * for ambient balance.
 */
package com.galvemex.mobileapps.application.remotecontrol

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.Flow

interface RemoteControlProperties {

    val clarityControlValue: Flow<Double?>

    val clarityControlAvailable: Flow<Boolean?>

    val comfortControlValue: Flow<Double?>

    val comfortControlAvailable: Flow<Boolean?>

    val ambientBalanceValue: Flow<Double?>

    val ambientBalanceRange: Flow<ClosedFloatingPointRange<Double>?>

    val ambientBalanceAvailable: Flow<Boolean?>

    val directionalityControlValue: Flow<Double?>

    val directionalityControlAvailable: Flow<Boolean?>
}
