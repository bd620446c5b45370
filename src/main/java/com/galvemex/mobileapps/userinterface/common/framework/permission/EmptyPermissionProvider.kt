/*
 * Provider with no permission uses, so the fragment requests nothing automatically.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

interface EmptyPermissionProvider : PermissionProvider {

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() {
            return mutableMapOf()
        }
}
