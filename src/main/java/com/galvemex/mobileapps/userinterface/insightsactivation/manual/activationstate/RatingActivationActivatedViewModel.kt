/*
 * Advances the activation dispatcher two seconds after start, so the activated screen stays
 * visible for a short time.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate

import android.os.Handler

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher

internal class RatingActivationActivatedViewModel(private val insightsActivationDispatcher: InsightsActivationDispatcher) :
    ViewModelBase() {

    override fun start() {

        super.start()

        // Make delay for the activated screen
        Handler().postDelayed({
            // Runs on the looper of the thread that called start, since the no-argument Handler
            // binds to that thread.
            insightsActivationDispatcher.moveToNextStep()
        }, 2000)
    }
}
