/*
 * Adapts the application-layer adaptive bandwidth observer to a single closure. Each state change
 * is posted to the main thread and passed on in the same order, with null values left as they are.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AdaptiveBandwidthServiceObserver(
    private val onStateChangedClosure: (
        isAdaptiveBandwidthEnabled: Boolean?,
        setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
        syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?
    ) -> Unit
) : com.galvemex.mobileapps.application.AdaptiveBandwidthServiceObserver() {

    override fun onStateChanged(
        isAdaptiveBandwidthEnabled: Boolean?,
        setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
        syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?
    ) {
        // Posting means the closure runs on the main thread rather than on the thread that
        // reported the change, so it can touch UI state.
        ThreadHelper.postOnMainThread {
            onStateChangedClosure(
                isAdaptiveBandwidthEnabled,
                setAdaptiveBandwidthSpeechCanExecute,
                syncAdaptiveBandwidthSpeechCanExecute
            )
        }
    }
}
