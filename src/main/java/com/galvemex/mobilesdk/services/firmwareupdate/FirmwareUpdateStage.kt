/*
 * Orders the steps of an update: the requirements and availability checks, then reading, download
 * preparation and download, then the write sequence of update states, boot selections and memory
 * writes. Each constant carries its 1-based step number, and progress is that number divided by
 * the count of constants.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

/**
 * Each value equals the constant's ordinal plus one and runs from 1 to 27 with no gaps. Because of
 * this the last stage gives exactly 1.0 and no stage exceeds it. A constant added or removed
 * without renumbering would skew every fraction.
 */
enum class FirmwareUpdateStage(internal val value: Int) {
    CHECK_REQUIREMENTS_FINISHED_PREP(1),
    CHECK_AVAILABILITY_STARTED(2),
    CHECK_AVAILABILITY_FINISHED(3),
    READ_STARTED(4),
    READ_FINISHED(5),
    DOWNLOAD_PREPARATION_STARTED(6),
    DOWNLOAD_PREPARATION_FINISHED(7),
    DOWNLOAD_STARTED(8),
    DOWNLOAD_FINISHED(9),
    CHECK_REQUIREMENTS_FINISHED_UPDATE(10),
    WRITE_STARTED(11),
    SET_UPDATE_STATE_INITIALIZE(12),
    SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL(13),
    SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP(14),
    WRITE_MEMORY_CONNECTIVITY_APP(15),
    SET_BOOT_SELECTION_CONNECTIVITY_APP(16),
    SET_UPDATE_STATE_WRITE_MAIN_APP(17),
    WRITE_MEMORY_MAIN_APP(18),
    SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL(19),
    SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES(20),
    WRITE_MEMORY_HIGH_LEVEL_FILES(21),
    SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED(22),
    WRITE_USAGE_LOGGING(23),
    WRITE_USAGE_LOGGING_TO_RESET(24),
    SET_UPDATE_STATE_COMPLETE(25),
    UPDATE_CHECK_FINAL_STATE(26),
    WRITE_FINISHED(27);

    val totalSteps: Int get() = entries.size
    val numericProgress: Float get() = computeNumericProgress()

    private fun computeNumericProgress(): Float {
        // For example, READ_STARTED gives 4 / 27 ≈ 0.148 and WRITE_FINISHED gives 27 / 27 = 1.0.
        return currentStep.toFloat() / totalSteps
    }

    val currentStep: Int
        get() = value
}
