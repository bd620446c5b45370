package com.galvemex.remotecontrol.interfacemodel.features.roger

/**
 * The category for which a ROGER remote control license is booked.
 */
enum class RogerLicenseCategory {
    /**
     * Default when the booked category is not known.
     */
    Undefined,
    /**
     * License is booked for rehab/-adult category.
     */
    Adult,
    /**
     * License is booked for school category.
     */
    School,
}
