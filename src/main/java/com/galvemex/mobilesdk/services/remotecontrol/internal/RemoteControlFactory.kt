/*
 * Creates and caches the hardware library's RemoteControl objects, keyed by the set of paired
 * devices they serve. getRemoteControl returns a still-reachable cached instance or builds a new
 * one through HardwareRemoteControlFactory. When it builds one, it wraps the SDK's logger,
 * analytics logger, info repository decorator, fitting-state and network settings, handler and
 * context in the library's required-interface types. The cache holds only weak references, so an
 * instance stays cached only while some caller still references it. disposeRemoteControl tears
 * down a reachable instance and drops its entry.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.content.Context
import android.os.Handler
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.toMessageSeverity
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.remotecontrol.HardwareRemoteControlFactory
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.MessageSeverity as RCMessageSeverity
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.WebApiClientConfigProvider
import java.lang.ref.WeakReference

/**
 * Each new instance gets adapters built from these same constructor dependencies, so every
 * RemoteControl created here logs through the same Logger and is handed the same Handler and
 * Context.
 */
internal class RemoteControlFactory(
    private val context: Context,
    private val handler: Handler,
    private val logger: Logger,
    private val analyticsLogger: AnalyticsLogger,
    private val forwardCompatibilityDecorator: InfoRepositoryForwardCompatibilityDecorator,
    private val fittingStateClientConfiguration: FittingStateClientConfiguration,
    private val networkConfig: NetworkConfig,
) {

    // Instances are cached weakly per set of paired devices.
    private val remoteControlInstances: MutableMap<Set<PairedDevice>, WeakReference<RemoteControl?>> =
        mutableMapOf()

    /**
     * Passed unchanged as the event URL argument of every fitting-state client configuration built
     * in createRCInstance.
     */
    private val fittingStateClientConfigurationEventUrl = ""

    init {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize RemoteControlFactory.")
    }

    /**
     * Only an instance that is still reachable is torn down and removed from the cache; if there
     * is no entry, or its referent has been collected, the call does nothing beyond logging.
     */
    fun disposeRemoteControl(devices: Set<PairedDevice>) {
        logger.debug(TAG, "Dispose RemoteControl for ${devices.map { it.serialNumber }}.")

        // The ?.get() chain yields null both when the set has no entry and when the weakly held
        // instance has already been garbage-collected.
        val existing: RemoteControl? = remoteControlInstances[devices]?.get()

        if (existing != null) {
            existing.tearDown()
            remoteControlInstances.remove(devices)
            logger.debug(TAG, "Disposed RemoteControl.")
        }
    }

    /**
     * Lookup uses Set equality, so two calls with equal device sets share an instance while it is
     * alive. If the earlier instance was collected, a fresh one is created and its weak reference
     * overwrites the stale entry.
     */
    fun getRemoteControl(devices: Set<PairedDevice>): RemoteControl {
        logger.debug(TAG, "Get RemoteControl for ${devices.map { it.serialNumber }}.")

        return remoteControlInstances[devices]?.get()?.run {
            logger.debug(TAG, "Reuse existing RemoteControl instance.")
            this
        } ?: run {
            logger.debug(TAG, "Create new RemoteControl instance.")
            // apply stores the weak reference and still returns the new instance, so the caller's
            // strong reference is what keeps it cached.
            createRCInstance().apply {
                remoteControlInstances[devices] = WeakReference(this)
            }
        }
    }

    private fun createRCInstance(): RemoteControl {
        val analyticsLoggerAccess: AnalyticsLoggerAccess = AnalyticsLoggerAccessImpl(analyticsLogger)

        return HardwareRemoteControlFactory().create(
            object : AppLoggerAccess {
                override fun logMessage(severity: RCMessageSeverity, tag: String, message: String) {
                    // The library's severity is converted to the SDK's MessageSeverity with
                    // toMessageSeverity; tag and message pass through unchanged.
                    logger.logMessage(severity.toMessageSeverity(), tag, message)
                }
            },
            analyticsLoggerAccess,
            object : InfoDbAccess {
                // Forwards repository name, version, item key and language code to the decorator.
                // The !! turns a null result into a NullPointerException instead of returning
                // null.
                override fun getInfoItemXml(repositoryName: String, repositoryVersion: String, baseProductKey: String, languageCode: String, infoItemKey: String): String =
                forwardCompatibilityDecorator.getInfoItem(
                    repositoryName,
                    repositoryVersion,
                    infoItemKey,
                    languageCode
                )!!
            },
            object : WebApiClientConfigProvider { override val configuration get() = run {
                // This getter runs on every read of configuration, so the OAuth2 token settings
                // are copied field by field from the current SDK configuration each time.
                val tokenConfiguration = fittingStateClientConfiguration.tokenConfiguration.let {
                    com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration(
                        it.timeout,
                        it.tokenServerUrl,
                        it.clientID,
                        it.clientSecret,
                        it.scopes
                    )
                }

                // Arguments are positional: token settings, total and single timeouts, polling
                // interval, fitting-state URL, event URL, API key, then the user-agent header
                // value.
                com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration(
                    tokenConfiguration,
                    fittingStateClientConfiguration.totalTimeout,
                    fittingStateClientConfiguration.singleTimeout,
                    fittingStateClientConfiguration.pollingInterval,
                    fittingStateClientConfiguration.fittingStateUrl,
                    fittingStateClientConfigurationEventUrl,
                    networkConfig.apiKey,
                    networkConfig.userAgent.getHeaderValue(),
                )
            } },
            object : HandlerProvider { override val handler get() = this@RemoteControlFactory.handler },
            context
        )
    }
}
