/*
 * Supplies a new map on each read that, from Android 12, makes Bluetooth connect block observer
 * registration without requesting it automatically, so a request method must ask for it; earlier
 * versions get an empty map.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.os.Build

interface BluetoothConnectRequiredProvider : PermissionProvider {

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mutableMapOf(
                    PermissionUse.CONNECT to MissingPermissionAction(
                        requestPermissionAutomatically = false,
                        showDialog = false,
                        blocksRegistration = true
                    ),
                )
            } else {
                mutableMapOf()
            }
        }
}
