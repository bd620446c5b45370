package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Class holding the unique identifier of a fitting session.
 */
data class FittingId(val seconds: Long, val identifier: Int)
