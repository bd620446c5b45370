package com.galvemex.mobilesdk.services.remotesupport

/**
 * Contains hcp data during conference
 */
data class HcpInfo(
        /**
         * Hcp firstName
         */
        val firstName: String?,
        /**
         * Hcp lastName
         */
        val lastName: String?,
    /**
     * Conference session id
     */
        val sessionId: String?,
        /**
         * Hcp image url
         */
        val imageUrl: String?
)
