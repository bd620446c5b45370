/*
 * Translates between the monitoring library's types and the SDK's own. Feature states, message
 * severities and errors go from library to SDK, while device state goes from SDK to library. The
 * enum mappings are one to one, and error reasons are converted by nested calls.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.InvalidArgumentReason as NativeInvalidArgumentReason
import com.galvemex.nativemonitoring.common.InvalidRequestReason as NativeInvalidRequestReason
import com.galvemex.nativemonitoring.device.DeviceConnectionState as NativeDeviceConnectionState
import com.galvemex.nativemonitoring.feature.FeatureState as NativeFeatureState
import com.galvemex.nativemonitoring.requiredinterface.MessageSeverity as NativeMessageSeverity

internal fun NativeFeatureState.toFeatureState(): FeatureState =
    when (this) {
        NativeFeatureState.AVAILABLE -> FeatureState.AVAILABLE
        NativeFeatureState.NOT_AVAILABLE -> FeatureState.NOT_AVAILABLE
        NativeFeatureState.NOT_SUPPORTED -> FeatureState.NOT_SUPPORTED
    }

internal fun NativeMessageSeverity.toMessageSeverity(): MessageSeverity =
    when (this) {
        NativeMessageSeverity.DEBUG -> MessageSeverity.DEBUG
        NativeMessageSeverity.ERROR -> MessageSeverity.ERROR
        NativeMessageSeverity.INFO -> MessageSeverity.INFO
        NativeMessageSeverity.VERBOSE -> MessageSeverity.VERBOSE
        NativeMessageSeverity.WARNING -> MessageSeverity.WARNING
    }

/**
 * Library error kinds collapse into the SDK's InvalidArgument, InvalidRequest and InternalError.
 * NotConnected and NotSupported both become InvalidRequest with their own reason, and
 * MissingBinauralGroupDevice becomes an invalid device set with no message. Example:
 * NotConnected("NotConnected") gives InvalidRequest(NotConnected("NotConnected")).
 */
internal fun MonitoringError.toSMError(): SMError =
    when (this) {
        is MonitoringError.InvalidArgument -> SMError.InvalidArgument(this.reason.toInvalidArgumentReason())
        is MonitoringError.InvalidRequest -> SMError.InvalidRequest(this.reason.toInvalidRequestReason())
        is MonitoringError.Internal -> SMError.InternalError(
            this.message,
        )
        is MonitoringError.NotConnected -> SMError.InvalidRequest(InvalidRequestReason.NotConnected(this.message))
        is MonitoringError.NotSupported -> SMError.InvalidRequest(InvalidRequestReason.Unsupported(this.message))
        is MonitoringError.MissingBinauralGroupDevice -> SMError.InvalidArgument(
            InvalidArgumentReason.InvalidDeviceSet(
                InvalidDeviceSetReason.MissingBinauralGroupDevice()
            )
        )
    }

/**
 * Each library reason becomes the SDK reason of the same name and keeps its message.
 */
internal fun NativeInvalidArgumentReason.toInvalidArgumentReason(): InvalidArgumentReason =
    when (this) {
        is NativeInvalidArgumentReason.InvalidDevice -> {
            InvalidArgumentReason.InvalidDevice(this.message)
        }
        is NativeInvalidArgumentReason.OutOfRange -> {
            InvalidArgumentReason.OutOfRange(this.message)
        }
    }

/**
 * The single branch maps OperationInProgress and keeps its message.
 */
internal fun NativeInvalidRequestReason.toInvalidRequestReason(): InvalidRequestReason =
    when (this) {
        NativeInvalidRequestReason.OperationInProgress -> {
            InvalidRequestReason.OperationInProgress(this.message)
        }
    }

/**
 * Only RUNNING counts as connected, while STARTING and STOPPING report DISCONNECTED. The library
 * therefore sees a connection only after start completes and loses it as soon as stopping begins.
 */
internal fun DeviceState.toMonitoringDeviceState(): NativeDeviceConnectionState =
    when (this) {
        DeviceState.STOPPED ->  NativeDeviceConnectionState.DISCONNECTED
        DeviceState.STARTING -> NativeDeviceConnectionState.DISCONNECTED
        DeviceState.RUNNING -> NativeDeviceConnectionState.CONNECTED
        DeviceState.STOPPING -> NativeDeviceConnectionState.DISCONNECTED
    }
