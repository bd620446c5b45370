package com.galvemex.mobileapps.application;

/**
 * Outcome reported for an object received from the device; NONE is the only constant that means
 * success. Declaration order fixes each ordinal(), so inserting or reordering constants shifts the
 * ordinal of every later one.
 */
public enum DeviceObjectErrorCode {
    /** I, <br> The object was received from device without any errors. */
    NONE,
    /** I, <br> Message queue problem. */
    QUEUE,
    /** I, <br> Memory error. */
    MEMORY,
    /** I, <br> The requested object was not received in timeout period. */
    TIMEOUT,
    /** I, <br> Received frames did not match the requested ones, i.e. they are split and mixed together. */
    SEQUENCE,
    /** I, <br> Incorrect CRC. */
    CRC,
    /** I, <br> The ID of the first received frame does not match the requested one. */
    ID,
    /** I, <br> The object was received via unsuitable interface. Can be sent to the host only via RS or BA. */
    RX_IF,
    /** I, <br> Incorrect version of the object. Please make sure none or older file format version can be accepted. */
    VERSION,
    /** I, <br> The length of the requested object is 0. */
    LENGTH,
    /** I, <br> Host cannot receive any object. */
    DESTINATION,
    /**
     * I, <br> The requested fitting object is not in the device Atom ROM and the Corporate Data is required to be
     *  downloaded.
     */
    UNKNOWN_ID,
    /**
     * From here on the constants are device exception kinds sharing the EXCEPTION_T_ prefix. Most
     * have no description, and this enum adds no meaning beyond the name.
     */
    EXCEPTION_T_NO_MEMORY,
    EXCEPTION_T_INVALID_DATA_ACCESS,
    EXCEPTION_T_UNEXPECTED_HW_STATE,
    EXCEPTION_T_ILLEGAL_CONFIGURATION,
    EXCEPTION_T_MPO_PROTECTION,
    EXCEPTION_T_SW_TIMER_RELEASE_ERROR,
    EXCEPTION_T_WD_RELOAD_ERROR,
    EXCEPTION_T_DSP_ERROR,
    EXCEPTION_T_IRQ_WITHOUT_HANDLER,
    EXCEPTION_T_CHAINED_ALLOC_ERROR,
    EXCEPTION_T_DAC_INITIALIZATION_ERROR,
    EXCEPTION_T_REGPROT_ERROR,
    EXCEPTION_T_MUTUALLY_EXCLUSIVE_HIBAN_UC,
    EXCEPTION_T_WATCHDOG_CALLBACK,
    EXCEPTION_T_DLL_SMI_ERROR,
    EXCEPTION_T_FILE_OPENCLOSE_ERROR,
    EXCEPTION_T_FILE_ACCESS_ERROR,
    EXCEPTION_T_INSTANCE_NOT_INITIALIZED,
    /** EXCEPTION_T_CP_ERROR <br> for chip jet errors */
    EXCEPTION_T_CP_ERROR,
    EXCEPTION_T_ILLEGAL_RAM_WRITE_DETECTED,
    EXCEPTION_T_SUPERVISED_TIMEOUT,
    EXCEPTION_T_TIMER_START_ERROR,
    EXCEPTION_T_GMR_UNKNOWN_POWER_PIN,
    EXCEPTION_T_SYSTICK_IMPOSSIBLE_RELOAD,
    EXCEPTION_T_MAIN_WAIT_ON_RESET,
    EXCEPTION_T_ASSERT_HALT,
    EXCEPTION_T_CADC_BUSY,
    /** EXCEPTION_T_SHUTDOWN <br> for Marconi reset errors */
    EXCEPTION_T_SHUTDOWN,
    EXCEPTION_T_POWER_CYCLE,
    EXCEPTION_T_INVALID_TUNING,
    EXCEPTION_T_HIBAN_COMMON_Q_FULL,
    EXCEPTION_T_MARCONI_POWER_FAIL,
    EXCEPTION_T_MARCONI_OTHER_FAILS,
    EXCEPTION_T_HI_CTRL_Q_FULL,
    /** EXCEPTION_T_DSP_ACCESS_WHILE_MUTE <br> access attempt of DSP when DSPSM_MUTE active > runtime error */
    EXCEPTION_T_DSP_ACCESS_WHILE_MUTE,
    EXCEPTION_T_BWNC_TIMER_START_ERROR,
    /** EXCEPTION_T_AZC_TIMER_START_ERROR <br> for AZC communication errors */
    EXCEPTION_T_AZC_TIMER_START_ERROR,
    /** EXCEPTION_T_HARD_FAULT <br> any hard fault that differs from the previous one */
    EXCEPTION_T_HARD_FAULT,
    EXCEPTION_T_AUDIO_PATH,
    EXCEPTION_T_MARCONI_SMI_RESET_ERROR,
    EXCEPTION_T_MARCONI_HOST_ASSERT,
    EXCEPTION_T_DSP_PARAM_UPDATE_TIMEOUT,
    /** EXCEPTION_T_OS_ERR_STACK <br> stack overflow */
    EXCEPTION_T_OS_ERR_STACK,
    /** EXCEPTION_T_OS_ERR_OTHER <br> any other FreeRTOS error */
    EXCEPTION_T_OS_ERR_OTHER,
    EXCEPTION_T_ACCEL_INITIALIZATION_ERROR,
    EXCEPTION_T_ACCEL_TIMEOUT,
    EXCEPTION_T_DSPMBOX,
    EXCEPTION_T_DSP_RAMP_TIMEOUT,
    EXCEPTION_T_VNVM_NOT_OK,
    EXCEPTION_T_NMI,
    EXCEPTION_T_SHANNON_NOT_STARTED,
    /** EXCEPTION_T_SHANNON_HOST_ASSERT <br> host triggered an exception by writing the error code in TOS */
    EXCEPTION_T_SHANNON_HOST_ASSERT,
    EXCEPTION_T_OVERVOLTAGE,
    EXCEPTION_T_BLUETOOTH,
    EXCEPTION_T_TRANSACTIONALITY_ERROR,
    EXCEPTION_T_ACCESS_CONTROL_ERROR,
    EXCEPTION_T_GHZ24_GENERAL_ERROR,
    /** for 2.4 GHz communication interface errors */
    EXCEPTION_T_GHZ24_COMMUNICATION_ERROR,
    EXCEPTION_T_SHANNON_UNEXPECTED_RESET,
    EXCEPTION_T_ERR_HEAP,
    EXCEPTION_T_DEBUG_EXCEPTION,
    EXCEPTION_T_NVM_ERROR_BATTERY_TOO_LOW,
    EXCEPTION_T_FILE_CRC_ERROR,
    EXCEPTION_T_TIMEOUT,
    EXCEPTION_T_SPD,
    EXCEPTION_T_BOOT_TIMEOUT,
    EXCEPTION_T_WATCHDOG_RESET,
    EXCEPTION_T_PERIPHERAL,
    EXCEPTION_T_MINSKY_RESET_LOOP,
    EXCEPTION_T_MINSKY_NOT_STARTED,
    EXCEPTION_T_FILE_AUTHENTICITY_CHECK_ERROR,
    /** for NVM power up failure upon minSky distress */
    EXCEPTION_T_MINSKY_NVM_POWER_UP_FAILURE,
    /**
     * UNKNOWN is declared last, so its ordinal is values().length - 1. A constant added after it
     * moves that position.
     */
    UNKNOWN
}
