package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * Configure 'double tap' as a means to trigger "accept", "end call" and "accept stream" actions for the device.
 */
public interface AcceptEndCallOrAcceptStreamFeature : SideIndependentFeature {

    /**
     * The current states of the Accept End Call Or Accept Stream for each device.
     */
    public val states: StateFlow<Map<MonitoringDevice, AcceptEndCallOrAcceptStreamState>>

    /**
     * Enable the accept end call or accept stream.
     *
     * @return A [Result] containing nothing if success, a failure otherwise.
     */
    public suspend fun enable(): Result<Unit>

    /**
     * Disables the accept end call or accept stream.
     *
     * @return A [Result] containing nothing if success, a failure otherwise.
     */
    public suspend fun disable(): Result<Unit>
}
