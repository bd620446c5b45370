package com.galvemex.nativemonitoring.device

/** Type of hearing system the device is part of. */
enum class HearingSystemType {
    /** The device is part of a HI group supporting one single HI. */
    MONAURAL,

    /** The device is part of a HI group supporting two HI. */
    BINAURAL,

    /**
     * The device is part of a HI group supporting one single HI, but another CI, or only a CI.
     * This is in contrast to the binaural system, where the device belongs to a group that has 2 HI side peers (one for each ear).
     */
    BIMODAL,
}
