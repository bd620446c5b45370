package com.galvemex.health.component.service.live

import java.util.Timer

/**
 * Giving each timer its own name makes its worker thread identifiable.
 */
private const val TIMER_POLLING = "timer_polling"
private const val TIMER_SUBSCRIPTION = "timer_subscription"
private const val TIMER_HR_MEASUREMENTS = "timer_hr_measurements"

/**
 * Provides separate timers, which can be injected into related objects:
 * - polling
 * - subscription
 * - heartRate measurements
 */
internal class TimerProvider(
    val pollingTimer: Timer = Timer(TIMER_POLLING),
    val subscriptionTimer: Timer = Timer(TIMER_SUBSCRIPTION),
    val heartRateMeasurementsTimer: Timer = Timer(TIMER_HR_MEASUREMENTS)
)
