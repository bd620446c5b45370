package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.audiologicalcore.Side

/**
 * Pairs a progress value with the device and ear side it belongs to, so updates from two devices
 * can be told apart.
 */
internal data class ProgressUpdate(
        /* Serial number of the device that is being updated or null if not available */
        val serialNumber: String?,
        /* Ear side of the device */
        val side: Side,
        /* Progress of the update, or null if no progress update available. */
    val progress: Float?)
