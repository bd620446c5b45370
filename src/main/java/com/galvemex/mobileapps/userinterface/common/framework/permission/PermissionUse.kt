/*
 * Maps each use to its Android permission names; containsPermission is true when any name is
 * shared, so a set holding BLUETOOTH_CONNECT matches both PAIR and CONNECT.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest

enum class PermissionUse(val permissions: Array<String>) {
    PAIR(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)),
    CONNECT(arrayOf(Manifest.permission.BLUETOOTH_CONNECT)),
    POST_NOTIFICATIONS(arrayOf(Manifest.permission.POST_NOTIFICATIONS));

    fun containsPermission(permission: Set<String>): Boolean = permissions.intersect(permission).isNotEmpty()
}
