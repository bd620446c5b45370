/*
 * Enumerates program types, each tied to an integer code, and turns a raw code back into its entry
 * through fromInt, which scans the entries in declaration order.
 */
package com.galvemex.logandevicesupport.features.model.programService

/**
 * The codes run without gaps from 0 to 74 in declaration order, so each code also equals the
 * entry's ordinal; a reused code would make fromInt return only the first entry declared with it.
 */
enum class ProgramTypeDl(val intValue: Int) {
    Undefined(0),
    Auto(1),
    Mute(2),
    SpeechInQuiet(3),
    SpeechTvIComFmMic(4),
    SpeechTvIComMic(5),
    SpeechInNoise(6),
    SpeechInVeryLoudNoise(7),
    Music(8),
    MusicIComMic(9),
    MusicFmMic(10),
    Phone(11),
    PhoneTCoilMic(12),
    PhoneClickNTalkMic(13),
    SchoolFmMic(14),
    CalmSituationFm(15),
    PhoneFmMic(16),
    TvFmMic(17),
    ComfortInNoise(18),
    ManualDirection(19),
    ReverberantRoomQuiet(20),
    Custom(21),
    TvTCoilMic(22),
    PublicBuildingsTCoilMic(23),
    Measurement(24),
    NoProgram(25),
    ComfortInVeryLoudNoise(26),
    PhoneICom(27),
    AutoStereoZoom(28),
    BinauralWindNoiseCanceller(29),
    ScenarioTest(30),
    SpeechInNoiseWithOmniNoiseFloor(31),
    MuteProgram(32),
    Quiet(33),
    ReverberantSpeech(34),
    InCar(35),
    Car(36),
    Conv1On1(37),
    ConvInSmallGroup(38),
    ConvInLargeGroup(39),
    ConvInNoise(40),
    CrosMute(41),
    CrosOmni(42),
    CrosBf(43),
    CrosBinBf(44),
    NoiseNoSpeech(45),
    OffEar(46),
    PhoneHfpMonaural(47),
    SpeechMediaStream(48),
    MusicMediaStream(49),
    MediaSenseOs(50),
    SpeechInMediaSenseOs(51),
    MusicInMediaSenseOs(52),
    PhoneHfpBinaural(53),
    RogerDm(54),
    PhoneTCoilMicAmbientBalance(55),
    PublicBuildingsTCoilMicAmbientBalance(56),
    AirStreamMic(57),
    SpeechFromMask(58),
    AcousticTelevision(59),
    Transportation(60),
    MusicV2(61),
    LoudRestaurant(62),
    QuietRestaurant(63),
    Outdoors(64),
    SelfTest(65),
    LeakageTestAVOpened(66),
    LeakageTestAVClosed(67),
    Dnn(68),
    SpeechPro(69),
    ConvInLoudNoise(70),
    ConvInLoudNoiseV2(71),
    DynamicCar(72),
    DynamicCarV2(73),
    InCarBf(74);

    companion object {
        // Looks the value up in ProgramTypeDl; falls back to Undefined when no entry matches.
        fun fromInt(value: Int) : Enum<*>{
            // values() builds a new array on each call, and the scan returns on the first match,
            // e.g. fromInt(8) gives Music; because the return type is Enum<*>, callers must cast
            // to read intValue.
            for (type in values()) {
                if (type.intValue == value)
                    return type
            }
            // An unknown code such as 75 or -1 comes back the same as code 0.
            return  Undefined
        }
    }
}
