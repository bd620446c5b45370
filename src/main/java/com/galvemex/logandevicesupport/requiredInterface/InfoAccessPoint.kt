package com.galvemex.logandevicesupport.requiredInterface

import java.util.ArrayList

/**
 * Callers read results through StringResultOrError rather than catching exceptions.
 */
public interface InfoAccessPoint {

    /**
     * Returns all available ProductVersion strings to a ProductKey. From this list of version strings
     * often the newest (last string) is used as productVersion for below function queries.
     */

    fun getProductVersions(productKey: String) : ArrayList<String>

    /**
     * Retrieve the latest version of InfoItem text for a specific product key.
     * @param itemKey - any Info Key from any fitter Info Page
     * @param productKey - productKey from the executing REPS instance (or currently connected DUT)
     * @param productVersion - productVersion string from the corresponding GetDeviceInfo while being connected
     * @param baseProductVersion - not used, pass ""
     */
    fun getInfoItemString(productKey: String, productVersion: String, itemKey: String, baseProductVersion: String?): StringResultOrError
}
