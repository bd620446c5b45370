/*
 * Bridges the developer service observer to a UI closure. Only the relaxed-matching flag and its
 * execute state are forwarded, and the call is posted through ThreadHelper.postOnMainThread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DeveloperServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class RelaxExactInfoMatchingObserver(private val onStateChangedClosure: (isInfoMatchingRelaxed: Boolean, relaxExactInfoMatchingCanExecute: SetEnabledCanExecute?) -> Unit): DeveloperServiceObserver() {
    /**
     * The disableAllWirelessProtocolsCanExecute argument is accepted to satisfy the override but
     * is dropped, so the closure never sees it.
     */
    override fun onStateChanged(isInfoMatchingRelaxed: Boolean, relaxExactInfoMatchingCanExecute: SetEnabledCanExecute?, disableAllWirelessProtocolsCanExecute: CanExecuteState?) {
        ThreadHelper.postOnMainThread(Runnable {
            onStateChangedClosure(isInfoMatchingRelaxed, relaxExactInfoMatchingCanExecute)
        })
    }
}
