package com.galvemex.mobileapps.patientinsights;

/**
 * Defines the instruction type of the video.
 *
 **/
public enum VideoInstructionType {
    /* Undefined instruction */
    UNDEFINED,
    /* Instruction on how to put the device on */
    PUT_ON_DEVICE,
    /* Instruction on how to take off the device */
    TAKE_OFF_DEVICE,
    /* Instruction on how to change a battery */
    CHANGING_BATTERY,
    /* Instruction on how to turn the device on or off */
    TURNING_DEVICE_ON_OFF,
    /* Instruction on how to clean the device */
    CLEANING_DEVICE,
    /* Instruction on how to clean the device with a slim tube */
    CLEANING_DEVICE_SLIM_TUBE,
    /* Instruction on how to deep clean the device with a slim tube */
    DEEP_CLEANING_DEVICE_SLIM_TUBE,
    /* Instruction on how to clean the device with a regular tube */
    CLEANING_DEVICE_REGULAR_TUBE,
    /* Instruction on how to clean the microphone ports */
    CLEANING_MICROPHONE_PORTS,
    /* Instruction on how to change the program or volume */
    CHANGING_PROGRAM_OR_VOLUME,
    /* Instruction on how to change the program */
    CHANGING_PROGRAM,
    /* Instruction on how to change the volume */
    CHANGING_VOLUME,
    /* Instruction on how to use the clean and dry kit */
    USING_CLEAN_DRY_KIT,
    /* Instruction on how to replace the wax guard */
    REPLACING_WAX_GUARD,
    /* Instruction on how to use tamper resistant battery door */
    USING_TAMPER_RESISTANT_BATTERY_DOOR,
    /* Instruction on how to connect the TV connector with a hearing instrument */
    CONNECT_TV_CONNECTOR_WITH_HI,
    /* Instruction on how to connect the TV connector with an audio cable */
    CONNECT_TV_CONNECTOR_AUDIO_CABLE,
    /* Instruction on how to connect the TV connector with an optical cable */
    CONNECT_TV_CONNECTOR_OPTICAL_CABLE,
    /* Instruction on how to use the TV connector in automatic mode */
    TV_CONNECTOR_PROGRAM_AUTO,
    /* Instruction on how to use the TV connector in manual mode */
    TV_CONNECTOR_PROGRAM_MANUAL,
    /* Instruction on how to setup the hearing aids with an Android phone */
    SETUP_APP_ANDROID,
    /* Instruction on how to setup the hearing aids with an iPhone */
    SETUP_APP_IOS,
    /* Instruction on how to submit a patient rating with an Android phone */
    SUBMIT_RATING_ANDROID,
    /* Instruction on how to submit a patient rating with an iPhone */
    SUBMIT_RATING_IOS,
    /* Instruction on how to pair the hearing aids with an Android phone */
    PAIR_WITH_PHONE_ANDROID,
    /* Instruction on how to pair the hearing aids with an iPhone */
    PAIR_WITH_PHONE_IOS,
    /* Instruction on how to replace the dome */
    REPLACE_DOME,
    /* Instruction on how to disable the flight mode */
    DISABLE_FLIGHT_MODE,
    /* Instruction on how to enable the flight mode */
    ENABLE_FLIGHT_MODE,
    /* Instruction on how to charge the hearing instruments */
    CHARGING_DEVICE
}
