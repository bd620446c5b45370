/*
 * Carries the file ids taken from a file system description.
 */
package com.galvemex.firmwareupdate.preparation.model

/**
 * Holds extracted file ids from a FileSystemInfo
 */
data class FileSystemInfoExtract(
    val fittingDescriptionId: Int,
    val fittingBlobId: Int,
    val samFittingIds: List<Int>,
    val sharedClientDataId: Int?,
    val userAdjustmentBlobId: Int?,
) {

    /**
     * The order is SAM fitting ids, then the description id, then the shared client id; a null is
     * dropped. The fitting blob and user adjustment ids are not included. For example, [3, 4], 1
     * and null give [3, 4, 1].
     */
    val fileIds = (samFittingIds + fittingDescriptionId + sharedClientDataId).filterNotNull()
}
