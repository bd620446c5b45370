/*
 * Names the update rules by their exact text; from returns null for null or unmatched input, since
 * matching is case-sensitive and "ifdiff" fails.
 */
package com.galvemex.mobilecore.device.file

/**
 * Enum representing update classification types.
 */
enum class UpdateClassification(val value: String) {
    ALWAYS("Always"),
    IF_DIFF("IfDiff"),
    NEVER("Never");

    companion object {
        fun from(value: String?): UpdateClassification? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
