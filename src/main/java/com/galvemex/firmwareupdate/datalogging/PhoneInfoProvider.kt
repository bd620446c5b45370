package com.galvemex.firmwareupdate.datalogging

/**
 * Reads information about the current device, required to build analytics payload.
 */
interface PhoneInfoProvider{
    /**
     * Values for the phone and OS fields of the analytics payload.
     */
    fun getPhoneModel(): String
    fun getOsVersion(): String
    fun getOsName(): String
}
