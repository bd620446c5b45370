package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

/**
 * Constants are ordinal-ordered, so inserting or reordering entries changes every ordinal; append
 * new sound types after DynamicCar if ordinals or declaration order are relied on. Undefined is
 * first, so it has ordinal 0.
 */
enum class SoundType {
    Undefined,    ///< Sound type Undefined
    Measure,      ///< Sound type Measure
    SpQuiet,      ///< Sound type SpQuiet
    SpQuietRev,   ///< Sound type SpQuietRev
    SpNoise,      ///< Sound type SpNoise
    Noise,        ///< Sound type Noise
    Music,        ///< Sound type Music
    Phone,        ///< Sound type Phone
    Quiet,        ///< Sound type Quiet
    InCar,        ///< Sound type InCar
    SpSmGrp,      ///< Sound type SpSmGrp
    SpLrgGrp,     ///< Sound type SpLrgGrp
    CrosMute,     ///< Sound type CrosMute
    CrosOmni,     ///< Sound type CrosOmni
    CrosBf,       ///< Sound type CrosBf
    CrosBinBf,    ///< Sound type CrosBinBf
    SpeechFromMask, ///< Sound type SpeechFromMask
    AcousticTelevision, ///< Sound type AcousticTelevision
    Transportation, ///< Sound type Transportation
    MusicV2, ///< Sound type MusicV2
    LoudRestaurant, ///< Sound type LoudRestaurant
    QuietRestaurant, ///< Sound type QuietRestaurant
    Outdoors, ///< Sound type Outdoors
    SelfTest, ///< Sound type SelfTest
    LeakageTestAVOpened, ///< Sound type LeakageTestAVOpened
    LeakageTestAVClosed, ///< Sound type LeakageTestAVClosed
    DynamicCar ///< Sound type DynamicCar
}
