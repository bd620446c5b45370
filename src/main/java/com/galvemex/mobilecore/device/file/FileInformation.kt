package com.galvemex.mobilecore.device.file

import java.util.EnumSet

/**
 * The constraint set is mutable; changes through one reference show in every holder of it.
 */
data class FileInformation(
    val fileId: UInt,
    val constraints: EnumSet<FileConstraint>
)

/// helper function to transform a string received from the device to a set of FileConstraints
/// by splitting into multiple strings and mapping the individual strings to each FileConstraint
internal fun String.toFileConstraints(): EnumSet<FileConstraint> {
    // Empty or unknown segments are skipped, so "" or "Foo|Bar" yields an empty set and duplicates
    // collapse.
    val set = EnumSet.noneOf(FileConstraint::class.java)
    this.split("|").forEach {
        FileConstraint.from(it)?.let { type ->
            set.add(type)
        }
    }
    return set
}
