/*
 * Holds an access token string, compared by value as a data class.
 */
package com.galvemex.mobilesdk.requiredinterface

data class AccessToken(val value: String)
