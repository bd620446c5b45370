/*
 * View model for the Bluetooth instructions screen. Its permission requirements come from
 * BluetoothConnectRequestProvider, and it has no observers to manage.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

/**
 * View model for the bluetooth instructions view
 *
 */
class PairingBluetoothInstructionsViewModel : PermissionViewModelBase(), BluetoothConnectRequestProvider {

  override val permissionList: MutableMap<PermissionUse, MissingPermissionAction> get() {
    // The qualified super call picks BluetoothConnectRequestProvider's implementation rather than
    // PermissionViewModelBase's. Both supertypes supply permissionList, so Kotlin needs an
    // explicit choice.
    return super<BluetoothConnectRequestProvider>.permissionList
  }

  override fun registerObservers() {
    // nothing to register
  }

  override fun unregisterObservers() {
    // nothing to unregister
  }
}
