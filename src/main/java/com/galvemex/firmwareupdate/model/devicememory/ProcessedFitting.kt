package com.galvemex.firmwareupdate.model.devicememory

/**
 * A device object the backend prepared for the new firmware: the object's name and its Base64
 * encoded value (null when there is nothing to write).
 */
data class ProcessedFitting(
    val objectName: String,
    val blob: String?,
)
