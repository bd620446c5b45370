/*
 * Posts left and right advanced-control availability changes to the main thread and hands them to
 * the optional onStateChanged callback; a null callback ignores them.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AdvancedControlAvailabilityServiceObserver(
    private val onStateChanged: ((
        leftIsAvailable: Boolean,
        rightIsAvailable: Boolean
    ) -> Unit)? = null
) : com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver() {

    override fun onStateChanged(leftIsAvailable: Boolean, rightIsAvailable: Boolean) {
        ThreadHelper.postOnMainThread {
            // Here onStateChanged is the constructor property, not this method, so the call does
            // not recurse.
            onStateChanged?.invoke(
                leftIsAvailable,
                rightIsAvailable
            )
        }
    }
}
