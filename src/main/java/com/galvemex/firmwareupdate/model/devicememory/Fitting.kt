package com.galvemex.firmwareupdate.model.devicememory

/**
 * A device object read from the device, sent to the backend: its name and Base64 encoded value.
 */
data class Fitting(
    val objectName: String,
    val blob: String,
)
