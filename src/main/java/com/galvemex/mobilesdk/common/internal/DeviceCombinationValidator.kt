/*
 * Declares a check of a paired-device set against stored devices and live services, which raises
 * SMException when the combination is rejected.
 */
package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.lang.ref.WeakReference

interface DeviceCombinationValidator {
    /**
     * By default an empty service map is passed and empty device sets are rejected.
     */
    @Throws(SMException::class)
    fun <T> validate(
        devices: Set<PairedDevice>,
        deviceStorage: Set<PairedDevice>,
        serviceName: String,
        serviceList: Map<Set<PairedDevice>, WeakReference<T>> = mutableMapOf(),
        blockEmptyDevicesList: Boolean = true,
    ) where T : Disposable
}
