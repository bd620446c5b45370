/*
 * Permission view model that registers and unregisters no observers and adds no behaviour of its
 * own to its base classes.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

class InsightsEmptyViewModel : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }
}
