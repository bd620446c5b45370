package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * An [enum] representing the states of [FirmwareUpdateCondition].
 */
enum class FirmwareUpdateConditionState {
    /**
     * The condition was met and the update may proceed.
     */
    PASSED,
    FAILED
}
