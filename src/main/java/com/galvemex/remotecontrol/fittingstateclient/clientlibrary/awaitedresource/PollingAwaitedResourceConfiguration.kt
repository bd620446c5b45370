/*
 * Holds the immutable settings for polling an awaited resource: timeouts, polling interval,
 * container URL and request credentials.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource

data class PollingAwaitedResourceConfiguration(
        val totalTimeout: Double,
        val singleTimeout: Double,
        val pollingInterval: Double,
        val resourceContainerUrl: String,
        val apiKey: String,
        val userAgent: String
)
