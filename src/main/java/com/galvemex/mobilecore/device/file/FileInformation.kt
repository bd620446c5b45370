package com.galvemex.mobilecore.device.file

import java.util.EnumSet

/**
 * The constraint set is mutable; changes through one reference show in every holder of it.
 */
data class FileInformation(
    val fileId: UInt,
    val constraints: EnumSet<FileConstraint>
)
