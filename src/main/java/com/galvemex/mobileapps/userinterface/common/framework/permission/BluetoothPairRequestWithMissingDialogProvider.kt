/*
 * Supplies a new map on each read that, from Android 12, requests Bluetooth connect and scan on
 * start, shows the missing-permission dialog after a final denial and blocks observer
 * registration; earlier versions get an empty map.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.os.Build

interface BluetoothPairRequestWithMissingDialogProvider : PermissionProvider {

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mutableMapOf(
                    PermissionUse.PAIR to MissingPermissionAction(
                        requestPermissionAutomatically = true,
                        showDialog = true,
                        blocksRegistration = true
                    ),
                )
            } else {
                mutableMapOf()
            }
        }
}
