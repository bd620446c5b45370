/*
 * Pairs file identifiers with their stored names; fromString returns null, not Unknown, for
 * unmatched names, so "FittingBlob.bin" gives null because FittingBlob has no extension.
 */
package com.galvemex.mobilecore

enum class FileName(val value: String) {
    SharedClientData("SharedClientData.bin"),
    FittingBlob("FittingBlob"),
    UserAdjustmentBlob("UserAdjustmentBlob.bin"),
    Unknown("Unknown");

    companion object {
        fun fromString(value: String) : FileName? {
            for (name in FileName.values()) {
                if (name.value == value) {
                    return name
                }
            }

            return null
        }
    }

}
