package com.galvemex.mobilecore;

/** Connection mode of a device connection */
enum MCConnectionMode {

    /** Slow but reliable. */
    STANDARD,

    /** Limited reliability. */
    HIGH_THROUGHPUT,

    /** Background operation. */
    BACKGROUND,
}
