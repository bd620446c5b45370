package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/**
 * Represents the feature which gets the exception log of the connected hearing instrument.
 */
public interface ExceptionLogFeature: Feature<Unit, OneTimeEvent<Unit>> {
    /**
     * The exception log of the hearing instrument.
     */
    val exceptionLog: ExceptionLog
}
