package com.galvemex.health.component.service.live.task

/**
 * Log tag for ambient time live value timer tasks; it is file-private, so it never clashes with
 * the other tasks' tags.
 */
private const val TAG = "AmbientTimeLiveValueTT"
