/*
 * Lets the error screen continue the activation flow by advancing the dispatcher on confirm.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate

import android.view.View

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher

internal class RatingActivationErrorViewModel(private val insightsActivationDispatcher: InsightsActivationDispatcher) : ViewModelBase() {

    /**
     * Takes a View so it matches a click-handler signature; each call forwards to the dispatcher.
     */
    fun onConfirmButtonClicked(view: View) {
        insightsActivationDispatcher.moveToNextStep()
    }
}
