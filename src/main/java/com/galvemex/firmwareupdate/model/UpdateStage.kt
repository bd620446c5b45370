/*
 * Orders the steps of an update run, giving each an ordinal value and a weight, and turns the
 * value into a progress fraction.
 */
package com.galvemex.firmwareupdate.model

/**
 * Values run 1 to 27 in declaration order, and the weights add up to 1.00, with
 * WRITE_MEMORY_MAIN_APP alone at 0.35.
 */
public enum class UpdateStage(internal val value: Int, internal val weight: Double) {
    CHECK_REQUIREMENTS_FINISHED_PREP(1, 0.03),
    CHECK_AVAILABILITY_STARTED(2, 0.0),
    CHECK_AVAILABILITY_FINISHED(3, 0.03),
    READ_STARTED(4, 0.0),
    READ_FINISHED(5, 0.03),
    DOWNLOAD_PREPARATION_STARTED(6, 0.01),
    DOWNLOAD_PREPARATION_FINISHED(7, 0.06),
    DOWNLOAD_STARTED(8, 0.01),
    DOWNLOAD_FINISHED(9, 0.04),
    CHECK_REQUIREMENTS_FINISHED_UPDATE(10, 0.03),
    WRITE_STARTED(11, 0.01),
    SET_UPDATE_STATE_INITIALIZE(12, 0.0),
    SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL(13, 0.02),
    SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP(14, 0.01),
    WRITE_MEMORY_CONNECTIVITY_APP(15, 0.09),
    SET_BOOT_SELECTION_CONNECTIVITY_APP(16, 0.01),
    SET_UPDATE_STATE_WRITE_MAIN_APP(17, 0.0),
    WRITE_MEMORY_MAIN_APP(18, 0.35),
    SET_BOOT_SELECTION_FINAL_MAIN_APP_CONNECTIVITY_LEVEL(19, 0.02),
    SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES(20, 0.0),
    WRITE_MEMORY_HIGH_LEVEL_FILES(21, 0.15),
    SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED(22, 0.03),
    WRITE_USAGE_LOGGING(23, 0.03),
    WRITE_USAGE_LOGGING_TO_RESET(24, 0.03),
    SET_UPDATE_STATE_COMPLETE(25, 0.0),
    UPDATE_CHECK_FINAL_STATE(26, 0.0),
    WRITE_FINISHED(27, 0.01),

    ;

    /**
     * Divides value by the 27 entries, so WRITE_FINISHED gives 1.0 and
     * CHECK_REQUIREMENTS_FINISHED_PREP about 0.037; weight plays no part, and the result is
     * computed once per entry.
     */
    public val numericProgress: Float by lazy {
        value.toFloat() / UpdateStage.entries.size
    }
}
