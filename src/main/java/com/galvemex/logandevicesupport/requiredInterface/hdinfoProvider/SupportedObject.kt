/*
 * One supported object id from the firmware list, with whether it is notifiable.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

data class SupportedObject(
    val objectId: Int,
    val notifiable: Boolean
)
