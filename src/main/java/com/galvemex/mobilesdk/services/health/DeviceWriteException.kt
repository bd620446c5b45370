package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilecore.CommunicationFailureReason

/**
 * Exception thrown when writing data on a peripheral device has failed. As specific as possible, goes into detail
 * in [reason].
 */
class DeviceWriteException(val reason: CommunicationFailureReason) : RuntimeException(reason.name) {}
