/*
 * Pushes a new timeout into the state's advertisement processor.
 */
package com.galvemex.mobilecore.discovery

internal fun DiscoveryServiceImpl.State.applyTimeoutInSeconds(value: Int) {
    advertisementProcessor.timeoutInSeconds = value
}
