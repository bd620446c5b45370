/*
 * Exercises the LDS control service that LDSProvider builds over TestHearingDevice. Supported
 * objects are set per test through TestInfoAccessPoint, and connection states come from the
 * Connections fake. The tests write mic attenuation and check the stored bytes, trigger a reread
 * through an object notification, and check refusals for unsupported or disconnected devices and
 * for a step-table reset before any range is read. They also follow the active program after one
 * of two devices disconnects. JUnit builds a new instance per test, so each test starts with its
 * own hearingDevice and an empty write log.
 */
package com.galvemex.logandevicesupport.services

import com.galvemex.communicationtypes.generated.BinaryControl
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MicAttenuationActionV2
import com.galvemex.communicationtypes.generated.MicAttenuationState
import com.galvemex.communicationtypes.generated.SetMicAttenuationActionV2DeviceObject
import com.galvemex.communicationtypes.semantictypes.ForeignKey

import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.LDSProvider
import com.galvemex.logandevicesupport.TestHearingDevice
import com.galvemex.logandevicesupport.TestInfoAccessPoint
import com.galvemex.logandevicesupport.TestLogger
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramType
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateObserver
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.testDevice
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The LDS control service over a hearing device the test provides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ControlServiceTest {
    /**
     * Holds what services write in objects and logs every write in writes; reads return what
     * objects holds.
     */
    private val hearingDevice = TestHearingDevice()

    private class Connections(devices: Set<LDSDevice>, connected: Boolean) : DeviceConnectionStateProvider(devices) {
        // Each device starts CONNECTED or DISCONNECTED from the flag; getConnectionState reads
        // this map, so tests change a state here afterwards.
        val states = devices.associateWith { if (connected) DeviceConnectionState.CONNECTED else DeviceConnectionState.DISCONNECTED }.toMutableMap()

        // getValue throws for a device that is not in the set.
        override fun getConnectionState(device: LDSDevice) = states.getValue(device)

        override fun registerObserver(observer: DeviceConnectionStateObserver, notifyOnRegister: Boolean) {
            // Replays the current states to a new observer only when asked; later changes are
            // never pushed, so tests call the observer methods themselves.
            if (notifyOnRegister) devices.forEach { if (states[it] == DeviceConnectionState.CONNECTED) observer.onConnected(it) else observer.onDisconnected(it) }
        }

        override fun unregisterObserver(observer: DeviceConnectionStateObserver) {}
    }

    /**
     * Builds a fresh provider on each call and starts the service before returning it.
     */
    private fun controlService(device: LDSDevice, supported: List<String>, connected: Boolean = true): ControlService {
        val provider = LDSProvider(RuntimeEnvironment.getApplication(), "lds-test", hearingDevice, TestInfoAccessPoint(supported), TestLogger())
        return provider.getControlService(Connections(setOf(device), connected)).also { it.start() }
    }

    /**
     * Turns the callback into a return value: waits up to 10 s, fails the test if no result comes,
     * and relies on result being set before countDown.
     */
    private fun setMicAttenuation(service: ControlService, device: LDSDevice, enable: Boolean): LDSResult<Unit> {
        val done = CountDownLatch(1)
        var result: LDSResult<Unit>? = null
        service.micAttenuationFeature.set(device, enable) { result = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun writesMicAttenuationToTheDeviceAndRereadsItOnNotification() {
        val device = testDevice("2001")
        val service = controlService(device, listOf("MicAttenuation", "SetMicAttenuationActionV2", "ActiveScenarioContext"))
        // With MicAttenuation and its set action listed and the device connected, the feature
        // starts AVAILABLE.
        assertEquals(FeatureState.AVAILABLE, service.micAttenuationFeature.featureStates.value[device])

        assertEquals(LDSResult.Success(Unit), setMicAttenuation(service, device, true))
        val written = hearingDevice.objects[DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2.value]
        // The stored bytes must equal the serialized activate action with enable true.
        assertEquals(SetMicAttenuationActionV2DeviceObject(MicAttenuationActionV2(true, BinaryControl.ACTIVATE)).serialize().toList(), written)
        // After a successful write the cached value is already true, without a reread.
        assertEquals(true, service.micAttenuationFeature.micAttenuation.value[device])

        // The device reports attenuation off; a notification makes the service read it again.
        hearingDevice.objects[DeviceObjectId.MIC_ATTENUATION.value] = MicAttenuationState(false).serialize().toList()
        (service as com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver)
            .notify(device, listOf(LoganObjectNotification(DeviceObjectId.ACTIVE_SCENARIO_CONTEXT.value, null, null)))
        // The reread finishes asynchronously after notify returns, so this polls every 20 ms for
        // up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (service.micAttenuationFeature.micAttenuation.value[device] != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // false can only come from the MicAttenuation object stored on the device, so the
        // notification led to a fresh read.
        assertEquals(false, service.micAttenuationFeature.micAttenuation.value[device])
    }

    @Test
    fun resettingTheVolumeStepTableBeforeAnyRangeWasReadFails() {
        val device = testDevice("2004")
        val service = controlService(device, listOf("ActiveScenarioContext"))
        var result: LDSResult<Unit>? = null
        // result is read right after the call with no wait, so this failure must be reported
        // before resetStepTable returns.
        service.volumeFeature.resetStepTable { result = it }
        // The message must match exactly, since the comparison includes the error's text.
        assertEquals(LDSResult.Failure<Unit>(LDSError.GeneralError("Range is missing. please read before writing")), result)
        assertTrue(hearingDevice.writes.isEmpty())
    }

    @Test
    fun refusesToWriteWhatTheDeviceDoesNotSupportOrWhileItIsAway() {
        val unsupported = testDevice("2002")
        // Only ActiveScenarioContext is listed, so mic attenuation is unsupported and the refusal
        // is FeatureNotSupported.
        val service = controlService(unsupported, listOf("ActiveScenarioContext"))
        assertEquals(
            LDSResult.Failure<Unit>(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)),
            setMicAttenuation(service, unsupported, true)
        )

        val away = testDevice("2003")
        // Here the feature is supported but the device is disconnected, which gives the separate
        // reason FeatureNotAvailable.
        val disconnected = controlService(away, listOf("MicAttenuation", "SetMicAttenuationActionV2"), connected = false)
        assertEquals(
            LDSResult.Failure<Unit>(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)),
            setMicAttenuation(disconnected, away, true)
        )
        // Neither refusal wrote anything to the device.
        assertTrue(hearingDevice.writes.isEmpty())
    }

    @Test
    fun theActiveProgramIsStillFollowedWhileTheOtherDeviceStaysConnected() {
        val left = testDevice("2005", Side.LEFT)
        val right = testDevice("2006", Side.RIGHT)
        val connections = Connections(setOf(left, right), connected = true)
        val provider = LDSProvider(RuntimeEnvironment.getApplication(), "lds-test", hearingDevice, TestInfoAccessPoint(listOf("ActiveScenarioContext")), TestLogger())
        val service = provider.getControlService(connections).also { it.start() }

        // The map is updated first so that getConnectionState agrees with the event sent next.
        connections.states[right] = DeviceConnectionState.DISCONNECTED
        (service as DeviceConnectionStateObserver).onDisconnected(right)
        // Pushes a program into the program instance factory looked up for this device pair; the
        // service must report it while the left device stays connected.
        FeatureProvider.getProgramInstanceFactory(setOf(left, right)).activeProgramInstanceObservable.value =
            ProgramInstance(ProgramType.Custom, ForeignKey(7), 1, true, "manual")
        // ForeignKey(7) is the identifier given to the ProgramInstance above.
        assertEquals(ForeignKey(7), service.activeProgram.value?.identifier)
    }
}
