package com.galvemex.remotecontrol.interfacemodel.features.roger

enum class RogerLicenseStatus {
    /**
    No valid license installed.
     */
    NotInstalled,

    Installed,

    /**
     * A license is installed and it is present but locked on server side.
     * All open connections to linked ROGER Receiver are stopped.
     */
    Locked,

    /**
     * Booked is listed apart from Installed and Locked, so it is its own status to handle.
     */
    Booked
}
