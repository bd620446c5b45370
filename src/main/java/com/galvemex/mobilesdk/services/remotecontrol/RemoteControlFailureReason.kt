package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Side

/**
 * The reason of a remote control failure.
 */
sealed class RemoteControlFailureReason(val description: String = "") {
    /**
     * An unsupported device.
     */
    class UnsupportedDevice(description: String = "Unsupported device."): RemoteControlFailureReason(description)

    /**
     * A communication error occurred.
     */
    class CommunicationError(description: String = "Communication error."): RemoteControlFailureReason(description)

    /**
     * An incompatible device.
     */
    class IncompatibleDevice(description: String = "Incompatible device."): RemoteControlFailureReason(description)

    /**
     * The device battery is low.
     */
    class BatteryLow(description: String = "Battery low."): RemoteControlFailureReason(description)

    /**
     * The device state changed. A button on the device was pressed or a value was changed with BasicRemoteControlService.
     */
    class DeviceStateChanged(description: String = "Device state changed. A button on the device was pressed or a value was changed with BasicRemoteControlService.") : RemoteControlFailureReason(description)

    /**
     * Fitting state translation failed.
     */
    class FittingStateTranslationFailed(description: String = "Fitting state translation failed.") : RemoteControlFailureReason(description)

    /**
     * A connection error occurred.
     */
    class ConnectionError(description: String = "Connection error.") : RemoteControlFailureReason(description)

    /**
     * An inconsistency in Fitting IDs was detected on the device.
     * - parameter side: Reported side that returned the error, if known.
     */
    class InconsistentFittingIdError(val side: Side?, description: String = "Inconsistent fitting ID detected on device.") : RemoteControlFailureReason(description)

    /**
     * The device is charging.
     */
    class DeviceIsCharging(description: String = "Device is charging") : RemoteControlFailureReason(description)

    /**
     * Internal error.
     */
    class InternalError(description: String = "Internal error") : RemoteControlFailureReason(description)

    /**
     * Subclasses of this nested sealed class are also RemoteControlFailureReason instances, so a
     * `when` over the outer type can match them one by one or catch them all through this type.
     * Its subclasses keep the qualified name PersistencyFailureReason.X, but toString prints only
     * the simple class name.
     */
    sealed class PersistencyFailureReason(description: String = "") : RemoteControlFailureReason(description) {
        /**
         * The persistency schema of the stored user settings is unknown.
         */
        class ProgramsPersistencySchemaUnknown(description: String = "Persistency Schema Unknown"): PersistencyFailureReason(description)

        /**
         * Persistent user settings stored in an external device could not be read.
         */
        class ProgramsPersistencyReadFailure(description: String = "Failed to read from persistent user settings from an external device.") : PersistencyFailureReason(description)

        /**
         * Failed to write persistent user settings to an external device.
         */
        class ProgramsPersistencyWriteFailure(description: String = "Failed to write persistent user settings to an external device.") : PersistencyFailureReason(description)

        /**
         * Cached programs exceeding the hardware limitations were deleted automatically.
         */
        class ExceedingProgramsDeleted(description: String = "Cached programs exceeding the hardware limitations were deleted automatically.") : PersistencyFailureReason(description)

        /**
         * Mismatch resolution between the fittings of both sides during sync.
         */
        class BinauralMismatchResolution(description: String = "Mismatch resolution between fittings during sync.") : PersistencyFailureReason(description)

        /**
         * An external device has modified programs since they were last seen.
         */
        class ExternalDeviceModifiedPrograms(description: String = "An external device has modified programs since they were last seen.") : PersistencyFailureReason(description)

        /**
         * Toggle positions were already full, no program saved on the toggle.
         */
        class ToggleFull(description: String = "Toggle positions were already full, no program saved on the toggle.") : PersistencyFailureReason(description)

        /**
         * Was not able to store custom program, as the maximum number of custom programs was reached.
         */
        class CustomProgramsFull(description: String = "Was not able to save custom program, as the maximum number of custom programs was reached.") : PersistencyFailureReason(description)

        /**
         * Was not able to store custom program, as there were too many programs saved for that base program already.
         */
        class CustomProgramsFullForBaseProgram(description: String = "Was not able to save custom program, since there were too many programs already saved for that base program.") : PersistencyFailureReason(description)
    }

    /**
     * Builds the text from the runtime class, so every subclass, including those nested in
     * PersistencyFailureReason, prints its own name without an override. For example, a default
     * BatteryLow prints "BatteryLow(description='Battery low.')". A custom description is embedded
     * as given, with no escaping of quotes. Extra fields such as InconsistentFittingIdError.side
     * are left out of the text. These classes are not data classes, so two reasons with the same
     * type and description are still not equal.
     */
    override fun toString(): String {
        // The description defaults to an empty string at this level, so a subclass passing no text
        // would print "Name(description='')". Every concrete subclass shown supplies its own
        // default text. Only DeviceIsCharging and InternalError lack a final period, so their
        // printed descriptions end without one.
        return this::class.java.simpleName + "(description='" + description + "')"
    }
}
