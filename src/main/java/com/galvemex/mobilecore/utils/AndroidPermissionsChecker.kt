/*
 * Picks the Bluetooth permissions that the running SDK level requires, then checks each against
 * the context's grants, returning either one overall verdict or the short names of those not
 * granted.
 */
package com.galvemex.mobilecore.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

private fun getPermissionsRequired() = buildList<String> {
    if (AndroidVersionCheckers.isAtLeastAndroid12()) {
        add("android.permission.BLUETOOTH_SCAN")
        add("android.permission.BLUETOOTH_CONNECT")
    } else {
        add("android.permission.BLUETOOTH")
        add("android.permission.BLUETOOTH_ADMIN")
        add("android.permission.ACCESS_FINE_LOCATION")
    }
}

internal fun Context.areRequiredPermissionsGranted() = getPermissionsRequired().all { isPermissionGranted(it) }

/**
 * Keeps only the text after the last dot, so a missing android.permission.BLUETOOTH_SCAN is
 * reported as BLUETOOTH_SCAN.
 */
internal fun Context.getMissingPermissionsNames() =
    getPermissionsRequired()
        .filterNot { isPermissionGranted(it) }
        .map { it.substringAfterLast(".") }

private fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
