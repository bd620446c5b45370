/*
 * Callback interface for objects that take a new ServiceState each time it is pushed to them.
 */
package com.galvemex.mobileapps.application.health.service.health.state

import com.galvemex.mobilesdk.services.common.ServiceState

interface HealthServiceStateReceiver {
    fun onHealthServiceStateUpdate(newServiceState: ServiceState)
}
