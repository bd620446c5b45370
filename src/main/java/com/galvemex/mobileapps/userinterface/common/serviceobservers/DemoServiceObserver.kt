/*
 * Bridges the application-layer demo observer to a closure. Each report of whether demo mode is
 * enabled, together with its nullable SetEnabledCanExecute, is posted to the main thread and
 * passed on unchanged.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class DemoServiceObserver(
    private val onStateChangedClosure: (
        isDemoEnabled: Boolean,
        setIsDemoEnabledCanExecute: SetEnabledCanExecute?
    ) -> Unit
) : com.galvemex.mobileapps.application.DemoServiceObserver() {

    override fun onStateChanged(
        isDemoEnabled: Boolean,
        setIsDemoEnabledCanExecute: SetEnabledCanExecute?
    ) {
        ThreadHelper.postOnMainThread {
            onStateChangedClosure(isDemoEnabled, setIsDemoEnabledCanExecute)
        }
    }
}
