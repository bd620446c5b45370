/*
 * Supplies a new map on each read that, from Android 12, requests Bluetooth connect automatically
 * on start, shows no missing-permission dialog and blocks observer registration until granted;
 * earlier versions get an empty map.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.os.Build

interface BluetoothConnectRequestProvider : PermissionProvider {

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mutableMapOf(
                    PermissionUse.CONNECT to MissingPermissionAction(
                        requestPermissionAutomatically = true,
                        showDialog = false,
                        blocksRegistration = true
                    ),
                )
            } else {
                mutableMapOf()
            }
        }
}
