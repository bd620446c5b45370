/*
 * Supplies the phone model, the SDK level and a fixed OS name from Android's build constants.
 */
package com.galvemex.firmwareupdate.datalogging

import android.os.Build

object OsBuildPhoneInfoProvider : PhoneInfoProvider {

    /**
     * A null model becomes an empty string.
     */
    override fun getPhoneModel(): String = Build.MODEL ?: ""
    override fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

    override fun getOsName(): String {
        return OS_NAME
    }

    private const val OS_NAME = "Android"
}
