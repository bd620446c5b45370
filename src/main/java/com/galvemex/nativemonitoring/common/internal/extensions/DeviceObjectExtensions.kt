/*
 * Converts raw device objects into the monitoring SDK's own models. Most converters cast the
 * DeviceObject to one concrete generated type, so a caller must pick the converter that matches
 * the object it read; any other type throws ClassCastException from the cast. Generated enums are
 * mapped constant by constant in exhaustive when expressions, so a new generated constant stops
 * compilation here until it is mapped. Three kinds of log status object share one RollingLogState
 * shape. getStateObjectId pairs each log object id with the status object id whose content feeds
 * that conversion.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.AutoOnOutOfChargerDeviceObject
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.CrosDoubleTapConfigurationDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DoubleTapConfigurationDeviceObject
import com.galvemex.communicationtypes.generated.EventLogStatusDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogBlobStatusDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogStatusDeviceObject
import com.galvemex.communicationtypes.generated.FittingIdDeviceObject
import com.galvemex.communicationtypes.generated.HfpSupportWideBandSpeechDeviceObject
import com.galvemex.communicationtypes.generated.SelfTestInfoDeviceObject
import com.galvemex.communicationtypes.generated.TMicSignalStatusDeviceObject
import com.galvemex.communicationtypes.generated.TapGestureAction
import com.galvemex.communicationtypes.generated.TapSensitivityDeviceObject
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.DoubleTapConfiguration
import com.galvemex.nativemonitoring.services.analytics.internal.RollingLogState
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnState
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandState
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity
import com.galvemex.nativemonitoring.services.monitoring.selftestinfo.SelfTestInfo
import com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.TMicSignalStatus
import java.time.Instant

/**
 * The UTC instant in seconds for the offset to num sec since 2000-01-01.
 */
private val deviceEpochSecondsOffset = Instant.parse("2000-01-01T00:00:00Z").epochSecond

/**
 * Interprets the [DeviceObject] as [AutoOnState].
 */
internal fun DeviceObject.toAutoOnState(): AutoOnState {
    // The nested autoOn value goes through its own toAutoOnState overload, not this one.
    return (this as AutoOnOutOfChargerDeviceObject).content.autoOn.toAutoOnState()
}

/**
 * Interprets the [DeviceObject] as bootCycleId [Long].
 */
internal fun DeviceObject.toBootCycleId(): Long {
    return (this as BootCycleIdDeviceObject).content.bootCycleId
}

/**
 * Interprets [DeviceObject] as [DoubleTapConfiguration] of CROS.
 */
internal fun DeviceObject.toCrosDoubleTapConfiguration(): DoubleTapConfiguration {
    val doubleTapConfiguration = (this as CrosDoubleTapConfigurationDeviceObject).content
    return DoubleTapConfiguration(
        acceptStreamAndEndCallEnabled = doubleTapConfiguration.acceptStreamAndEndCallEnabled,
        doubleTapAction = doubleTapConfiguration.defaultAction.toDoubleTapAction()
    )
}

/**
 * Interprets [DeviceObject] as a [DoubleTapConfiguration].
 */
internal fun DeviceObject.toDoubleTapConfiguration(): DoubleTapConfiguration {
    val doubleTapConfiguration = (this as DoubleTapConfigurationDeviceObject).content
    return DoubleTapConfiguration(
        acceptStreamAndEndCallEnabled = doubleTapConfiguration.acceptStreamAndEndCallEnabled,
        doubleTapAction = doubleTapConfiguration.defaultAction.toDoubleTapAction()
    )
}

/**
 * Interprets [DeviceObject] as the fitting modification date [Instant].
 */
internal fun DeviceObject.toFittingDate(): Instant {
    val fittingId = (this as FittingIdDeviceObject).content
    // The device counts seconds from 2000-01-01T00:00:00Z, so adding the offset of 946684800 Unix
    // seconds rebases the value. For example, 0 gives 2000-01-01T00:00:00Z and 86400 gives
    // 2000-01-02T00:00:00Z.
    return Instant.ofEpochSecond(deviceEpochSecondsOffset + fittingId.modificationDate.seconds)
}

/**
 * Interprets [DeviceObject] as [HfpWideBandState].
 */
internal fun DeviceObject.toHfpWideBandState(): HfpWideBandState {
    return (this as HfpSupportWideBandSpeechDeviceObject).content.supportWideBandSpeech.toHfpWideBandState()
}

/**
 * Interprets a log status [DeviceObject] as [RollingLogState].
 */
