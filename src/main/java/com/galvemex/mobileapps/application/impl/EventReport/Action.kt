/*
 * Gson writes each event action by its SerializedName string. For example, BATTERYLEVEL is written
 * as "BatteryLevel".
 */
package com.galvemex.mobileapps.application.impl.EventReport

import com.google.gson.annotations.SerializedName

enum class Action {
    @SerializedName("BatteryLevel")
    BATTERYLEVEL,
    @SerializedName("BatteryState")
    BATTERYSTATE,
    @SerializedName("ErrorReporting")
    ERRORREPORTING,
    @SerializedName("SelfTest")
    SELFTEST,
    @SerializedName("State")
    STATE,
    @SerializedName("WearingTime")
    WEARINGTIME
}
