package com.galvemex.health.component.exception

/**
 * Reported when sync feature is disabled and something calls
 * [com.galvemex.health.sync.SyncController] API.
 */
public class SyncDisabledException : HealthException(
    "Invoked operation requires synchronisation feature to be enabled"
)
