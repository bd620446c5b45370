/*
 * Receives each device's object notification batches as a list and exposes an integer hash for the
 * observer.
 */
package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification

interface ObjectNotificationObserver{

    fun hash(): Int

    fun notify(device: LDSDevice, notifications: List<LoganObjectNotification>)

}
