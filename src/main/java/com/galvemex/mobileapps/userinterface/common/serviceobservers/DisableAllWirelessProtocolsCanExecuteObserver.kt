/*
 * Listens to developer service state and reports just one value to the closure on the main thread:
 * whether disabling all wireless protocols can execute.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DeveloperServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class DisableAllWirelessProtocolsCanExecuteObserver(
    private val onStateChangedClosure: (Boolean?) -> Unit
) : DeveloperServiceObserver() {
    override fun onStateChanged(isInfoMatchingRelaxed: Boolean, relaxExactInfoMatchingCanExecute: SetEnabledCanExecute?, disableAllWirelessProtocolsCanExecute: CanExecuteState?) {
        ThreadHelper.postOnMainThread {
            // Both isAvailable and isSupported must be true. A null state yields false, so the
            // closure receives only true or false, never null.
            onStateChangedClosure(
                disableAllWirelessProtocolsCanExecute?.isAvailable == true && disableAllWirelessProtocolsCanExecute?.isSupported == true
            )
        }
    }
}
