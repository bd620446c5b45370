/*
 * Function that sets a given PresetImpl's adjustment state to STOPPED_UNDEFINED and does nothing
 * else.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState

private object StartAdjustmentReset : kotlin.jvm.functions.Function1<PresetImpl, Unit> {
    override operator fun invoke(doWithoutNotifications: PresetImpl) {
        doWithoutNotifications.adjustmentState = AdjustmentState.STOPPED_UNDEFINED
    }
}
