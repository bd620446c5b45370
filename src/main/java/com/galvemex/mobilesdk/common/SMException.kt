package com.galvemex.mobilesdk.common

/**
 * Generic exception type thrown by the SDK
 */
public data class SMException(public val error: SMError) : Exception(error.description)
