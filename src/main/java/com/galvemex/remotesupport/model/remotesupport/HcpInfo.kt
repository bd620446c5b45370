package com.galvemex.remotesupport.model.remotesupport

data class HcpInfo(
    /**
     * Returns the HCP's first name.
     */
    val firstName: String?,
    /**
     * Returns the HCP's last name.
     */
    val lastName: String?,
    /**
     * Returns the session ID.
     */
    val sessionId: String?,
    /**
     * Returns an URL pointing to the HCP's profile image.
     */
    val imageUrl: String?
) {
    /**
     * super.toString() gives the class name and identity hash, then the fields follow.
     */
    override fun toString() =
        "${super.toString()} firstName: $firstName, lastName: $lastName, sessionId: $sessionId, imageUrl: $imageUrl"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HcpInfo) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (sessionId != other.sessionId) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Combines all four fields that equals compares, with 31 as the multiplier and 0 for a null
     * field. With all fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}
