package com.galvemex.mobilesdk.services.configuration.hfpwideband

/**
 * Per-device HFP wideband setting as reported for a paired device.
 */
public enum class HfpWideBandState {
    /** HFP wideband enabled at this device */
    ENABLED,

    /** HFP wideband disabled at this device */
    DISABLED
}
