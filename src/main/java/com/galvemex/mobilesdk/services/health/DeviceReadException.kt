package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilecore.CommunicationFailureReason

/**
 * Exception thrown when the reading of measured data from a peripheral device has failed. As specific as possible,
 * goes into detail in [reason].
 */
class DeviceReadException(val reason: CommunicationFailureReason) : RuntimeException(reason.name) {}
