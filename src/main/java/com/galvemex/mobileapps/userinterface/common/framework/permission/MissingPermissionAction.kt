/*
 * Three flags telling the fragment how to handle one permission use.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

data class MissingPermissionAction(
    val requestPermissionAutomatically: Boolean,
    val showDialog: Boolean,
    val blocksRegistration: Boolean
)
