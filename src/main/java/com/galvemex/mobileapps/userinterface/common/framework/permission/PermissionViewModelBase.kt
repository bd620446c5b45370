/*
 * Receives the fragment's grant and deny calls; the fragment registers its observers while
 * blocking permissions are held and unregisters them on every pause.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

abstract class PermissionViewModelBase : ViewModelBase(), PermissionProvider {

    open fun permissionGranted() {
    }

    open fun permissionDenied() {
    }

    abstract fun registerObservers()

    abstract fun unregisterObservers()
}
