/*
 * Adds the shared observable state of the basic remote control service on top of the generic
 * device service, which provides the handler, logger and device states used here. Five observables
 * start as an empty program list, no active program, or false. One helper reports whether every
 * known device is running.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.Program

/**
 * Implementation Details
 */
internal abstract class BasicRemoteControlServiceBase(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    connectionService: ConnectionService,
) : BaseDeviceServiceImpl(devicesToUse, requiredInterface.logger, requiredInterface.handler, connectionService),
    BasicRemoteControlService {

    /**
     * Every observable is built with the inherited handler and logger, so these fields depend on
     * the base class having set them up first.
     */
    override val programs = Observable(emptyList<Program>(), handler, logger)
    override val activatablePrograms = Observable(emptyList<Program>(), handler, logger)
    override val programsOnToggle = Observable(emptyList<Program>(), handler, logger)
    override val activeProgram: Observable<Program?> = Observable(null, handler, logger)
    override val advancedRemoteControlServiceAvailable = Observable(false, handler, logger)

    /**
     * Scans the entries of deviceStates and returns true only when no entry holds a state other
     * than RUNNING, so an empty map also yields true.
     */
    internal fun areAllDevicesRunning(): Boolean = deviceStates.value.none { it.value != DeviceState.RUNNING }
}
