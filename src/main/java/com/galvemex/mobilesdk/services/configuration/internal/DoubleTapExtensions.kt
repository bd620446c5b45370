/*
 * Converts double-tap control data between the monitoring layer's MODoubleTapControl and
 * DoubleTapControlModel, and sums up per-device maps. The boolean accept flag becomes ENABLED or
 * DISABLED. NONE, STREAMPAUSERESUME and VOICEASSISTANT map one-to-one in both directions. The map
 * helpers report whether every device has an action set and whether all devices agree on one
 * state.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MODoubleTapControlAction

/** Checks if all the double tap actions are not nulls **/
internal fun Map<PairedDevice, DoubleTapControlModel>.allAreNotNullDoubleTapActions(): Boolean =
    isNotEmpty() && values.all { it.doubleTapAction != null }

/**
 * ENABLE maps to ENABLED; every other ConfigState, including DISABLE, maps to DISABLED.
 */
internal fun ConfigState.toAcceptEndCallOrAcceptStreamState(): AcceptEndCallOrAcceptStreamState =
    if (this == ConfigState.ENABLE) AcceptEndCallOrAcceptStreamState.ENABLED
    else AcceptEndCallOrAcceptStreamState.DISABLED

/**
 * Calculate an aggregated config state for double tap management. To be enabled, all
 * configurations are required to be set to enabled. To be disabled, all configurations
 * are required to be set to disabled.
 *
 * @return null if the input list is empty or there is a mix of enabled and disabled
 */
internal fun Map<PairedDevice, DoubleTapControlModel>.configState(): ConfigState? {
    // isNotEmpty is required because all{} is true on an empty map. For example, {A: ENABLED, B:
    // DISABLED} fails both checks and returns null.
    if (isNotEmpty() && values.all { it.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED }) {
        return ConfigState.ENABLE
    } else if (isNotEmpty() && values.all { it.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.DISABLED }) {
        return ConfigState.DISABLE
    } else return null
}

/**
 * A null action stays null, while an action outside the three known values throws.
 */
internal fun MODoubleTapControl.toDoubleTapControlModel() = DoubleTapControlModel(
    doubleTapAction = action?.toDoubleTapAction(),
    acceptEndCallOrAcceptStreamState = acceptStreamAndEndCallEnabled.toAcceptEndCallOrAcceptStreamState()
)

/**
 * Keys become serial numbers, so if two devices share one serial number, mapKeys keeps only the
 * later entry.
 */
internal fun Map<PairedDevice, DoubleTapControlModel>.toMODoubleTapControls(): MutableMap<String, MODoubleTapControl> =
    mapKeys { it.key.serialNumber }
        .mapValues {
            // The third argument is false for every entry, whatever the model holds.
            MODoubleTapControl(
                it.value.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED,
                it.value.doubleTapAction?.toMODoubleTapAction(),
                false
            )
        }.toMutableMap()

private fun MODoubleTapControlAction.toDoubleTapAction(): DoubleTapAction {
    // Any value other than these three reaches the else branch and throws a plain Exception.
    return when (this) {
        MODoubleTapControlAction.NONE -> DoubleTapAction.NONE
        MODoubleTapControlAction.STREAMPAUSERESUME -> DoubleTapAction.STREAMPAUSERESUME
        MODoubleTapControlAction.VOICEASSISTANT -> DoubleTapAction.VOICEASSISTANT
        else -> throw Exception("Cannot get doubleTapAction, reason: unknown MO action: $this")
    }
}

private fun DoubleTapAction.toMODoubleTapAction(): MODoubleTapControlAction {
    // This when has no else branch, so a new DoubleTapAction constant must be mapped here before
    // the code compiles.
    return when (this) {
        DoubleTapAction.NONE -> MODoubleTapControlAction.NONE
        DoubleTapAction.STREAMPAUSERESUME -> MODoubleTapControlAction.STREAMPAUSERESUME
        DoubleTapAction.VOICEASSISTANT -> MODoubleTapControlAction.VOICEASSISTANT
    }
}

private fun Boolean.toAcceptEndCallOrAcceptStreamState(): AcceptEndCallOrAcceptStreamState {
    return when (this) {
        true -> AcceptEndCallOrAcceptStreamState.ENABLED
        false -> AcceptEndCallOrAcceptStreamState.DISABLED
    }
}

/**
 * Returns false for any state other than ENABLED and DISABLED.
 */
internal fun AcceptEndCallOrAcceptStreamState.isValid() =
    this == AcceptEndCallOrAcceptStreamState.ENABLED || this == AcceptEndCallOrAcceptStreamState.DISABLED
