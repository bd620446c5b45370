package com.galvemex.logandevicesupport.features.model.programService

/**
 * Entries are matched by intValue in fromInt rather than by ordinal, so entries may be reordered
 * but each intValue must stay unique.
 */
@Suppress("unused")
enum class ProgramType(val intValue: Int) {
    /**
     * Fallback returned by fromInt for any value with no matching entry.
     */
    Undefined(0x0),

    /**
     * Automatic program.
     */
    Auto(0x1),


    Mute(0x2),

    /**
     * Speech in quiet program.
     */
    SpeechInQuiet(0x3),

    /**
     * Speech in TV with iCOM or FM mic program.
     */
    SpeechTvIComFmMic(0x4),

    /**
     * Speech in TV with iCOM mic program.
     */
    SpeechTvIComMic(0x5),

    /**
     * Speech in noise program.
     */
    SpeechInNoise(0x6),

    /**
     * Speech in very loud noise program.
     */
    SpeechInVeryLoudNoise(0x7),

    /**
     * Music program.
     */
    Music(0x8),

    /**
     * Music with iCOM mic program.
     */
    MusicIComMic(0x9),

    /**
     * Music with FM mic program.
     */
    MusicFmMic(0xa),

    /**
     * Phone program.
     */
    Phone(0xb),

    /**
     * Phone with t-coil mic program.
     */
    PhoneTCoilMic(0xc),

    /**
     * Phone with click&talk mic program.
     */
    PhoneClickNTalkMic(0xd),

    /**
     * School with FM mic program.
     */
    SchoolFmMic(0xe),

    /**
     * Calm situation with FM mic program.
     */
    CalmSituationFm(0xf),

    /**
     * Phone with FM mic program.
     */
    PhoneFmMic(0x10),

    /**
     * Tv with FM mic program.
     */
    TvFmMic(0x11),

    /**
     * Comfort in noise program.
     */
    ComfortInNoise(0x12),

    /**
     * Manual directional program.
     */
    ManualDirection(0x13),

    /**
     * Reverberant room quiet program.
     */
    ReverberantRoomQuiet(0x14),

    /**
     * Custom program.
     */
    Custom(0x15),

    /**
     * Tv with t-coil mic program.
     */
    TvTCoilMic(0x16),

    /**
     * Public buildings with t-coil mic program.
     */
    PublicBuildingsTCoilMic(0x17),

    /**
     * Measurement program.
     */
    Measurement(0x18),

    /**
     * No program.
     */
    NoProgram(0x19),

    /**
     * Comfort in very loud noise program.
     */
    ComfortInVeryLoudNoise(0x1a),

    /**
     * Phone with iCOM mic program.
     */
    PhoneICom(0x1b),

    /**
     * Auto stereo zoom program.
     */
    AutoStereoZoom(0x1c),

    BinauralWindNoiseCanceller(0x1d),

    /**
     * Scenario test program.
     */
    ScenarioTest(0x1e),

    /**
     * Speech in noise with omni noise floor program.
     */
    SpeechInNoiseWithOmniNoiseFloor(0x1f),

    /**
     * Separate entry from Mute; the two carry different codes and never compare equal.
     */
    MuteProgram(0x20),

    Quiet(0x21),

    ReverberantSpeech(0x22),

    InCar(0x23),

    Car(0x24),

    Conv1On1(0x25),

    ConvInSmallGroup(0x26),

    ConvInLargeGroup(0x27),

    ConvInNoise(0x28),

    CrosMute(0x29),

    CrosOmni(0x2a),

    CrosBf(0x2b),

    CrosBinBf(0x2c),

    NoiseNoSpeech(0x2d),

    OffEar(0x2e),

    PhoneHfpMonaural(0x2f),

    SpeechMediaStream(0x30),

    MusicMediaStream(0x31),

    MediaSenseOs(0x32),

    SpeechInMediaSenseOs(0x33),

    MusicInMediaSenseOs(0x34),

    PhoneHfpBinaural(0x35),

    RogerDm(0x36),

    PhoneTCoilMicAmbientBalance(0x37),

    PublicBuildingsTCoilMicAmbientBalance(0x38),

    AirStreamMic(0x39),

    SpeechFromMask(0x3a),

    AcousticTelevision(0x3b),

    Transportation(0x3c),

    MusicV2(0x3d),

    LoudRestaurant(0x3e),

    QuietRestaurant(0x3f),

    Outdoors(0x40),

    SelfTest(0x41),

    LeakageTestAVOpened(0x42),

    LeakageTestAVClosed(0x43),

    Dnn(0x44),

    SpeechPro(0x45),

    ConvInLoudNoise(0x46),

    ConvInLoudNoiseV2(0x47),

    DynamicCar(0x48),

    DynamicCarV2(0x49),

    InCarBf(0x4a);

    companion object {
        /**
         * Linear scan over all entries on each call; an unknown code, including a negative one,
         * maps to Undefined rather than null, so callers cannot tell an unknown code from a real
         * 0.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.intValue == value }
            ?: Undefined
    }
}
