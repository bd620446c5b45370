/*
 * Treats WIFI, WWAN and OTHER connection types as having internet access; all other types return
 * false.
 */
package com.galvemex.mobileapps.platformabstraction.webconnectivity.impl

import com.galvemex.mobileapps.platformabstraction.WebConnectionType

internal fun WebConnectionType.hasInternetConnection(): Boolean =
    this == WebConnectionType.WIFI ||
            this == WebConnectionType.WWAN ||
            this == WebConnectionType.OTHER
