package com.galvemex.mobilecore.discovery

/**
 * Default not-seen timeout, in seconds, as used by applyTimeoutInSeconds.
 */
const val DEFAULT_NOT_SEEN_DEVICE_TIMEOUT_SECONDS = 12
