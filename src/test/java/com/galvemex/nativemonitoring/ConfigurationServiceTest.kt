/*
 * Checks the configuration service of a MonitoringComponent over a TestMonitoringDevice. Auto-on,
 * double-tap action and tap sensitivity are read from the device's objects and written back on
 * change. They are refused when the object is absent or the id is unknown. Each step waits on the
 * service's flows through await, since the component works on Dispatchers.Default. The file also
 * holds the silent logger, the consenting analytics sink and the in-memory storage that
 * AnalyticsServiceTest uses as well.
 */
package com.galvemex.nativemonitoring

import com.galvemex.communicationtypes.generated.AutoOnOutOfCharger
import com.galvemex.communicationtypes.generated.AutoOnOutOfChargerDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DoubleTapConfiguration
import com.galvemex.communicationtypes.generated.DoubleTapConfigurationDeviceObject
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.communicationtypes.generated.TapGestureAction
import com.galvemex.communicationtypes.generated.TapSensitivityBox
import com.galvemex.communicationtypes.generated.TapSensitivityDeviceObject
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsConsentProvider
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.requiredinterface.MessageSeverity
import com.galvemex.nativemonitoring.requiredinterface.MonitoringKeyValueStorage
import com.galvemex.nativemonitoring.services.configuration.ConfigurationService
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnState
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.galvemex.communicationtypes.generated.TapSensitivity as DeviceTapSensitivity

class ConfigurationServiceTest {

    /**
     * Each call builds a fresh component with empty storage, so tests share no state.
     */
    private fun configurationOf(device: TestMonitoringDevice): ConfigurationService =
        MonitoringComponent(setOf(device), NoLogger, NoAnalytics, NoAnalytics, MemoryStorage(), Dispatchers.Default)
            .configurationService

    /**
     * Returns the first value that meets condition. withTimeout turns a value that never comes
     * into TimeoutCancellationException instead of a hang.
     */
    private suspend fun <T> Flow<T>.await(condition: (T) -> Boolean): T = withTimeout(5_000) { first(condition) }

    @Test
    fun autoOnDoubleTapAndTapSensitivityAreReadFromAndWrittenToTheDevice() = runBlocking<Unit> {
        val device = TestMonitoringDevice(
            listOf(
                AutoOnOutOfChargerDeviceObject(AutoOnOutOfCharger(false)),
                DoubleTapConfigurationDeviceObject(DoubleTapConfiguration(true, TapGestureAction.NONE)),
                TapSensitivityDeviceObject(TapSensitivityBox(DeviceTapSensitivity.LOW)),
            ),
        )
        val configuration = configurationOf(device)

        // false in the device object reads as DISABLED.
        configuration.autoOn.states.await { it[device] == AutoOnState.DISABLED }
        assertTrue(configuration.autoOn.enable().isSuccess)
        assertEquals(AutoOnOutOfChargerDeviceObject(AutoOnOutOfCharger(true)), device.stored(DeviceObjectId.AUTO_ON_OUT_OF_CHARGER))
        // the value goes out inside the lock/transaction frame
        assertTrue(device.writes.first() is ServerLockActionDeviceObject && device.writes.last() is ServerLockActionDeviceObject)
        // Awaited, as the state flow may catch up only after enable has returned.
        configuration.autoOn.states.await { it[device] == AutoOnState.ENABLED }

        configuration.doubleTapAction.states.await { it[device] == DoubleTapAction.NONE }
        // 1234-L is accepted as naming the test device, unlike 9999-R in the next test.
        assertTrue(configuration.doubleTapAction.update("1234-L", DoubleTapAction.VOICE_ASSISTANT).isSuccess)
        // the accept-call flag read from the device is written back unchanged
        assertEquals(
            DoubleTapConfigurationDeviceObject(DoubleTapConfiguration(true, TapGestureAction.VOICE_ASSISTANT)),
            device.stored(DeviceObjectId.DOUBLE_TAP_CONFIGURATION),
        )
        configuration.doubleTapAction.states.await { it[device] == DoubleTapAction.VOICE_ASSISTANT }

        // The device enum is imported as DeviceTapSensitivity to keep it apart from the service's
        // TapSensitivity.
        configuration.tapSensitivity.states.await { it[device] == TapSensitivity.LOW }
        assertTrue(configuration.tapSensitivity.update("1234-L", TapSensitivity.HIGH).isSuccess)
        // The service's HIGH becomes the device enum's HIGH in the stored object.
        assertEquals(TapSensitivityDeviceObject(TapSensitivityBox(DeviceTapSensitivity.HIGH)), device.stored(DeviceObjectId.TAP_SENSITIVITY))
        configuration.tapSensitivity.states.await { it[device] == TapSensitivity.HIGH }
    }

    @Test
    fun unsupportedFeaturesAndUnknownDevicesAreRefused() = runBlocking<Unit> {
        // a device without the auto-on and tap sensitivity objects
        val device = TestMonitoringDevice(listOf(DoubleTapConfigurationDeviceObject(DoubleTapConfiguration(false, TapGestureAction.NONE))))
        val configuration = configurationOf(device)

        // Waiting for AVAILABLE means the refusals below are checked after the component has seen
        // the device's objects.
        configuration.doubleTapAction.featureState.await { it[device] == FeatureState.AVAILABLE }
        assertTrue(configuration.autoOn.enable().exceptionOrNull() is MonitoringError.NotSupported)
        assertTrue(configuration.tapSensitivity.update("1234-L", TapSensitivity.HIGH).exceptionOrNull() is MonitoringError.NotSupported)
        // An unknown id is refused as InvalidArgument even for a supported feature.
        assertTrue(configuration.doubleTapAction.update("9999-R", DoubleTapAction.NONE).exceptionOrNull() is MonitoringError.InvalidArgument)
        // No refusal writes anything, the lock frame included.
        assertTrue(device.writes.isEmpty())
    }
}

/**
 * Drops every message; AnalyticsServiceTest in the same package uses it too.
 */
internal object NoLogger : Logger {
    override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
}

/** Consents to every schema and drops the payloads. */
internal object NoAnalytics : AnalyticsLogger, AnalyticsConsentProvider {
    override fun logPayload(payload: String) = Unit
    override fun isConsentProvided(schemaId: String) = true
}

/**
 * Keeps values per instance in a map. Each key is read back through the getter of the type it was
 * stored with.
 */
internal class MemoryStorage : MonitoringKeyValueStorage {
    private val values = mutableMapOf<String, Any?>()
    override fun putString(key: String, value: String?) { values[key] = value }
    /**
     * as String? throws ClassCastException for a value stored by putInt. The elvis returns
     * defaultValue both for a missing key and for a stored null.
     */
    override fun getStringOrDefault(key: String, defaultValue: String?) = values[key] as String? ?: defaultValue
    override fun putInt(key: String, value: Int?) { values[key] = value }
    /**
     * The same rules hold for Int: a stored null reads back as defaultValue.
     */
    override fun getIntOrDefault(key: String, defaultValue: Int?) = values[key] as Int? ?: defaultValue
}
