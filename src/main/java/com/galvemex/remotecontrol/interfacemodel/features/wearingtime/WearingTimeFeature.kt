package com.galvemex.remotecontrol.interfacemodel.features.wearingtime

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface WearingTimeFeature : Feature<Unit, OneTimeEvent<Unit>> {
    /**
     * The average daily hours of wearing time since the last reset of wearing time logging.
     */
    val wearingTime: List<WearingTime>
}
