package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import com.galvemex.mobileapps.audiologicalcore.ActionSide

/**
 * The state of a slider service. This includes all values of the service that are required to feed
 * the slider's view.
 */
internal data class ServiceState(
    /**
     * The sides for which the service provides data.
     */
    val sides: ActionSide?,
    /**
     * The service's value. The value represents what the slider service offers a user to change by
     * moving the slider knob.
     */
    val value: Double?,
    /**
     * Whether the service is available.
     */
    val available: Boolean
)
