package com.galvemex.logandevicesupport.simplesam

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification

/**
 * A sub interface of [SamReadable] denotes that this sam read feature is notifiable and
 * will deliver updates of a send read request.
 *
 * [parseObjectNotification] is used to parse the updates being fetched from a notifiable [LDSDeviceObject]
 *
 */
interface SamNotifiable<T> : SamReadable<T> {
    /**
     * [parseObjectNotification] is used to parse the updates being fetched from a notifiable [LDSDeviceObject] within a [LoganObjectNotification]
     */
    fun parseObjectNotification(device: LDSDevice, objectNotifications: LoganObjectNotification): T
}
