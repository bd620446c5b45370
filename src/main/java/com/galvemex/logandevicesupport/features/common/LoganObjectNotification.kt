package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.samobjectutils.LDSArrayContext

/**
 * Object containing the data received from a Logan Object-notification
 *
 * @param id The Logan Object ID
 * @param context The Logan Object context
 * @param content The content of the Logan Object-notification
 */
data class LoganObjectNotification(
    val id: Int,
    val context: LDSArrayContext?,
    val content: List<Byte>?
)
