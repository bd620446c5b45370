package com.galvemex.firmwareupdate.model.devicememory

/**
 * A file read from the device, sent to the backend: its id and Base64 encoded content.
 */
data class HdFile(
    val fileId: Int,
    val blob: String,
)
