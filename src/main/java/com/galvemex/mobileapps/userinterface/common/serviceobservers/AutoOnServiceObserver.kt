/*
 * Wraps the application-layer auto-on observer. Each state report, a nullable flag plus set and
 * sync CanExecuteState values, goes to a required closure on the main thread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AutoOnServiceObserver(
    private val onStateChangedClosure: (
        isAutoOn: Boolean?,
        setAutoOnOutCanExecute: CanExecuteState?,
        syncAutoOnOutCanExecute: CanExecuteState?
    ) -> Unit
) : com.galvemex.mobileapps.application.AutoOnServiceObserver() {
    override fun onStateChanged(
        isAutoOn: Boolean?,
        setAutoOnOutCanExecute: CanExecuteState?,
        syncAutoOnOutCanExecute: CanExecuteState?
    ) {
        ThreadHelper.postOnMainThread {
            // The arguments are passed in the same order, with nulls kept as they are.
            onStateChangedClosure.invoke(
                isAutoOn,
                setAutoOnOutCanExecute,
                syncAutoOnOutCanExecute
            )
        }
    }
}
