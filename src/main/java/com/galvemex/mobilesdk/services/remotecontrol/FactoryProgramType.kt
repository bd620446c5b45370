package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Specifies factory programs that are available additionally to APP_* programs in the remote control services
 */
enum class FactoryProgramType {

    /**
     * Restaurant scene
     */
    RESTAURANT,

    /**
     * Music scene
     */
    MUSIC,

    /**
     * TV scene
     */
    TV,

    /**
     * DNN Noise Reduction scene
     */
    DNN_NOISE_REDUCTION,
}
