package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.Flow

interface DiscoveryService {

    /** This timeout value is used to determine if an already discovered device in [startDiscovery]
     * should be removed from the list of discovered devices or not */
    @Deprecated("Intended for testing purposes")
    var timeoutForDiscoveredDevicesInSeconds: Int

    /**
     * Starts discovering for hearing aid devices. Collect the returned flow to get the
     * discovered devices list
     */
    suspend fun startDiscovery(): Flow<List<DiscoveredDevice>>

    /**
     * Returns a Result rather than throwing. Setting an empty list clears the allow list, as the
     * logger reports.
     */
    suspend fun setDiscoveryAllowList(allowList: List<String>): Result<Unit>
}

/**
 * Default not-seen timeout, in seconds, as used by applyTimeoutInSeconds.
 */
const val DEFAULT_NOT_SEEN_DEVICE_TIMEOUT_SECONDS = 12
