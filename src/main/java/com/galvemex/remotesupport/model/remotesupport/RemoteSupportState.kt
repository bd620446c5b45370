/*
 * Phases of a session as published to observers, from the room search through the conference to
 * the stop.
 */
package com.galvemex.remotesupport.model.remotesupport

enum class RemoteSupportState {
    STOPPED,
    LOOKING_FOR_HCP,
    CALLING_HCP,
    STARTING,
    RESTARTING,
    CONFERENCE,
    STOPPING
}
