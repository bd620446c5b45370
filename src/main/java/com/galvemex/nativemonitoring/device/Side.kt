package com.galvemex.nativemonitoring.device

/** Side of the device, if it is part of a binaural or bimodal system. */
enum class Side {
    /** The device is the left side HI of the binaural or bimodal system. */
    LEFT,

    /** The device is the right side HI of the binaural or bimodal system. */
    RIGHT,
}
