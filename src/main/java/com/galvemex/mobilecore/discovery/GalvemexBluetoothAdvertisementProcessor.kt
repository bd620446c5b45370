package com.galvemex.mobilecore.discovery

/**
 * Name constant used by the advertisement processor; keep it as written.
 */
private const val CIT_NAME = "⚠CIT"
