/*
 * Supplies the permission map the fragment reads when its view is created.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

interface PermissionProvider {

    val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
}
