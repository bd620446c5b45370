/*
 * Enumerates feature failure causes; LDSError.FeatureError uses the constant's name as its
 * message.
 */
package com.galvemex.logandevicesupport

enum class FeatureErrorReason {
    FeatureNotAvailable,
    FeatureNotSupported,
    NoChangeRequired,
    Mismatch,
    MissingRequiredParameter,
    ValueOutOfBounds,
}
