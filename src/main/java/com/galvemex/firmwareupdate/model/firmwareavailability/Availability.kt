/*
 * Lists the three update availability states, each read by Gson from the JSON string it also holds
 * as value.
 */
package com.galvemex.firmwareupdate.model.firmwareavailability

import com.google.gson.annotations.SerializedName

enum class Availability(val value: String) {
    @SerializedName("NotAvailable")
    NOT_AVAILABLE("NotAvailable"),
    @SerializedName("Available")
    AVAILABLE("Available"),
    @SerializedName("Scheduled")
    SCHEDULED("Scheduled")
}
