package com.galvemex.health.device.service

/**
 * Controls the device-side live heart rate producer; both calls report failure through Result
 * instead of throwing.
 */
interface HeartRateLiveValueMediator {

    /**
     * Start the HR live value producing.
     *
     * The parameter `timeout` determines how long the HR should be updated.
     *
     * @param timeout how long the live value producing should last
     */
    fun startHeartRateLiveValueProducing(timeout: Int): Result<Unit>

    /**
     * Stop the HR live value producing.
     */
    fun stopHeartRateLiveValueProducing(): Result<Unit>
}
