package com.galvemex.monitoring.monitoringDevice

/**
 * The implementation owns both the delay and its cancellation; onTimeElapsed must not fire after a
 * matching sequence number arrives.
 */
interface Timer {

    /**
     * Sets up a delay before the device needs to send a message to the lib.
     * If it was not sent before the timer has elapsed onTimeElapsed callback has to be called
     * If a new message has been sent to the lib, meaning that the message with the respective
     * sequence number has been received, the timer has top be cancelled.
     *
     * sequenceNumber - The sequence number of that the timer that should be started.
     *                  Responses with this sequence number hast to be waited for by the rule engine in order to continue with its flow.
     *                  When a response with this sequence nubmer is received, an existing timer should be cancelled
     * onTimeElapsed - Callback to be called when the given time has passed and no message with given sequence number was received by the lib
     *
     */

    fun startTimer(sequenceNumber: Int, onTimeElapsed: () -> Unit)
}
