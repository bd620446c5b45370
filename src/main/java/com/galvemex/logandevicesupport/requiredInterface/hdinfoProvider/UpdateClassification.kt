package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

/**
 * The Update classification for firmware files
 */
enum class UpdateClassification {
/**
 * The partition must always be updated.
 */
    Always,
    /**
     * The partition must only be replaced if the hash value of the new file is not equal to the already existing partition.
     */
    IfDiff,
    /**
     * This partition must never be updated.
     */
    Never
}
