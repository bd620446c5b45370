/*
 * Checks DeviceIo against TestHearingDevice and TestInfoAccessPoint. Written device objects land
 * in the device's store as their serialized bytes, and reads come back as payloads that
 * deserialize. Notification registration passes raw ids through, and feature and object support
 * follow the supported-object list. JUnit builds a fresh instance per test, so each test gets its
 * own device store and its own info point with its own record of asked keys.
 */
package com.galvemex.logandevicesupport.device

import com.galvemex.communicationtypes.generated.BinaryControl
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MicAttenuationActionV2
import com.galvemex.communicationtypes.generated.MicAttenuationState
import com.galvemex.communicationtypes.generated.SetMicAttenuationActionV2DeviceObject
import com.galvemex.logandevicesupport.TestHearingDevice
import com.galvemex.logandevicesupport.TestInfoAccessPoint
import com.galvemex.logandevicesupport.TestLogger
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HdInfoProvider
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** LDS's device I/O: device objects written to and read from a device the test provides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceIoTest {
    private val hearingDevice = TestHearingDevice()
    private val infoAccessPoint = TestInfoAccessPoint(listOf("MicAttenuation", "SetMicAttenuationActionV2"))
    private val logger = TestLogger()
    private val deviceIo = DeviceIo(hearingDevice, HdInfoProvider(infoAccessPoint, logger), logger)
    private val device = com.galvemex.logandevicesupport.testDevice()

    @Test
    fun writesAndReadsDeviceObjectsThroughTheDevice() = runBlocking {
        val action = SetMicAttenuationActionV2DeviceObject(MicAttenuationActionV2(true, BinaryControl.ACTIVATE))
        // The request is passed with a null first argument; a null failure reason marks success.
        val written = deviceIo.write(device, listOf(SamWriteObjectRequest(null, action)))
        assertNull(written.failureReason)
        // The device stores the action under its own object id, byte for byte as
        // action.serialize() produces it.
        assertEquals(action.serialize().toList(), hearingDevice.objects[DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2.value])

        // Preloads the device's state directly, bypassing DeviceIo, so the read below has
        // something to return.
        hearingDevice.objects[DeviceObjectId.MIC_ATTENUATION.value] = MicAttenuationState(true).serialize().toList()
        val read = deviceIo.read(device, listOf(SamReadObjectRequest(DeviceObjectId.MIC_ATTENUATION.value, null)))
        assertNull(read.failureReason)
        // Picks the response by object id rather than by position.
        val payload = read.responses.single { it.objectId == DeviceObjectId.MIC_ATTENUATION.value }.payload
        assertTrue(MicAttenuationState.deserializeFrom(payload.toTypedArray()).isAttenuated)
    }

    @Test
    fun notificationsAreRegisteredWithTheRawObjectIds() {
        val observer = object : ObjectNotificationObserver {
            override fun hash() = 7
            override fun notify(device: LDSDevice, notifications: List<LoganObjectNotification>) {}
        }
        // ACTIVE_SCENARIO_CONTEXT is not in this info point's supported list, yet the assertion
        // expects both ids, as raw values, under the observer's hash 7.
        deviceIo.registerObjectNotifications(device, setOf(DeviceObjectId.MIC_ATTENUATION, DeviceObjectId.ACTIVE_SCENARIO_CONTEXT), observer)
        assertEquals(setOf(DeviceObjectId.MIC_ATTENUATION.value, DeviceObjectId.ACTIVE_SCENARIO_CONTEXT.value), hearingDevice.observedIds[7])

        deviceIo.unregisterObjectNotifications(device, observer)
        assertFalse(hearingDevice.observedIds.containsKey(7))
    }

    @Test
    fun aFeatureIsSupportedWhenOneOfItsObjectGroupsIsFullySupported() {
        // Each SamObjectType maps to alternative groups of objects. Here READ's only group and
        // WRITE's first group are listed as supported, while the group holding
        // SET_MIC_ATTENUATION_ACTION is not.
        val micAttenuation = mapOf(
            SamObjectType.READ to setOf(setOf(DeviceObjectId.MIC_ATTENUATION)),
            SamObjectType.WRITE to setOf(setOf(DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2), setOf(DeviceObjectId.SET_MIC_ATTENUATION_ACTION)),
        )
        assertTrue(deviceIo.supportsFeature(device, micAttenuation))

        // One unsupported object in every group: not supported.
        val partly = mapOf(SamObjectType.READ to setOf(setOf(DeviceObjectId.MIC_ATTENUATION, DeviceObjectId.ACTIVE_SCENARIO_CONTEXT)))
        // The only READ group mixes a supported object with one the info point does not list, so
        // no group is fully supported.
        assertFalse(deviceIo.supportsFeature(device, partly))
        // A map with no groups at all counts as unsupported.
        assertFalse(deviceIo.supportsFeature(device, emptyMap()))
    }

    @Test
    fun productInfoIsLoadedOnceAndAMissingItemMeansNothingIsSupported() {
        assertTrue(deviceIo.isDeviceObjectSupported(device, DeviceObjectId.MIC_ATTENUATION))
        // The count is taken after the first query, which had to load the product info.
        val asked = infoAccessPoint.asked.size
        assertTrue(deviceIo.isDeviceObjectSupported(device, DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2))
        // A second query, for another object, asks for no item again: the loaded info is reused.
        assertEquals(asked, infoAccessPoint.asked.size)

        val noInfo = object : com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint {
            override fun getProductVersions(productKey: String) = arrayListOf<String>()
            override fun getInfoItemString(productKey: String, productVersion: String, itemKey: String, baseProductVersion: String?) =
                com.galvemex.logandevicesupport.requiredInterface.StringResultOrError(null, "unknown product")
        }
        // This info point has no versions and answers every item with an error; the support check
        // then answers false rather than failing.
        val withoutInfo = DeviceIo(hearingDevice, HdInfoProvider(noInfo, logger), logger)
        assertFalse(withoutInfo.isDeviceObjectSupported(device, DeviceObjectId.MIC_ATTENUATION))
    }
}
