package com.galvemex.platformabstraction.webconnectivity

import com.galvemex.mobileapps.platformabstraction.WebConnectionType

/**
 * Indicates whether there is an actual Internet connection.
 */
fun WebConnectionType.hasInternetConnection(): Boolean =
        this == WebConnectionType.WIFI || this == WebConnectionType.WWAN || this == WebConnectionType.OTHER
