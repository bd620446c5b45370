package com.galvemex.communicationtypes.semantictypes

import kotlinx.serialization.Serializable

/**
 * A semantic type whose value is given for speech from one direction, e.g. the microphone
 * response for that direction ([MicrophoneResponseBySpeechDirection]).
 */
@Serializable
data class SpeechDirectionSemanticType<T>(val value: T)
