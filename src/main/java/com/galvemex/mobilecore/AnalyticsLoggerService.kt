package com.galvemex.mobilecore

import android.os.Bundle

/**
 * This service can be used to receive logs sent to the logging service of the Mobile Core.
 */
interface AnalyticsLoggerService
{
    /**
     * Interface that all observers of the Analytics-Logger service have to implement.
     */
    interface Observer {
        /**
         * Called for each event logged to the Mobile Core while this observer is registered. The
         * event's parameters arrive as an Android Bundle.
         */
        fun onAnalyticsLogger(event: String, params: Bundle)
    }

    /**
     * Registers an observer to be notified about logger calls which were sent to the Mobile Core.
     *
     * @property observer The observer to be notified.
     */
    fun registerObserver(observer: Observer)

    /**
     * Unregisters a previously registered observer from being notified about logger calls which were sent to
     * the Mobile Core.
     *
     * @property observer The observer to unregister.
     */
    fun unregisterObserver(observer: Observer)
}
