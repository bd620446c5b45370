package com.galvemex.mobilecore.device.file

/**
 * FileConstraint corresponds to constraints delivered by the device
 *
 * @property value The value associated with the enum entry.
 */
enum class FileConstraint(val value: String) {
    UNDEFINED("Undefined"),/// Undefined, is never exposed
    DO_NOT_WRITE_IN_FITTING("DoNotWriteInFitting"), /// (e.g. for R/O calibration data sets) Data set cannot be modified during or via a fitting session
    DO_NOT_WRITE_IN_RESET_TO_FACTORY("DoNotWriteInResetToFactory"), /// Data set cannot be deleted during or via a reset to factory action
    MUTABLE_DURING_FITTING("MutableDuringFitting"), /// Data set can be deleted or modified during fitting.
    IMMUTABLE_DURING_FITTING("ImmutableDuringFitting"), /// Inverse of `MUTABLE_DURING_FITTING` for clarity
    FIXED_SIZE_DURING_FITTING("FixedSizeDuringFitting"), /// Data set cannot be created during or via a fitting session with a different size than it currently has
    VARIABLE_SIZE_DURING_FITTING("VariableSizeDuringFitting"), /// Inverse of `FIXED_SIZE_DURING_FITTING` for clarity
    SAM_FITTING("SamFitting"), ///  Data set can be deleted or modified via SAM Fitting.
    AUTHENTICITY_CHECK("AuthenticityCheck"); ///  Data set relevant for device authenticity check

    /// Helper function which maps a value reported by the DSP to its constraint, or null for unknown values
    companion object {
        /**
         * Matches the exact device string; unknown strings give null rather than UNDEFINED.
         */
        fun from(value: String): FileConstraint? = values().firstOrNull { it.value == value }
    }
}
