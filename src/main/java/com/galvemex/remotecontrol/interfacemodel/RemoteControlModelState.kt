package com.galvemex.remotecontrol.interfacemodel

/**
 * State to reflect the current state of the RC data model.
 */
enum class RemoteControlModelState {

    /**
     * State does not exist yet, no remote control is, or remote control modules are attached.
     * i.e. no data is available.
     */
    NOT_READY,

    /**
     * Model is being initialized with connects remote control but is not ready yet as data
     * is being read.
     */

    INITIALIZING,

    /**
     * Model is being torn down from the previously set remote control device but is not in base
     * state to replace feature models with new attached remote control devices feature models.
     */
    TEARING_DOWN,

    /**
     * Model has been initialized with remote control device but is in a pre-default state of
     * remote control device.
     */
    READY,

    /**
     * Remote control has been initialized with remote control device, preset kit data is being read
     * from remote control device, model is ready and remote control device is actually
     * connected to hearing device.
     */
    READY_AND_IN_SYNC_WITH_HD
}
