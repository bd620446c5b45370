/*
 * Adapts the application-layer device configuration observer for the UI. Each state change carries
 * the auto-on flag, the adaptive bandwidth flag and the set/sync execute states for both. It is
 * handed, with every value unchanged, to a closure supplied at construction. The closure call is
 * posted through ThreadHelper.postOnMainThread rather than made directly.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Every parameter of the closure is nullable, so the closure must cope with any flag or execute
 * state arriving as null.
 */
class DeviceConfigServiceObserver(private val onStateChangedClosure: (isAutoOn: Boolean?, setAutoOnOutCanExecute: CanExecuteState?, syncAutoOnOutCanExecute: CanExecuteState?,
                                                                      isAdaptiveBandwidthEnabled: Boolean?, setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
                                                                      syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?) -> Unit) : com.galvemex.mobileapps.application.DeviceConfigServiceObserver() {
    override fun onStateChanged(isAutoOn: Boolean?, setAutoOnOutCanExecute: CanExecuteState?, syncAutoOnOutCanExecute: CanExecuteState?,
                               isAdaptiveBandwidthEnabled: Boolean?, setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
                               syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?) {
        // The closure is wrapped in a Runnable so that it runs where ThreadHelper posts it, not
        // inline on the notifying thread.
        ThreadHelper.postOnMainThread(Runnable {
            onStateChangedClosure(isAutoOn, setAutoOnOutCanExecute, syncAutoOnOutCanExecute, isAdaptiveBandwidthEnabled,
                    setAdaptiveBandwidthSpeechCanExecute, syncAdaptiveBandwidthSpeechCanExecute)
        })
    }
}
