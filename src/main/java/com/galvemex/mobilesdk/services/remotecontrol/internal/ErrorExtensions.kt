/*
 * Translates error and warning codes from the remote-control interface model into the SDK's
 * failure reasons. Errors map to a pair of an optional reason and a flag named reloadReadable.
 * That flag starts true and is cleared only by specific branches. Warnings always map to a
 * persistency failure reason that carries the caller's message.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.remotecontrol.RemoteControlFailureReason
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode

@Suppress("CyclomaticComplexMethod")
internal fun RemoteControlError.toBRCFailureReason(message: String, side: Side?): Pair<RemoteControlFailureReason?, Boolean> {
  // Only the branches that assign false change this flag, so BATTERY_LOW gives
  // (BatteryLow(message), true) while HEARING_DEVICE_ACCESS_FAILED gives
  // (ConnectionError(message), false).
  var reloadReadable = true
  // This when is used as an expression, so it must be exhaustive over the nullable code with no
  // else branch. A new RemoteControlErrorCode constant stops compilation until it is mapped here.
  val reason = when (code) {
    // Internal error
    null -> {
      // A missing code gives the same reason type as INTERNAL_ERROR, but unlike that branch it
      // clears the flag.
      reloadReadable = false
      RemoteControlFailureReason.InternalError(message)
    }

    RemoteControlErrorCode.INTERNAL_ERROR -> RemoteControlFailureReason.InternalError(message)

    // Connection error
    RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED,
    RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY,
    RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED,
    -> {
      reloadReadable = false
      RemoteControlFailureReason.ConnectionError(message)
    }

    // This is the only branch that yields no reason, so callers receive (null, false) and must
    // handle a null first element.
    RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET -> {
      reloadReadable = false
      null
    }

    // Incompatible device
    RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES -> RemoteControlFailureReason.IncompatibleDevice(message)

    // Fitting state translation failed
    RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT,
    RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE,
    RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR,
    RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION,
    RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED,
    -> RemoteControlFailureReason.FittingStateTranslationFailed(message)

    // This is the only branch that uses side, and a null side is passed through unchanged.
    RemoteControlErrorCode.INCONSISTENT_FITTING_ID_ERROR -> RemoteControlFailureReason.InconsistentFittingIdError(side, message)
    RemoteControlErrorCode.BATTERY_LOW -> RemoteControlFailureReason.BatteryLow(message)
    // All three access-id assumption codes give CommunicationError with the flag cleared.
    RemoteControlErrorCode.WRONG_PERSISTENT_ACCES_ID_ASSUMPTION -> {
      reloadReadable = false
      RemoteControlFailureReason.CommunicationError(message)
    }

    RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION -> {
      reloadReadable = false
      RemoteControlFailureReason.CommunicationError(message)
    }

    RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION -> {
      reloadReadable = false
      RemoteControlFailureReason.CommunicationError(message)
    }

    RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED -> RemoteControlFailureReason.UnsupportedDevice(message)

    RemoteControlErrorCode.PRESETS_PERSISTENCY_WRITE_FAILURE ->
      RemoteControlFailureReason.PersistencyFailureReason.ProgramsPersistencyWriteFailure(message)

    RemoteControlErrorCode.PRESETS_PERSISTENCY_READ_FAILURE ->
      RemoteControlFailureReason.PersistencyFailureReason.ProgramsPersistencyReadFailure(message)

    // The message is dropped here because this reason is constructed without arguments.
    RemoteControlErrorCode.PRESETS_PERSISTENCY_SCHEMA_UNKNOWN ->
      RemoteControlFailureReason.PersistencyFailureReason.ProgramsPersistencySchemaUnknown()
  }
  return Pair(reason, reloadReadable)
}

/**
 * The when is exhaustive over the enum with no else branch, so the result is never null, and a new
 * warning code must be mapped before the code compiles. The PRESETS_PERSISTENCY_READ_FAILURE
 * warning gives the same reason type as the error code of that name.
 */
internal fun RemoteControlWarningCode.toSdkFailureReason(message: String): RemoteControlFailureReason.PersistencyFailureReason =
  when (this) {
    RemoteControlWarningCode.BINAURAL_MISMATCH_RESOLUTION ->
      RemoteControlFailureReason.PersistencyFailureReason.BinauralMismatchResolution(message)
    RemoteControlWarningCode.CUSTOM_PRESETS_FULL ->
      RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(message)
    RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM ->
      RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(message)
    RemoteControlWarningCode.EXCEEDING_PRESETS_DELETED ->
      RemoteControlFailureReason.PersistencyFailureReason.ExceedingProgramsDeleted(message)
    RemoteControlWarningCode.EXTERNAL_DEVICE_MODIFIED_PRESETS ->
      RemoteControlFailureReason.PersistencyFailureReason.ExternalDeviceModifiedPrograms(message)
    RemoteControlWarningCode.PRESETS_PERSISTENCY_READ_FAILURE ->
      RemoteControlFailureReason.PersistencyFailureReason.ProgramsPersistencyReadFailure(message)
    RemoteControlWarningCode.TOGGLE_FULL ->
      RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(message)
  }
