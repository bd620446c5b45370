/*
 * Enumerates device input/output failure causes that LDSError.DeviceIOError wraps.
 */
package com.galvemex.logandevicesupport

enum class DeviceIOErrorReason {
    SamObjectNotFoundInReadResult,
    DeviceNotReadyForIoOperation,
}
