package com.galvemex.mobilesdk.services.pairing

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice

/**
 * Pairs a device to the mobile client.
 */
interface PairingService: Disposable {

    /**
     * Devices currently paired with the mobile client, delivered as a set, so each device appears
     * at most once.
     */
    val pairedDevices: Observable<Set<PairedDevice>>

    /**
     * Paired devices grouped into sets; each inner set is one group, and a group may hold one
     * device or several.
     */
    val pairedDevicesGroups: Observable<Set<Set<PairedDevice>>>

    /**
     * Service state as an observable, so callers can watch for changes rather than poll.
     */
    val state: Observable<ServiceState>

    /**
     * Initiates pairing.
     *
     * @param devices The devices to pair
     * @param event Block with pairing result of discovered device as parameter
     * @param result Block with the result as parameter
     *
     */
    @Throws(SMException::class)
    fun start(
        devices: List<DiscoveredDevice>,
        event: (AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )

    /**
     * Aborts an ongoing pairing operation.
     *
     */
    @Throws(SMException::class)
    fun stop()

    /**
     * Removes a single paired device.
     *
     * @param device - Paired device that shall be removed
     * @param removeRemoteControlData - When paired devices are removed, also personal settings related to the current paired devices are removed, e.g. timers persistent on-device.
     * Use false to keep remote control-related settings, e.g. after device replacement.
     * @param result Block with the result as parameter
     *
     */
    @Throws(SMException::class)
    fun removePairedDevice(
        device: PairedDevice,
        removeRemoteControlData: Boolean = true,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )

    /**
     * Removes all paired devices.
     *
     * @param removeRemoteControlData - When paired devices are removed, also personal settings related to the current paired devices are removed, e.g. timers persistent on-device.
     * Use false to keep remote control-related settings, e.g. after device replacement.
     * @param result Block with the result as parameter
     *
     */
    @Throws(SMException::class)
    fun removeAllPairedDevices(
        removeRemoteControlData: Boolean = true,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )

    /**
     * Removes paired devices given by [devices].
     *
     * @param devices Set of devices to remove
     * @param removeRemoteControlData - When paired devices are removed, also personal settings related to the current paired devices are removed, e.g. timers persistent on-device.
     * Use false to keep remote control-related settings, e.g. after device replacement.
     * @param result Block with the result as parameter
     *
     */
    @Throws(SMException::class)
    fun removePairedDevices(
        devices: Set<PairedDevice>,
        removeRemoteControlData: Boolean = true,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    )
}
