/*
 * Defines fixed labels for Wi-Fi, cellular, Ethernet and any other network type.
 */
package com.galvemex.firmwareupdate.datalogging

internal const val NETWORK_TYPE_NAME_WIFI = "Wifi"
internal const val NETWORK_TYPE_NAME_CELLULAR = "Cellular"
internal const val NETWORK_TYPE_NAME_ETHERNET = "Ethernet"
internal const val NETWORK_TYPE_NAME_OTHER = "Other"
