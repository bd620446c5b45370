/*
 * Concrete registerer whose two token-registration hooks do nothing, so any work comes from the
 * base class and the services passed to it.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

class InsightsActivationNotificationRegisterer internal constructor(
    fxService: FxService,
    platformLogger: PlatformLogger
) : InsightsActivationNotificationRegistererBase(fxService, platformLogger) {

    override fun registerFcmToken(token: String) {
        // No-op.
    }

    override fun registerFirebaseToken() {
        // No-op.
    }
}
