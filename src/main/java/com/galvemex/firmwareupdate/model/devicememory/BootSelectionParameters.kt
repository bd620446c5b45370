package com.galvemex.firmwareupdate.model.devicememory

/**
 * The parameters of one boot selection command, each Base64 encoded as the backend sends them.
 * The firmware identification and the signature are sent only for some command variants.
 */
data class BootSelectionParameters(
    val chipId: String,
    val fileId: String,
    val argBlobLength: String,
    val argBlob: String,
    val firmwareIdentification: String? = null,
    val signature: String? = null,
)
