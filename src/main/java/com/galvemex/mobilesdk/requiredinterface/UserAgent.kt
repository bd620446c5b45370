package com.galvemex.mobilesdk.requiredinterface

/**
 * @property productName The product name.
 * @property productVersion The product version.
 * @property buildNumber Optional build number of the checked out revision.
 * @property comment Optional free form comment (e.g. application name and version, client ID).
 */
data class UserAgent(
    val productName: String,
    val productVersion: String,
    val buildNumber: String? = null,
    val comment: String? = null
) {
    /**
     * Value that goes into the User-Agent header.
     */
    fun getHeaderValue(): String {
        // Builds "name/version", e.g. "App/2.1"; a non-blank build number and comment extend it to
        // "App/2.1 (345) android".
        var value = "$productName/$productVersion"

        // Blank values are skipped as well as null, so no empty "()" or trailing space appears.
        if (!buildNumber.isNullOrBlank()) {
            value += " ($buildNumber)"
        }

        if (!comment.isNullOrBlank()) {
            value += " $comment"
        }

        return value
    }
}
