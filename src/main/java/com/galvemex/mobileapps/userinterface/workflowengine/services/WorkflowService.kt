/*
 * Holds the state of one onboarding run: the configuration, whether paired devices exist, and
 * lasting per-sub-workflow "finished" flags in the key-value store. start sets the configuration
 * and registers a pairing observer whose pair-device result runs the paired-device query again. It
 * then runs that query and records the start time. stop unregisters the observer, logs the elapsed
 * time and resets the configuration to NONE. Paired-device answers arrive asynchronously and are
 * posted to the main thread before hasPairedDevices is updated.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import android.content.Context
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingConfiguration
import com.galvemex.mobileapps.userinterface.workflowengine.services.serviceobservers.PairingServiceObserver
import java.util.Calendar
import java.util.Date

class WorkflowService(
    private val pairingWorkflowServiceAsync: PairingWorkflowServiceAsync,
    private val context: Context,
    private val keyValueStore: KeyValueStore,
    private val platformLogger: PlatformLogger,
    private val analyticsLogger: AnalyticsLogger,
) {
    private val pairingServiceObserver =
        PairingServiceObserver(onPairDeviceResultClosure = { updateHasPairedDevices() })
    /**
     * Reads WITH_NEW_DEVICES before start is first called.
     */
    var onboardingConfiguration = OnboardingConfiguration.WITH_NEW_DEVICES
        private set
    var hasPairedDevices = false
        private set
    private var startTime: Date? = null
    /**
     * Guards against registering twice when start is repeated, and against unregistering when
     * nothing is registered.
     */
    private var isRegistered = false

    fun start(configuration: OnboardingConfiguration) {
        onboardingConfiguration = configuration
        registerObservers()
        updateHasPairedDevices()
        startTime = Calendar.getInstance().time
    }

    fun stop() {
        unregisterObservers()
        logWorkflowTime()
        onboardingConfiguration = OnboardingConfiguration.NONE
    }

    /**
     * Returns null for a key that was never stored, so callers can tell "absent" apart from a
     * stored false.
     */
    fun getStoredBooleanKey(key: String): Boolean? {
        return if (keyValueStore.hasKey(key)) {
            keyValueStore.retrieveBool(key, false)
        } else {
            null
        }
    }

    fun storeBoolean(key: String, value: Boolean) = keyValueStore.storeBool(key, value)

    fun removeStoredBoolean(key: String) = keyValueStore.removeKey(key)

    fun storeWorkflowFinished(workflow: SubWorkflowType) = storeBoolean(getKey(workflow), true)

    fun removeWorkflowFinished(workflow: SubWorkflowType) = removeStoredBoolean(getKey(workflow))

    /**
     * hasPairedDevices is updated before the optional callback runs, so the callback sees the new
     * value.
     */
    fun queryHasPairedDevices(onValueReceived: ((Boolean) -> Unit)?) {
        val cb: (Boolean) -> Unit = {
            hasPairedDevices = it
            onValueReceived?.invoke(it)
        }
        pairingWorkflowServiceAsync.hasPairedDevicesAsync(HasPairedDevicesReceiver(cb))
    }

    private class HasPairedDevicesReceiver(private val cb: (Boolean) -> Unit) :
        com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver() {

        override fun receive(hasPairedDevices: Boolean) {
            ThreadHelper.postOnMainThread {
                cb(hasPairedDevices)
            }
        }
    }

    private fun registerObservers() {
        if (isRegistered) return
        pairingWorkflowServiceAsync.registerObserverAsync(pairingServiceObserver)
        isRegistered = true
    }

    private fun unregisterObservers() {
        if (!isRegistered) return
        pairingWorkflowServiceAsync.unregisterObserverAsync(pairingServiceObserver)
        isRegistered = false
    }

    /**
     * A missing flag counts as not finished.
     */
    fun isWorkflowFinished(workflow: SubWorkflowType) =
        getStoredBooleanKey(getKey(workflow)) ?: false

    fun onPairedDevicesUseCaseDetected() {
        // After this switch, stop logs no onboarding-time event.
        onboardingConfiguration = OnboardingConfiguration.WITH_PAIRED_DEVICES
    }

    private fun updateHasPairedDevices() = queryHasPairedDevices(null)

    /**
     * The key is the workflow's string form plus "Finished", e.g. a workflow printing as FOO uses
     * the key "FOOFinished".
     */
    private fun getKey(workflow: SubWorkflowType) = "${workflow}Finished"

    private fun logWorkflowTime() {
        val endTime = Calendar.getInstance().time.time
        // If start was never called, startTime is null and nothing is logged.
        startTime?.let {
            // Integer division truncates to whole seconds, e.g. 125,900 ms gives 125.
            val duration = (endTime - it.time) / 1000
            // This runs before stop resets the configuration to NONE, so the event is logged only
            // when the run used WITH_NEW_DEVICES.
            val event = when (onboardingConfiguration) {
                OnboardingConfiguration.WITH_PAIRED_DEVICES, OnboardingConfiguration.NONE -> null
                OnboardingConfiguration.WITH_NEW_DEVICES -> Event.totalOnboardingTime
            } ?: return
            val builder = EventParametersBuilder()
            builder.withDouble(Parameter("time_seconds"), duration.toDouble())
            analyticsLogger.logEvent(event, builder)
        }
    }
}
