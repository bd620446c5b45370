/*
 * Runs the remote control's native service graph end to end under Robolectric. graph() wires no-op
 * loggers, a DataStoreImpl configured for a serial pair, and a fitting-state client that returns
 * null into CppBootstrapper.create. It then bootstraps, resolves the three services and registers
 * one Recorder for every observer role. Each test hands TestDevice pairs in through pair() and
 * polls the Recorder's lists with await until the asynchronous services report the expected state,
 * program list, error or preset change. Observers are registered inside graph(), before any
 * initializeRemoteControlComponentAsync call, so the first notifications after initialization
 * reach the Recorder.
 */
package com.galvemex.remotecontrol

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.galvemex.remotecontrol.glue.remotecontrol.DeviceGlue
import com.galvemex.remotecontrol.glue.remotecontrol.DispatcherGlue
import com.galvemex.remotecontrol.implementation.remotecontrol.AnalyticsLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.AppLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.InfoDbAccessImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.SequentialDispatchQueueHandlerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.TimerFactoryImpl
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure
import com.galvemex.remotecontrol.interfacemodel.common.RCObjectObserverAdapter
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.CrosSide
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileReadResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileWriteResult
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ObjectMessage
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectRequest
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.ReadObjectsResponse
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess.WriteObjectsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side as RcSide

