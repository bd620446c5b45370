package com.galvemex.mobilesdk.common.internal.logging

sealed class LogMessage(
    val message: String,
    val privacy: LogMessagePrivacy
) {
    /**
     * PrivacyLoggerImpl joins messages via toString, so this masking decides what gets logged.
     */
    override fun toString(): String {
        // Only messages at production privacy level are shown, anything above is masked
        return if (privacy.level <= 1) {
            message
        } else {
            "****"
        }
    }
}
