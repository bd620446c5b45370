/*
 * Fetches the current Firebase Cloud Messaging token asynchronously and, once the fetch succeeds,
 * passes it to the FxService registration call; subclasses may override either step.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.google.firebase.messaging.FirebaseMessaging
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

abstract class InsightsActivationNotificationRegistererBase internal constructor(
    private val fxService: FxService,
    private val platformLogger: PlatformLogger
) {
    open fun registerFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                platformLogger.log(LogLevel.WARNING, "Unable to get Firebase Token")
                return@addOnCompleteListener
            }

            registerFcmToken(token = task.result)
        }
    }

    protected open fun registerFcmToken(token: String) {
        fxService.registerFcmTokenAsync(token)
    }
}
