/*
 * Rebuilds the impl's states map from each native emission, re-keying entries from monitoring
 * devices to PairedDevice and converting each state to the public enum.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.internal

import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.flow.FlowCollector

internal class StatesCollector(
    private val impl: AcceptEndCallOrAcceptStreamFeatureImpl
) : FlowCollector<Map<MonitoringDevice, com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState>> {
    /**
     * first throws if no paired device has the serial, ending the collecting coroutine; if two
     * monitored devices map to one PairedDevice, toMap keeps the later entry.
     */
    override suspend fun emit(value: Map<MonitoringDevice, com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState>) {
        // Each monitored device is matched to the paired device with the same serial number
        impl.states.value = value.map { (monitoringDevice, state) ->
            impl.pairedDevices.first { it.serialNumber == monitoringDevice.descriptor.serialNumber } to
                    impl.toAcceptEndCallOrAcceptStreamState(state)
        }.toMap()
    }
}
