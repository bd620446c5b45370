/*
 * Tests the public RemoteControl as the hardware or emulation factory builds it. create() passes
 * no-op loggers, empty info items, a fitting-state configuration and a Handler on the main looper.
 * await idles that looper with Robolectric before each check, so work posted to the handler runs
 * on the test thread. Tests observe through propertyChanged handlers and the preset kit's presets,
 * and they check persistence by creating a fresh RemoteControl for the same or another serial
 * pair.
 */
package com.galvemex.remotecontrol.implementation

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galvemex.remotecontrol.HardwareRemoteControlFactory
import com.galvemex.remotecontrol.TestDevice
import com.galvemex.remotecontrol.emulation.EmulationRemoteControlFactory
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.HandlerProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.MessageSeverity
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.WebApiClientConfigProvider
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetPurpose
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side as RcSide

/**
 * The public RemoteControl as HardwareRemoteControlFactory/EmulationRemoteControlFactory create it,
 * over the RemoteControlJni stand-in (which never asks for a fitting state: its URLs point at this
 * machine and are not called).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteControlImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The emulation flag only chooses the factory; the create arguments are the same for both.
     */
    private fun create(emulation: Boolean): RemoteControl =
        (if (emulation) EmulationRemoteControlFactory() else HardwareRemoteControlFactory()).create(
            object : AppLoggerAccess {
                override fun logMessage(severity: MessageSeverity, key: String, message: String) {}
            },
            object : AnalyticsLoggerAccess {
                override fun logPayload(payload: String) {}
                override fun logEvent(event: String, params: Map<String, String>) {}
            },
            object : InfoDbAccess {
                override fun getInfoItemXml(productKey: String, productVersion: String, baseProductKey: String, baseProductVersion: String, itemKey: String) = ""
            },
            object : WebApiClientConfigProvider {
                override val configuration = FittingStateClientConfiguration(
                    OAuth2ClientCredentialsTokenConfiguration(5.0, "http://127.0.0.1/token", "id", "secret", "scope"),
                    5.0, 1.0, 0.5, "http://127.0.0.1/fittingstate", "http://127.0.0.1/event", "key", "test")
            },
            object : HandlerProvider { override val handler = Handler(Looper.getMainLooper()) },
            context
        )

    /**
     * Each predefined purpose is "localized" to its enum name.
     */
    private val localization = object : PresetPurposeLocalizationCallback {
        override fun localize(purpose: PredefinedPresetPurpose) = purpose.name
    }

    /**
     * Each present device is paired with 1; a null side stays absent.
     */
    private fun devices(left: RCDevice?, right: RCDevice?): SideRelated.Individual<Pair<RCDevice, Int>> =
        SideRelated.Individual(left?.let { it to 1 }, right?.let { it to 1 })

    /** Runs the main looper (the RemoteControl's handler) until [condition] holds. */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // The looper is drained before the condition is checked, so the check sees the effects
            // of the callbacks that just ran. The wait gives up after 5 seconds, sleeping 10 ms
            // between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * presetKit is observable, and its value stays null until the component publishes a kit.
     */
    private fun RemoteControl.kit(): PresetKitFeature? = presetKit?.value

    /**
     * A custom preset contributes its own name and any other preset its base program type's enum
     * name, so a custom "Garden" gives "Garden" and a predefined music program gives "MUSIC".
     * Without a kit the list is empty.
     */
    private fun names(remoteControl: RemoteControl) = remoteControl.kit()?.presets.orEmpty().map { (it.displayName as? PresetName.Custom)?.name ?: it.baseProgramType.name }

    @Test
    fun hardwareRemoteControlListsProgramsActivatesOneAndChangesVolumeAndAdjustment() {
        val remoteControl = create(emulation = false)
        val seen = mutableListOf<RemoteControlTrackableProperty>()
        // The handler is added before initialize, so it also collects notifications raised during
        // initialization.
        remoteControl.propertyChanged.addRecurringHandler { seen.addAll(it) }
        remoteControl.initialize(devices(TestDevice(RcSide.LEFT, "L10"), TestDevice(RcSide.RIGHT, "R10")), localization)

        // Waits for both the full list of four programs and an active one, since either may arrive
        // first.
        await("programs") { remoteControl.kit()?.presets?.size == 4 && remoteControl.kit()?.active != null }
        assertTrue(seen.contains(RemoteControlTrackableProperty.PRESET_KIT))
        val kit = remoteControl.kit()!!
        val kitEvents = mutableListOf<PresetKitFeatureTrackableProperty>()
        kit.propertyChanged.addRecurringHandler { kitEvents += it }

        // The third entry of the program list is taken as the music program.
        val music = kit.presets[2]
        await("can activate") { music.canActivate }
        music.activate(silent = false)
        await("active program") { kit.active?.id == music.id && music.isActive }
        assertTrue(kitEvents.contains(PresetKitFeatureTrackableProperty.Active))

        val volume = music.volume!!
        var volumeEvents = 0
        volume.propertyChanged.addRecurringHandler { volumeEvents++ }
        // The level change notifies synchronously: exactly one event is counted right after the
        // assignment, before the looper runs.
        volume.level.value.value = 3.0
        assertEquals(1, volumeEvents)
        // applyChanges sends the edited preset on; the level is checked again after the looper has
        // processed the result.
        music.applyChanges()
        await("volume from the device") { volumeEvents >= 1 && volume.level.value.value == 3.0 }

        val presetEvents = mutableListOf<PresetTrackableProperty>()
        music.propertyChanged.addRecurringHandler { presetEvents += it }
        // Adjustment state moves asynchronously, and the preset reports it through
        // ADJUSTMENT_STATE.
        music.startAdjustment()
        await("adjustment started") { music.adjustmentState == AdjustmentState.STARTED }
        assertTrue(presetEvents.contains(PresetTrackableProperty.ADJUSTMENT_STATE))
    }

    @Test
    fun customPresetIsStoredThroughDataStoreAndReadBackAfterANewCreate() {
        val first = create(emulation = false)
        first.initialize(devices(TestDevice(RcSide.LEFT, "L11"), TestDevice(RcSide.RIGHT, "R11")), localization)
        // Waits until the active preset offers cloning, which requires both a kit and an active
        // preset.
        await("programs") { first.kit()?.active?.customPresetCloneable != null }
        var cloned = false
        first.kit()!!.active!!.customPresetCloneable!!.cloneAsCustomPreset("Garden") { cloned = true }
        // Both the completion callback and the updated program list are required before the preset
        // counts as added.
        await("custom preset") { cloned && names(first).contains("Garden") }

        // A fresh RemoteControl for the same serials must read "Garden" back from storage.
        val second = create(emulation = false)
        second.initialize(devices(TestDevice(RcSide.LEFT, "L11"), TestDevice(RcSide.RIGHT, "R11")), localization)
        await("programs again") { second.kit()?.presets?.isNotEmpty() == true }
        assertTrue(names(second).contains("Garden"))

        val otherPair = create(emulation = false)
        // A different serial pair, left device only, must not inherit the custom preset.
        otherPair.initialize(devices(TestDevice(RcSide.LEFT, "L12"), null), localization)
        await("other pair") { otherPair.kit()?.presets?.isNotEmpty() == true }
        assertTrue(!names(otherPair).contains("Garden"))
    }

    @Test
    fun emulationListsItsProgramsWithoutAConnectedDevice() {
        val remoteControl = create(emulation = true)
        // The app hands the emulation its virtual pair; nothing answers behind them.
        remoteControl.initialize(devices(TestDevice(RcSide.LEFT, "E1"), TestDevice(RcSide.RIGHT, "E2")), localization)
        await("emulated programs") { remoteControl.kit()?.presets?.size == 4 }
        // The emulation's program order is fixed.
        assertEquals(listOf("AUTO", "SPEECH_IN_NOISE", "MUSIC", "PHONE"), names(remoteControl))
    }
}
