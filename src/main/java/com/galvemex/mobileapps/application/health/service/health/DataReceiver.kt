/*
 * Names the receivers HealthManager.stopService can take as observerName.
 */
package com.galvemex.mobileapps.application.health.service.health

enum class DataReceiver {
    STEPS_COUNT_RECEIVER, USER_ACTIVITY_RECEIVER
}
