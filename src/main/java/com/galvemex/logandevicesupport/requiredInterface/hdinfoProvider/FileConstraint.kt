/*
 * Lists the constraints a file can carry; FileInfo keeps them in a list, so several can apply
 * together.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

enum class FileConstraint {
    Undefined,
    DoNotWriteInFitting,
    DoNotWriteInResetToFactory,
    MutableDuringFitting,
    ImmutableDuringFitting,
    FixedSizeDuringFitting,
    VariableSizeDuringFitting,
    SamFitting,
    AuthenticityCheck
}
