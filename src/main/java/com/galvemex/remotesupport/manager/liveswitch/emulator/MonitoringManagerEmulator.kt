/*
 * Answers readRendezvousId after a one-second delay on the shared Handler. It builds a map from
 * DeviceEmulator's left and right rendezvous IDs and passes it to the single registered listener.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import com.galvemex.remotesupport.common.dto.RendezvousIdRead
import com.galvemex.remotesupport.manager.monitoring.MonitoringListener
import com.galvemex.remotesupport.manager.monitoring.MonitoringManager

internal class MonitoringManagerEmulator : MonitoringManager {
    private var monitoringListener: MonitoringListener? = null
    private val handler = DeviceEmulator.getHandler()
    private val deviceEmulator = DeviceEmulator

    override fun readRendezvousId() {
        handler.postDelayed({
            // IDs are read when the delayed task runs. A side without an ID is left out, so with
            // neither side set the listener gets an empty map.
            val rendezvousIds = mutableMapOf<String, RendezvousIdRead>()
            deviceEmulator.getLeftRendezvousId()?.let { rendezvousIds.put("LEFT", RendezvousIdRead(it, false)) }
            deviceEmulator.getRightRendezvousId()?.let { rendezvousIds.put("RIGHT", RendezvousIdRead(it, false)) }

            monitoringListener?.readRendezvousIdCompleted(rendezvousIds)
        }, 1000L)
    }

    override fun addListener(monitoringListener: MonitoringListener?) {
        this.monitoringListener = monitoringListener
    }
}
