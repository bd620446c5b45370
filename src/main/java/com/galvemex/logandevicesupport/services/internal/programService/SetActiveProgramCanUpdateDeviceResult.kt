/*
 * Binds a ProgramServiceImpl and an LDSDevice so that a later suspend invocation calls the
 * service's canUpdateDevice for that device.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.device.LDSDevice

internal class SetActiveProgramCanUpdateDeviceResult(
    private val service: ProgramServiceImpl,
    private val device: LDSDevice
) {
    suspend operator fun invoke() = service.canUpdateDevice(device)
}
