/*
 * Enumerates three slider kinds: mic focus, speech enhancement and noise reduction.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

enum class TypeOfSlider {
    // 麦克风焦点
    MIC_FOCUS,

    //语音优化
    SPEECH_ENHANCEMENT,

    //降噪
    NOISE_REDUCTION
}
