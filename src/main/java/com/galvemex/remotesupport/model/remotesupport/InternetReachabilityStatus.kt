package com.galvemex.remotesupport.model.remotesupport

data class InternetReachabilityStatus(
    /**
     * Returns the internet reachability.
     */
    val reachability: InternetReachability,
    /**
     * Returns the carrier name which is the mobile network operator.
     */
    val carrier: String?,
    /**
     * Returns the technology used for accessing the internet.
     */
    val technology: String?
) {
    /**
     * super.toString() gives the class name and identity hash before the fields.
     */
    override fun toString() =
        "${super.toString()} reachability: $reachability, carrier: $carrier, technology: $technology"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternetReachabilityStatus) return false

        if (reachability != other.reachability) return false
        if (carrier != other.carrier) return false
        if (technology != other.technology) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reachability.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null carrier or
        // technology adds 0 here. This matches equals, which compares all three fields.
        result = 31 * result + carrier.hashCode()
        result = 31 * result + technology.hashCode()
        return result
    }
}
