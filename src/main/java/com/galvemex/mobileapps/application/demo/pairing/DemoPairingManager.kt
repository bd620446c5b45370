/*
 * Demo pairing manager that treats every device in the demo mode info as paired, keeping their
 * keys in a private state built by the factory's state holder.
 */
package com.galvemex.mobileapps.application.demo.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.pairing.PairingManager

class DemoPairingManager(
    stateHolderFactory: DemoModeStateHolder.Factory,
) : PairingManager {

    private val stateHolder: DemoModeStateHolder<State> = stateHolderFactory.build {
        // Collecting into a set drops duplicates, so devices sharing a key count once.
        State(it.devices.map { device -> device.deviceKey }.toSet())
    }

    override suspend fun getPairedDevices(): Set<DeviceKey> {
        return stateHolder.getCurrentState().pairedDevices
    }

    private class State(
        val pairedDevices: Set<DeviceKey>,
    )

}
