/*
 * Signals a missing device as an IllegalStateException whose message is optional and null by
 * default.
 */
package com.galvemex.health.exception

class DeviceNotFoundException(message: String? = null) : IllegalStateException(message)
