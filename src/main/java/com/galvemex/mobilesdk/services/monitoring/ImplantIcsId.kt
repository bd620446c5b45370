/*
 * Carries icsId both as a list of Short values and as an Int.
 */
package com.galvemex.mobilesdk.services.monitoring

public data class ImplantIcsId(
    val icsIdArray: ArrayList<Short>,
    val icsId: Int,
)