@Throws(MonitoringError.InvalidArgument::class)
internal fun DeviceObject.toRollingLogState(): RollingLogState {
    // All three status types expose oldestSeqNo, newestSeqNo and arrayElementCount. Because they
    // are separate generated types, each needs its own branch so that content is smart-cast. Any
    // other object makes error() throw IllegalStateException.
    return when (this) {
        is EventLogStatusDeviceObject -> RollingLogState(
            oldestSequenceNumber = content.oldestSeqNo,
            newestSequenceNumber = content.newestSeqNo,
            arrayCount = content.arrayElementCount.toInt(),
        )

        is ExceptionLogStatusDeviceObject -> RollingLogState(
            oldestSequenceNumber = content.oldestSeqNo,
            newestSequenceNumber = content.newestSeqNo,
            arrayCount = content.arrayElementCount.toInt(),
        )

        is ExceptionLogBlobStatusDeviceObject -> RollingLogState(
            oldestSequenceNumber = content.oldestSeqNo,
            newestSequenceNumber = content.newestSeqNo,
            arrayCount = content.arrayElementCount.toInt(),
        )

        else -> error("Cannot convert instance of device object $this into RollingLogState")
    }
}

/**
 * Resolves the status object id belonging to a log object id.
 */
internal fun DeviceObjectId.getStateObjectId(): DeviceObjectId {
    // Gives the status object whose content describes the log's sequence range and array size, as
    // read by toRollingLogState. Any other id makes error() throw IllegalStateException, so a new
    // log id must be added here and in getSchemaId.
    return when (this) {
        DeviceObjectId.EVENT_LOG_TABLE -> DeviceObjectId.EVENT_LOG_STATUS
        DeviceObjectId.EXCEPTION_LOG -> DeviceObjectId.EXCEPTION_LOG_STATUS
        DeviceObjectId.EXCEPTION_LOG_BLOB -> DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS

        else -> error("Cannot resolve stateObjectId for deviceObjectId: $this")
    }
}

/**
 * Used by both double-tap converters. It is the exact reverse of
 * DoubleTapAction.toTapGestureAction, so a new action must be added to both mappings.
 */
private fun TapGestureAction.toDoubleTapAction(): DoubleTapAction {
    return when (this) {
        TapGestureAction.NONE -> DoubleTapAction.NONE
        TapGestureAction.VOICE_ASSISTANT -> DoubleTapAction.VOICE_ASSISTANT
        TapGestureAction.STREAM_PAUSE_RESUME -> DoubleTapAction.STREAM_PAUSE_RESUME
    }
}

/**
 * Interprets [DeviceObject] as [TapSensitivity].
 */
internal fun DeviceObject.toTapSensitivity(): TapSensitivity {
    val tapSensitivityContent = (this as TapSensitivityDeviceObject).content
    // The generated enum is fully qualified because the simple name TapSensitivity already refers
    // to the SDK enum. The generated MID becomes MEDIUM, and the other names match one to one.
    return when (tapSensitivityContent.tapSensitivity) {
        com.galvemex.communicationtypes.generated.TapSensitivity.LOW -> TapSensitivity.LOW
        com.galvemex.communicationtypes.generated.TapSensitivity.MID -> TapSensitivity.MEDIUM
        com.galvemex.communicationtypes.generated.TapSensitivity.HIGH -> TapSensitivity.HIGH
    }
}

/**
 * Interprets [DeviceObject] as [TMicSignalStatus].
 */
internal fun DeviceObject.toTMicSignalStatus(): TMicSignalStatus {
    val tMicDetection = (this as TMicSignalStatusDeviceObject).content

    // Fully qualified for the same reason as in toTapSensitivity; the three constants map one to
    // one by name.
    return when (tMicDetection.detection) {
        com.galvemex.communicationtypes.generated.TMicSignalStatus.UNKNOWN -> TMicSignalStatus.UNKNOWN
        com.galvemex.communicationtypes.generated.TMicSignalStatus.UNAVAILABLE -> TMicSignalStatus.UNAVAILABLE
        com.galvemex.communicationtypes.generated.TMicSignalStatus.AVAILABLE -> TMicSignalStatus.AVAILABLE
    }
}

/**
 * Interprets [DeviceObject] as [SelfTestInfo].
 */
internal fun DeviceObject.toSelfTestInfo(): SelfTestInfo {
    val content = (this as SelfTestInfoDeviceObject).content
    // The three measurements are copied across unchanged, with no conversion of units.
    return SelfTestInfo(
        feedbackGain = content.feedbackGain,
        microphoneMismatch = content.microphoneMismatch,
        beamformerDeltaRollOff = content.beamformerDeltaRollOff,
    )
}

/**
 * Property form of getStateObjectId, which Java sees as the static method stateObjectIdOf.
 */
@get:JvmName("stateObjectIdOf")
internal val DeviceObjectId.stateObjectId: DeviceObjectId get() = getStateObjectId()
