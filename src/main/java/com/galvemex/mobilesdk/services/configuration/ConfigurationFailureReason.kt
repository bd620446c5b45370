package com.galvemex.mobilesdk.services.configuration

/**
 * An abstract class that describes a reason for the failed attempt to get or set configuration.
 */
sealed class ConfigurationFailureReason(val description: String)
