/*
 * Closed set of library failures; each variant keeps its typed reason and exposes it as message,
 * either as the enum constant's name or as the raw string.
 */
package com.galvemex.logandevicesupport

sealed class LDSError(val message: String) {

    data class CommunicationFailure(val reason: LdsCommunicationFailureReason) : LDSError(reason.toString())
    data class DeviceIOError(val reason: DeviceIOErrorReason): LDSError(reason.toString())
    data class FeatureError(val reason: FeatureErrorReason): LDSError(reason.toString())
    data class GeneralError(val reason: String): LDSError(reason)
}