/**
 * The remote control's native graph as HardwareRemoteControlFactory/EmulationRemoteControlFactory
 * build it (CppBootstrapper.create with the project's adapters, bootstrap, resolve), driven through
 * the Djinni services, with a test RCDevice behind the project's DeviceGlue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteControlServicesTest {

    /**
     * The Robolectric application context; only DataStoreImpl uses it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Records what the services report through the observers the project registers. */
    private class Recorder : DeviceModelStateObserver, ErrorObserver, WarningObserver, BatteryStateObserver, PresetKitObserver {
        // Copy-on-write lists because service callbacks append to them while the test thread reads
        // them in await.
        val states = CopyOnWriteArrayList<BinauralDeviceModelState>()
        val infos = CopyOnWriteArrayList<BinauralOptionalDeviceInfo>()
        val errors = CopyOnWriteArrayList<BinauralError>()
        val batteries = CopyOnWriteArrayList<BinauralOptionalBatteryState>()
        val presetLists = CopyOnWriteArrayList<List<Preset>>()
        val active = CopyOnWriteArrayList<Preset>()
        val contents = CopyOnWriteArrayList<Preset>()
        // Each state change appends to both lists together, so `states` and `infos` stay the same
        // length and aligned by index.
        override fun onDeviceModelStateChanged(state: BinauralDeviceModelState, deviceInfo: BinauralOptionalDeviceInfo) { states += state; infos += deviceInfo }
        override fun deviceErrorChanged(errorCode: BinauralError) { errors += errorCode }
        override fun deviceWarningChanged(binauralWarning: BinauralWarning) {}
        override fun batteryStateChanged(state: BinauralOptionalBatteryState) { batteries += state }
        // toList copies the passed list, so a later change to that ArrayList does not alter the
        // recorded entry; the ids are not recorded.
        override fun presetListChanged(presetList: ArrayList<Preset>, presetIds: ArrayList<Int>) { presetLists += presetList.toList() }
        override fun presetContentChanged(preset: Preset) { contents += preset }
        override fun activePresetChanged(preset: Preset) { active += preset }
        override fun customPresetInToggleChanged(preset: Preset?) {}
        override fun toggleSequenceOrderingChanged(presetIds: ArrayList<Int>) {}
        override fun listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(presetIds: ArrayList<Int>) {}
        override fun listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(presetIds: ArrayList<Int>) {}
        // Uses the newest binaural state and prefers the left side, falling back to the right when
        // the left is null. For example, a state with left null and right READY gives READY; with
        // nothing recorded the result is null.
        fun lastState() = states.lastOrNull()?.let { it.leftState?.unboxed ?: it.rightState?.unboxed }
    }

    /**
     * The services are resolved once, in the constructor, so the bootstrapper must already be
     * bootstrapped when a Graph is built.
     */
    private class Graph(val bootstrapper: CppBootstrapper, val dataStore: DataStoreImpl, val recorder: Recorder) {
        val remoteControl: RemoteControlService = bootstrapper.resolveRemoteControlService()
        val presetKit: PresetKitService = bootstrapper.resolvePresetKitService()
        val tuning: TuningService = bootstrapper.resolveTuningService()
    }

    /** The wiring of the platform factories; the fitting-state client factory is not built yet. */
    private fun graph(emulation: Boolean, serials: Pair<String?, String?>? = "L1" to "R1"): Graph {
        val appLogger = AppLoggerImpl(object : AppLoggerAccess {
            override fun logMessage(severity: com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.MessageSeverity, key: String, message: String) {}
        })
        val analytics = AnalyticsLoggerImpl(object : AnalyticsLoggerAccess {
            override fun logPayload(payload: String) {}
            override fun logEvent(event: String, params: Map<String, String>) {}
        })
        val dataStore = DataStoreImpl(context)
        // configureFor runs before the store is handed to the bootstrapper, so the graph starts
        // with a store bound to that serial pair.
        serials?.let { dataStore.configureFor(BinauralOptionalDeviceSerial(it.first, it.second)) }
        val bootstrapper = CppBootstrapper.create(
            FittingStateClientFactory { FittingStateClient { _, _, _, _, _, _ -> null } }, appLogger, analytics, DispatcherGlue(),
            SequentialDispatchQueueHandlerImpl(), dataStore, TimerFactoryImpl(),
            InfoDbAccessImpl(object : InfoDbAccess {
                // Every info item lookup returns an empty string.
                override fun getInfoItemXml(productKey: String, productVersion: String, baseProductKey: String, baseProductVersion: String, itemKey: String) = ""
            })
        )
        // Bootstrapping must come before the Graph constructor, which resolves the services.
        bootstrapper.bootstrap(emulation)
        val g = Graph(bootstrapper, dataStore, Recorder())
        // The same Recorder fills all four main observer roles. The completion callback is
        // ignored, so the test does not wait for registration to finish.
        g.remoteControl.registerMainObserversAsync(g.recorder, g.recorder, g.recorder, g.recorder) {}
        g.presetKit.registerObserverAsync(g.recorder)
        return g
    }

    /**
     * Each present side is wrapped in DeviceGlue as a PairedDevice built with 1 and null, while a
     * null side stays absent from the pair.
     */
    private fun pair(left: RCDevice?, right: RCDevice?) = BinauralOptionalPairedDevice(
        left?.let { PairedDevice(DeviceGlue(it), 1, null) },
        right?.let { PairedDevice(DeviceGlue(it), 1, null) }
    )

    /**
     * Polls every 10 ms for up to 5 seconds. It only sleeps and pumps no looper, so the condition
     * must be made true by other threads.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * Reads the left side's volume level; `!!` throws if the preset has no VOLUME modifier.
     */
    private fun Preset.volume() = leftModifierLevels.data[Modifiers.VOLUME]!!.value

    @Test
    fun hardwareGraphListsProgramsActivatesOneAndChangesItsVolume() {
        val g = graph(emulation = false)
        g.remoteControl.initializeRemoteControlComponentAsync(pair(TestDevice(RcSide.LEFT, "L1"), TestDevice(RcSide.RIGHT, "R1"))) { it.name }
        // Initialization is asynchronous, so readiness is observed through the Recorder rather
        // than the call's return.
        await("ready") { g.recorder.lastState() == DeviceModelState.READY_AND_IN_SYNC_WITH_HD }
        // The device info recorded together with the latest state shows the left device's side and
        // the right device's binaural fitting.
        val info = g.recorder.infos.last()
        assertEquals(Side.LEFT, info.leftValue.side)
        assertTrue(info.rightValue.binaurallyFitted)
        assertEquals(listOf("AUTO", "SPEECH_IN_NOISE", "MUSIC", "PHONE"), g.recorder.presetLists.last().map { it.displayName })

        // Activates the preset with id 2. Both callbacks are empty, so the result is seen only
        // through activePresetChanged.
        g.presetKit.activatePresetAsync(2, false, object : PreemptiveCallCompletedCallback {
            override fun completed() {}
            override fun preempted() {}
        })
        await("active preset") { g.recorder.active.lastOrNull()?.id == 2 }

        // Sets volume 4.0 on the left side only, with an empty map for the right. The change is
        // confirmed when a content notification for preset 2 reports that volume.
        g.tuning.setAndActivateModifierValuesAsync(2, ModifierValues(hashMapOf(Modifiers.VOLUME to 4.0)), ModifierValues(hashMapOf()))
        await("volume change") { g.recorder.contents.any { it.id == 2 && it.volume() == 4.0 } }
    }

    @Test
    fun customPresetIsKeptInTheDataStoreAcrossANewGraph() {
        val first = graph(emulation = false, serials = "L2" to "R2")
        first.remoteControl.initializeRemoteControlComponentAsync(pair(TestDevice(RcSide.LEFT, "L2"), TestDevice(RcSide.RIGHT, "R2"))) { it.name }
        await("ready") { first.recorder.lastState() == DeviceModelState.READY_AND_IN_SYNC_WITH_HD }
        // The completion callback counts the latch down; await polls the count instead of blocking
        // on the latch.
        val added = java.util.concurrent.CountDownLatch(1)
        first.presetKit.addCustomPresetBasedOnActivePresetAsync(0, "Garden", true) { added.countDown() }
        await("custom preset") { added.count == 0L }

        // A new graph with the serials in swapped order still lists "Garden". This graph waits
        // only for a program list, not for readiness.
        val second = graph(emulation = false, serials = "R2" to "L2")
        second.remoteControl.initializeRemoteControlComponentAsync(pair(TestDevice(RcSide.LEFT, "L2"), TestDevice(RcSide.RIGHT, "R2"))) { it.name }
        await("ready again") { second.recorder.presetLists.isNotEmpty() }
        assertTrue(second.recorder.presetLists.last().any { it.displayName == "Garden" && it.presetType == PresetType.CUSTOM_PRESET })

        // A different serial pair, with only a left device, must not see the custom preset stored
        // for L2/R2.
        val other = graph(emulation = false, serials = "L3" to "R3")
        other.remoteControl.initializeRemoteControlComponentAsync(pair(TestDevice(RcSide.LEFT, "L3"), null)) { it.name }
        await("other pair ready") { other.recorder.presetLists.isNotEmpty() }
        assertTrue(other.recorder.presetLists.last().none { it.displayName == "Garden" })
    }

    @Test
    fun emulationListsProgramsWithoutADeviceWhileHardwareReportsADisconnectedDevice() {
        // With no serials and no devices, emulation still publishes its four programs.
        val emulated = graph(emulation = true, serials = null)
        emulated.remoteControl.initializeRemoteControlComponentAsync(pair(null, null)) { it.name }
        await("emulated programs") { emulated.recorder.presetLists.isNotEmpty() }
        assertEquals(4, emulated.recorder.presetLists.last().size)

        // A hardware graph whose only device reports not connected must publish the NOT_CONNECTED
        // access error and then NOT_READY.
        val hardware = graph(emulation = false, serials = "L4" to null)
        hardware.remoteControl.initializeRemoteControlComponentAsync(pair(TestDevice(RcSide.LEFT, "L4", connected = false), null)) { it.name }
        await("error") { hardware.recorder.errors.isNotEmpty() }
        assertEquals(RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED, hardware.recorder.errors.last().sideIndependentError.errorCode)
        await("not ready") { hardware.recorder.lastState() == DeviceModelState.NOT_READY }
        // Checked after NOT_READY was observed, so no program list was published up to that point.
        assertTrue(hardware.recorder.presetLists.isEmpty())
    }
}

