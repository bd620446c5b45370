/*
 * Enumerates the error codes carried in the exception field of each ExceptionLogItemInfo, so every
 * item of an ExceptionLog names exactly one of these constants; the set is closed, and code can
 * switch over it exhaustively.
 */
package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

/**
 * Enumeration of all possible error codes to describe exceptions on device objects which are listed in the
 * [ExceptionLog].
 */
public enum class DeviceObjectErrorCode {
    /**
     * Declared first, so its ordinal is 0; Kotlin gives constants ordinals in declaration order,
     * so inserting or reordering entries shifts every later ordinal and changes anything that
     * stores or compares ordinals.
     */
    None,
    Queue,
    Memory,
    Timeout,
    Sequence,
    Crc,
    Id,
    RxIf,
    Version,
    Length,
    Destination,
    UnknownId,
    /**
     * The ExceptionT-prefixed constants run contiguously from here through
     * ExceptionTNvmErrorBatteryTooLow and keep their names exactly as declared.
     */
    ExceptionTNoMemory,
    ExceptionTInvalidDataAccess,
    ExceptionTUnexpectedHwState,
    ExceptionTIllegalConfiguration,
    ExceptionTMpoProtection,
    ExceptionTSwTimerReleaseError,
    ExceptionTWdReloadError,
    ExceptionTDspError,
    ExceptionTIrqWithoutHandler,
    ExceptionTChainedAllocError,
    ExceptionTDacInitializationError,
    ExceptionTRegprotError,
    ExceptionTMutuallyExclusiveHibanUc,
    ExceptionTWatchdogCallback,
    ExceptionTDllSmiError,
    ExceptionTFileOpencloseError,
    ExceptionTFileAccessError,
    ExceptionTInstanceNotInitialized,
    ExceptionTCpError,
    ExceptionTIllegalRamWriteDetected,
    ExceptionTSupervisedTimeout,
    ExceptionTTimerStartError,
    ExceptionTGmrUnknownPowerPin,
    ExceptionTSystickImpossibleReload,
    ExceptionTMainWaitOnReset,
    ExceptionTAssertHalt,
    ExceptionTCadcBusy,
    ExceptionTShutdown,
    ExceptionTPowerCycle,
    ExceptionTInvalidTuning,
    ExceptionTHibanCommonQFull,
    ExceptionTMarconiPowerFail,
    ExceptionTMarconiOtherFails,
    ExceptionTHiCtrlQFull,
    ExceptionTDspAccessWhileMute,
    ExceptionTBwncTimerStartError,
    ExceptionTAzcTimerStartError,
    ExceptionTHardFault,
    ExceptionTAudioPath,
    ExceptionTMarconiSmiResetError,
    ExceptionTMarconiHostAssert,
    ExceptionTDspParamUpdateTimeout,
    ExceptionTOsErrStack,
    ExceptionTOsErrOther,
    ExceptionTAccelInitializationError,
    ExceptionTAccelTimeout,
    ExceptionTDspmbox,
    ExceptionTDspRampTimeout,
    ExceptionTVnvmNotOk,
    ExceptionTNmi,
    ExceptionTShannonNotStarted,
    ExceptionTShannonHostAssert,
    ExceptionTOvervoltage,
    ExceptionTBluetooth,
    ExceptionTTransactionalityError,
    ExceptionTAccessControlError,
    ExceptionTGhz24GeneralError,
    ExceptionTGhz24CommunicationError,
    ExceptionTShannonUnexpectedReset,
    ExceptionTErrHeap,
    ExceptionTDebugException,
    ExceptionTNvmErrorBatteryTooLow,
    /**
     * Declared last, so it stays at the end of entries only while new constants are inserted above
     * it; the trailing comma after it is permitted Kotlin syntax.
     */
    Unknown,
}
