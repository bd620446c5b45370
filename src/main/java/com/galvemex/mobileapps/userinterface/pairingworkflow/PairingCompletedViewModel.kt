/*
 * View model for the pairing-completed screen. Its permissions come from
 * BluetoothConnectRequestProvider. When started, it asks HealthManager for a sync and then calls
 * connectAsync on ConnectionService.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

class PairingCompletedViewModel(private val context : Context,
                                private val connectionService: ConnectionService, private val healthManager: HealthManager) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

  override val permissionList get() = super<BluetoothConnectRequestProvider>.permissionList

  override fun registerObservers() {
    // nothing to register yet
  }

  override fun unregisterObservers() {
    // nothing to unregister yet
  }


  /**
   * BLUETOOTH_CONNECT is a runtime permission only from API level S onward. There the sync is
   * requested only if the permission is granted; below S it is always requested. The callback is
   * empty, so no result is handled here.
   */
  private fun syncData() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val permission = Manifest.permission.BLUETOOTH_CONNECT
      if (ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED) {
        healthManager.syncWhenMetricsAvailableWithConnection { }
      }
    } else {
      healthManager.syncWhenMetricsAvailableWithConnection { }
    }
  }

  /**
   * Ensures connection after pairing has finished.
   */
  override fun start() {
    super.start()
    // The sync is requested before the connection is started. The base class's start runs first.
    syncData()
    connectionService.connectAsync()
  }
}
