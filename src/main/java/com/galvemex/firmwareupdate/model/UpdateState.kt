/*
 * Four coarse states an update run can report, from idle to interrupted or unknown.
 */
package com.galvemex.firmwareupdate.model

public enum class UpdateState {
    IDLE,
    IN_PROGRESS,
    INTERRUPTED,
    UNKNOWN,
}
