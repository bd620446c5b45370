@file:JvmName("DefaultAuthTokenKt")

package com.galvemex.mobilesdk.requiredinterface

/**
 * Base URL for the Retrofit client built by the Handler constructor; the token request passes its
 * own tokenServerUrl.
 */
const val GALVEMEX_URL = "https://www.vendor.example/"
