/*
 * Checks that WriteOptionalAppProgramResultHandler passes a failed result unchanged to the
 * caller's callback. The service comes from LDSProvider with an empty supported-object list and a
 * connection fake that reports every device connected and never notifies. The handler is then
 * invoked directly with a failure, as if the read after the write had failed.
 */
package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.LDSProvider
import com.galvemex.logandevicesupport.TestHearingDevice
import com.galvemex.logandevicesupport.TestInfoAccessPoint
import com.galvemex.logandevicesupport.TestLogger
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateObserver
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.services.internal.programService.ProgramServiceImpl
import com.galvemex.logandevicesupport.services.internal.programService.WriteOptionalAppProgramResultHandler
import com.galvemex.logandevicesupport.testDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The LDS program service over a hearing device the test provides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgramServiceTest {
    /**
     * Every device is CONNECTED, and registering an observer does nothing, so no connection events
     * reach the service.
     */
    private class Connected(devices: Set<LDSDevice>) : DeviceConnectionStateProvider(devices) {
        override fun getConnectionState(device: LDSDevice) = DeviceConnectionState.CONNECTED
        override fun registerObserver(observer: DeviceConnectionStateObserver, notifyOnRegister: Boolean) {}
        override fun unregisterObserver(observer: DeviceConnectionStateObserver) {}
    }

    @Test
    fun aFailedReadAfterWritingAnOptionalAppProgramReachesTheCaller() {
        val provider = LDSProvider(RuntimeEnvironment.getApplication(), "lds-test", TestHearingDevice(), TestInfoAccessPoint(emptyList()), TestLogger())
        // The cast fails the test unless the provider returns ProgramServiceImpl, the type the
        // handler is built with here.
        val service = provider.getProgramService(Connected(setOf(testDevice("3001")))) as ProgramServiceImpl
        var result: LDSResult<Unit>? = null
        // Builds the handler and invokes it at once with the failure; result is read right after,
        // with no wait.
        WriteOptionalAppProgramResultHandler(service) { result = it }(LDSResult.Failure(LDSError.GeneralError("read failed")))
        // The same GeneralError, with its message unchanged, must reach the caller.
        assertEquals(LDSResult.Failure<Unit>(LDSError.GeneralError("read failed")), result)
    }
}
