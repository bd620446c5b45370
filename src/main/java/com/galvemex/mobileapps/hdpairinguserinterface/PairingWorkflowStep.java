package com.galvemex.mobileapps.hdpairinguserinterface;

/**
 * Pairing workflow step.
 */
public enum PairingWorkflowStep {
    /** No current step (e.g. in case the workflow was not yet started) */
    UNDEFINED,

    /** Onboarding step */
    ONBOARDING,

    /** Step to check that the user is using compatible devices */
    COMPATIBLE_DEVICES,

    /** Privacy policy step */
    PRIVACY_POLICY,

    /** The user needs to enable Bluetooth */
    PAIRING_ENABLE_BLUETOOTH,

    /** Bluetooth pairing instructions */
    PAIRING_BLUETOOTH_INSTRUCTIONS,

    /** The user needs to enable location */
    PAIRING_ENABLE_LOCATION,

    /** Introduction to the pairing process */
    PAIRING_INTRODUCTION,

    /** Discovery of devices */
    PAIRING_DISCOVERY,

    /** Connecting to the devices */
    PAIRING_CONNECTING,

    /** Pairing completed */
    PAIRING_COMPLETED,

    /** Pairing error */
    PAIRING_ERROR,
}
