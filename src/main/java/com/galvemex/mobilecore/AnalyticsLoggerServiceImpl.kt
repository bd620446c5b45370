package com.galvemex.mobilecore

import android.os.Bundle

/**
 * Singleton obtained through get. It attaches itself as the core's logger only while at least one
 * observer is registered.
 */
internal class AnalyticsLoggerServiceImpl : AnalyticsLoggerService, AnalyticsLoggerImpl.Logger
{
    /**
     * The observers listening to logger calls which are sent to the Mobile Core.
     */
    private val loggerObservers = mutableListOf<AnalyticsLoggerService.Observer>()

    /**
     * The lock for thread synchronization.
     */
    internal val loggerLock = Object()

    /**
     * The Mobile Core controller instance.
     */
    private lateinit var mobileCoreController: MobileCoreController

    /**
     * Gets the Analytics-Logger service instance.
     * @param mobileCoreController Mobile Core controller instance for operating
     */
    companion object
    {
        var instance: AnalyticsLoggerServiceImpl? = null

        // The controller is taken only when the instance is first created. Later calls return the
        // existing instance and ignore the argument.
        fun get(mobileCoreController: MobileCoreController): AnalyticsLoggerServiceImpl
        {
            if (instance == null)
            {
                instance = AnalyticsLoggerServiceImpl()
                instance!!.mobileCoreController = mobileCoreController
            }

            return instance!!
        }
    }

    override fun registerObserver(observer: AnalyticsLoggerService.Observer) {
        synchronized(loggerLock) {
            if (!loggerObservers.contains(observer)) {
                loggerObservers.add(observer)

                // The logger is attached only on the change from zero to one observer. Duplicates
                // are skipped, so the size reflects distinct observers.
                if (loggerObservers.size == 1) {
                    // first observer, enable analytics service
                    mobileCoreController.analyticsLoggerImpl.setLogger(this)
                }
            }
        }
    }

    override fun unregisterObserver(observer: AnalyticsLoggerService.Observer) {
        synchronized(loggerLock) {
            if (loggerObservers.contains(observer)) {
                loggerObservers.remove(observer)

                // The logger is detached only when the last observer is removed, and only if it
                // was actually registered.
                if (loggerObservers.size == 0) {
                    // no more observers, disable analytics service
                    mobileCoreController.analyticsLoggerImpl.setLogger(null)
                }
            }
        }
    }

    override fun logEvent(event: String, params: Bundle) {
        synchronized(loggerLock) {
            // Observers run while loggerLock is held. An observer that waits on a thread needing
            // this lock will deadlock.
            for (observer in loggerObservers.toList())
                observer.onAnalyticsLogger(event, params)
        }
    }

    /**
     * Disposes the analytics logger service and clears all previously registered analytics logger observers.
     */
    fun dispose() {
        loggerObservers.clear()
        instance = null
    }
}