/** A hearing device as the app hands it in through RCDevice: a descriptor and a connection state. */
internal class TestDevice(side: RcSide, serial: String, private val connected: Boolean = true, crosSide: CrosSide = CrosSide.NO_CROS) : RCDevice {
    /**
     * Only the serial, side and CROS side come from the constructor; every other descriptor field
     * is fixed.
     */
    override val deviceDescriptor = DeviceDescriptor(
        DeviceMainBrand.PHONAK, "product", null, DevicePrivateLabel.NO, serial, null, null, 1, 0, side, crosSide
    )
    /**
     * The answer ignores the client handle and depends only on `connected`.
     */
    override fun isConnected(clientHandle: Int) = connected
    /**
     * Object reads and writes always report NOT_CONNECTED, even when `connected` is true, so this
     * device never supplies object data.
     */
    override fun readObjects(requests: List<ReadObjectRequest?>) = ReadObjectsResponse(emptyList(), CommunicationFailure.NOT_CONNECTED)
    override fun writeObjects(objectMessages: List<ObjectMessage?>) = WriteObjectsResponse(CommunicationFailure.NOT_CONNECTED)
    override fun registerObjectNotifierObserver(rcObserver: RCObjectObserverAdapter, objectIds: List<Int>) {}
    override fun unregisterObjectNotifierObserver(rcObserver: RCObjectObserverAdapter) {}
    /**
     * File reads return an empty byte array with null, and the UAB write returns a result built
     * with null.
     */
    override fun readUab(size: Int) = FileReadResult(ByteArray(0), null)
    override fun readUabHeader() = FileReadResult(ByteArray(0), null)
    override fun writeUab(data: ByteArray, size: Int) = FileWriteResult(null)
    override fun readFittingBlobHeader() = FileReadResult(ByteArray(0), null)
    override fun readFittingBlob() = FileReadResult(ByteArray(0), null)
}
