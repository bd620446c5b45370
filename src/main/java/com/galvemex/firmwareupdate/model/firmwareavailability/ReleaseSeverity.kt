/*
 * Two release severity levels, read by Gson from Normal or High; value stays module-internal.
 */
package com.galvemex.firmwareupdate.model.firmwareavailability

import com.google.gson.annotations.SerializedName

enum class ReleaseSeverity(internal val value: String) {
    @SerializedName("Normal")
    NORMAL("Normal"),
    @SerializedName("High")
    HIGH("High")
}
