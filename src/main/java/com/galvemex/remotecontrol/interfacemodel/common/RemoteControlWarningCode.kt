package com.galvemex.remotecontrol.interfacemodel.common

/**
 * Codes of warnings that can occur.
 */
enum class RemoteControlWarningCode {

    /**
     * Reported when binaural mismatch could have been resolved.
     *
     * This can happen on establishing a connection to a binaural hearing device pair.
     * One possible situation where it occurs is when at the time of fitting, the two hearing devices were at the same base program,
     * but have been switched to different base programs before the first connection was established.
     * Another possible situation is that the database outdates and the user switched the program on one device.
     *
     * As the mismatch could be resolved automatically, the user will not experience the binaural mismatch.
     */
    BINAURAL_MISMATCH_RESOLUTION,

    /**
     * Reported when the toggles are full.
     */
    TOGGLE_FULL,

    /**
     * Non critical error that occurs while reading presets from persistency while initializing the request.
     * E.g. The presets file is corrupted and can't be read, but if the non-persistent presets can be parsed
     * successfully, the notification/request can be initialized.
     */
    PRESETS_PERSISTENCY_READ_FAILURE,

    /**
     * Called when the maximum limit of persistable custom presets for the same base program on one single hearing device
     * was reached and any further new presets cannot be made persistable.
     */
    CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM,

    /**
     * Called when the maximum limit of persistable custom presets for all base programs on one single hearing device
     * was reached and any further new presets cannot be made persistable.
     */
    CUSTOM_PRESETS_FULL,

    /**
     * Called when the maximum limit of persistable custom presets for a hearing devices was reached and
     * a new preset was made persistable; in order to not exceed the limit one or more of the oldest presets
     * that were already persistable were reset to the base program.
     */
    EXCEEDING_PRESETS_DELETED,

    /**
     * Called when the hearing device's presets were changed in a different remote
     * control session.
     */
    EXTERNAL_DEVICE_MODIFIED_PRESETS,
}
