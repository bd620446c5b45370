/*
 * Holds the device, firmware version, locale and brand values that checkNextFirmwareVersion takes
 * as its input.
 */
package com.galvemex.firmwareupdate.firmwareproviders

public data class FirmwareUpdateDeviceDetails(
    val deviceIdentifier: String,
    val hiType: String,
    val currentHiVersion: String,
    val maxSupportedHiVersion: String,
    val languageCode: String,
    val countryCode: String,
    val distributor: String,
    val brand: String,
    val privateLabel: String,
)
