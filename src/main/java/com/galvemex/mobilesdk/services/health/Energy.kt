/*
 * Energy health value; active and total default to zero when omitted.
 */
package com.galvemex.mobilesdk.services.health

data class Energy(
    val normal: Int,
    val resting: Int,
    val exerciseAutomatic: Int,
    val exerciseManual: Int,
    val active: Int = 0,
    val total: Int = 0
) : HealthValue
