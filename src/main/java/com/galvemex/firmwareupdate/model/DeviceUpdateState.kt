/*
 * Maps numeric device update-state codes to named states and marks which of them count as
 * finished.
 */
package com.galvemex.firmwareupdate.model

enum class DeviceUpdateState(val value: Int) {
    UNDEFINED(0),
    COMPLETE(1),
    INITIALIZE(2),

    /**
     * The codes are not in declaration order and leave gaps (4, 7, 9), so neither ordinal nor
     * position can stand in for value.
     */
    WRITE_CONNECTIVITY_APP(3),
    SET_BOOT_SELECTION_TO_CONNECTIVITY_APP(10),

    WRITE_MAIN_APP(5),
    SET_BOOT_SELECTION_TO_MAIN_APP(11),
    WRITE_HIGH_LEVEL_FILES(6),
    CLEANUP(8),
    ;

    companion object {
        /**
         * Linear search by code; an unmapped code such as 4 or 7 makes first throw
         * NoSuchElementException.
         */
        fun from(findValue: Int): DeviceUpdateState = entries.first { it.value == findValue }

        /**
         * States in which an update counts as finished.
         */
        private val COMPLETED_STATES = listOf(UNDEFINED, COMPLETE)
    }

    /**
     * True only for UNDEFINED(0) and COMPLETE(1), so a device reporting 0 also counts as finished.
     */
    internal val isCompletedState: Boolean get() = COMPLETED_STATES.contains(this)
}
