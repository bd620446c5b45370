package com.galvemex.nativemonitoring.device

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Device descriptor providing general device information.
 * Besides others, it holds the crosIdentification property which can change at runtime.
 */
interface DeviceDescriptor {
    /**
     * Base product ID of device.
     * This differentiates different hearing instrument models from the same family.
     */
    val baseProductId: String;

    /**
     * Product ID of device.
     * This differentiates the variants of the same model.
     */
    val productId: String;

    /** Serial number of device. */
    val serialNumber: String;

    /** Type of hearing system the device is part of. Device can be part of a monaural, binaural or bimodal group. */
    val hearingSystemType: HearingSystemType;

    /** Side of the device, if it is part of a binaural or bimodal system. */
    val side: Side?;

    /** CROS identification of device. CROS detection can happen in the background, thus the identification information can change at runtime. */
    val crosIdentification: MutableStateFlow<CrosIdentification>;
}
