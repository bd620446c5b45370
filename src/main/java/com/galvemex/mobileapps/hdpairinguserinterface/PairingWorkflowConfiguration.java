package com.galvemex.mobileapps.hdpairinguserinterface;

/**
 * Used to configure the pairing workflow.
 */
public final class PairingWorkflowConfiguration {

    /** Indicates if the pairing flow is used for onboarding. */
    final boolean mOnboarding;

    /** Is compatible hearing devices step active */
    final boolean mCompatibleDevices;

    /** Is pairing step active */
    final boolean mPairing;

    /** Indicates if the user shall be prompted to pair a device even though a device is already paired */
    final boolean mForcePairAgain;

    /**
     * Immutable value: all fields are final and set only here. They are package-private, so
     * classes in this package can read them without the getters.
     */
    public PairingWorkflowConfiguration(
            boolean pOnboarding,
            boolean pCompatibleDevices,
            boolean pPairing,
            boolean pForcePairAgain) {
        mOnboarding = pOnboarding;
        mCompatibleDevices = pCompatibleDevices;
        mPairing = pPairing;
        mForcePairAgain = pForcePairAgain;
    }

    public boolean getOnboarding() {
        return mOnboarding;
    }

    public boolean getCompatibleDevices() {
        return mCompatibleDevices;
    }

    public boolean getPairing() {
        return mPairing;
    }

    public boolean getForcePairAgain() {
        return mForcePairAgain;
    }

    @Override
    public String toString() {
        // Lists every field by name. A field added later must be added here too, or it will not
        // appear in the text.
        return "PairingWorkflowConfiguration{" +
                "mOnboarding=" + mOnboarding +
                ",mCompatibleDevices=" + mCompatibleDevices +
                ",mPairing=" + mPairing +
                ",mForcePairAgain=" + mForcePairAgain +
                "}";
    }
}
