package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.manager.monitoring.MonitoringListener
import com.galvemex.remotesupport.manager.pairing.PairingManagerListener
import com.galvemex.remotesupport.manager.scan.ScanManagerListener

/**
 * Base adapter with no-op implementations of the monitoring, pairing and scan operations.
 * Extend to override only the methods you need.
 */
internal abstract class NoOpManagerAdapter : RemoteSupportDeviceManager {
    /**
     * Each override does nothing and returns at once, so a subclass that does not override a call
     * silently ignores it and never invokes the listener.
     */
    override fun addListener(listener: MonitoringListener) {}
    override fun pair(deviceId: String) {}
    override fun readRendezvousId() {}
    override fun remove(deviceId: String) {}
    override fun removeAllPairedDevices() {}
    override fun setPairingListener(listener: PairingManagerListener) {}
    override fun setScanListener(listener: ScanManagerListener) {}
    override fun startScan(options: Map<String, Any>) {}
    override fun stopPair() {}
    override fun stopScan() {}
}
