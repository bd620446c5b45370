/*
 * Supplies a new map on each read that, from Android 13, requests notification permission
 * automatically on start, with no missing-permission dialog and without blocking observer
 * registration; earlier versions get an empty map.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.os.Build

interface NotificationPermissionProvider : PermissionProvider {

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mutableMapOf(
                    PermissionUse.POST_NOTIFICATIONS to MissingPermissionAction(
                        requestPermissionAutomatically = true,
                        showDialog = false,
                        blocksRegistration = false
                    ),
                )
            } else {
                mutableMapOf()
            }
        }
}
