/*
 * A one-method sink that takes each message's severity, tag and text.
 */
package com.galvemex.health.logger

/**
 * Receives the component's log messages; the host hands one in through HealthComponent and the
 * Logger object forwards to it.
 */
interface LogService {
    fun logMessage(severity: MessageSeverity, tag: String, message: String)
}
