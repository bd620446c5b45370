/*
 * Combines the connection, monitoring, pairing and scan manager contracts into one type, with
 * disconnectAllDevices as its only added operation.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.manager.connection.ConnectionManager
import com.galvemex.remotesupport.manager.monitoring.MonitoringManager
import com.galvemex.remotesupport.manager.pairing.PairingManager
import com.galvemex.remotesupport.manager.scan.ScanManager

internal interface RemoteSupportDeviceManager : ConnectionManager, MonitoringManager, PairingManager, ScanManager {
    fun disconnectAllDevices()
}
