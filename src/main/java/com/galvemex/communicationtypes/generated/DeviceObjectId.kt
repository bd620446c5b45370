package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provides object identifiers for device communication.
 * 
 * Object identifiers identify single properties of the hearing instrument. They are organized in a
 * device object tree. Different subsets of object identifiers are available depending on the
 * device manifestation, variant and level of built-in technical support.
 */
@Serializable
@Suppress("unused")
enum class DeviceObjectId(val value: Int) {
    /** Numeric test value (single read, single write, single notify) */
    @SerialName("1")
    TEST_NUMERIC(1),
    /** Numeric array test value (single read, single write, single notify) */
    @SerialName("2")
    TEST_NUMERIC_ARRAY(2),
    /** Struct 1 test value */
    @SerialName("3")
    TEST_STRUCT1(3),
    /** Struct 1 array test value */
    @SerialName("4")
    TEST_STRUCT1_ARRAY(4),
    /** Struct 2 test value */
    @SerialName("5")
    TEST_STRUCT2(5),
    /** Struct 2 array test value */
    @SerialName("6")
    TEST_STRUCT2_ARRAY(6),
    /** Numeric test value (quantized notification) */
    @SerialName("236")
    TEST_NUMERIC_QUANTIZED(236),
    /** Numeric array test value (quantized notification) */
    @SerialName("237")
    TEST_NUMERIC_ARRAY_QUANTIZED(237),
    /** Dynamic array test value */
    @SerialName("256")
    TEST_DYNAMIC_ARRAY(256),
    /** Numeric array test value (max read) */
    @SerialName("449")
    TEST_MAX_READ_ARRAY(449),
    /** Numeric array test value (max read write) */
    @SerialName("450")
    TEST_MAX_READ_WRITE_ARRAY(450),
    /** Numeric  test value (max read) */
    @SerialName("451")
    TEST_MAX_READ(451),
    /** Numeric  test value (max read write) */
    @SerialName("452")
    TEST_MAX_READ_WRITE(452),
    /** Device crash test field */
    @SerialName("453")
    TEST_CRASH(453),
    /** Battery state (notification) */
    @SerialName("9")
    BATTERY_STATE(9),
    /** Battery state (notification) */
    @SerialName("95")
    BATTERY_STATE_V2(95),
    /** Battery estimate (notification) */
    @SerialName("105")
    BATTERY_STATE_ESTIMATE(105),
    /** Battery state of charge (notification) */
    @SerialName("174")
    BATTERY_STATE_OF_CHARGE(174),
    /** Battery charging state (notification) */
    @SerialName("96")
    BATTERY_CHARGING_STATE(96),
    /** Battery state of health (single read) */
    @SerialName("97")
    BATTERY_STATE_OF_HEALTH(97),
    /** Battery state of health (notification) */
    @SerialName("441")
    BATTERY_STATE_OF_HEALTH_V2(441),
    /** Battery state of charge at charging start (notification) */
    @SerialName("215")
    BATTERY_STATE_OF_CHARGE_AT_CHARGING_START(215),
    /** Battery identifier (single read) */
    @SerialName("294")
    BATTERY_ID(294),
    /** The battery gauge state (single read, max read) */
    @SerialName("442")
    BATTERY_GAUGE(442),
    /** The rechargeable battery voltage read from the battery gauge (single read, max read) */
    @SerialName("460")
    RECHARGEABLE_BATTERY_VOLTAGE(460),
    /** The battery remaining usage time (single read) */
    @SerialName("432")
    BATTERY_REMAINING_USAGE_TIME(432),
    /** Action to create a new end of battery life estimate point */
    @SerialName("443")
    RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION(443),
    /** Minsky state (single read, single write, single notify, max read write) */
    @SerialName("454")
    MINSKY_STATE(454),
    /** Receiver ID data (optional) */
    @SerialName("10")
    RECEIVER_ID_DATA(10),
    /** Active receiver overall vent (single read, maxread, quantized notification) */
    @SerialName("230")
    RECEIVER_ACTIVE_VENT(230),
    /** Receiver sensor identification codes table (notification) */
    @SerialName("354")
    RECEIVER_SENSOR_IDENTIFICATION(354),
    /** Accelerometer self-test (single-write,single read) */
    @SerialName("281")
    ACCELEROMETER_SELF_TEST_ACTION(281),
    /** Accelerometer self-test result (single read, single write, single notify, map read write, max read write) */
    @SerialName("282")
    ACCELEROMETER_SELF_TEST_RESULT(282),
    /** Current implant lock state (notification) */
    @SerialName("27")
    IMPLANT_LOCK_STATE(27),
    /** Cochlear implant lock information (single read, single notify) */
    @SerialName("227")
    IMPLANT_LOCK_INFO(227),
    /** ICS ID of the connected ECU (single read, single notify, max read) */
    @SerialName("228")
    ICS_ID(228),
    /** Action to Start the Implant Conditioning state (static toggle sequence) */
    @SerialName("137")
    START_IMPLANT_CONDITIONING_ACTION(137),
    /** Action to Start Implant Impedance Measurement (static toggle sequence) */
    @SerialName("138")
    START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION(138),
    /** Action to Stop the implant conditioning and implant impedance state (static toggle sequence) */
    @SerialName("139")
    STOP_IMPLANT_MEASUREMENT_ACTION(139),
    /** Implant measurement information */
    @SerialName("140")
    IMPLANT_MEASUREMENT_INFO(140),
    /** impedance measurement value (notification) */
    @SerialName("141")
    IMPLANT_IMPEDANCE_MEASUREMENT_DATA(141),
    /** Action to Start the NRI state (static toggle sequence) */
    @SerialName("143")
    START_NRI_ACTION(143),
    /** Implant tank voltage when NRI Toggle sequence completes (notification) */
    @SerialName("144")
    IMPLANT_TANK_VOLTAGE(144),
    /** NRI  measurement data NRI measurement data, basically contains Elicitation and Averaged Waveform data (notification) */
    @SerialName("145")
    NRI_MEASUREMENT_DATA(145),
    /** Action to Set the Electric Mute (dynamic service) */
    @SerialName("150")
    ELECTRIC_MUTE_ACTION(150),
    /** Electric mute state (single read, single write, single notify) */
    @SerialName("151")
    ELECTRIC_MUTE(151),
    /** Action to Set the Acoustic Mute (static toggle sequence) */
    @SerialName("152")
    ACOUSTIC_MUTE_ACTION(152),
    /** Acoustic mute state (single read, single write, single notify) */
    @SerialName("153")
    ACOUSTIC_MUTE(153),
    /** Action To Set The CI Mute (static toggle sequence) */
    @SerialName("209")
    MUTE_CI_ACTION(209),
    /** CI mute state (single read, single write, single notify) */
    @SerialName("210")
    MUTE_CI(210),
    /** Action to put the implant into MAC state (static toggle sequence) */
    @SerialName("154")
    ENTER_IMPLANT_MEASUREMENT_ACTION(154),
    /** Action to exit the MAC state (static toggle sequence) */
    @SerialName("155")
    EXIT_IMPLANT_MEASUREMENT_ACTION(155),
    /** Current electric volume in dB (notification) */
    @SerialName("185")
    ELECTRIC_VOLUME(185),
    /** The electric volume range (single read, max read write) */
    @SerialName("186")
    ELECTRIC_VOLUME_RANGE(186),
    /** Action to set the electric volume in dB (dynamic service, quantized notification) */
    @SerialName("187")
    SET_ELECTRIC_VOLUME_ACTION(187),
    /**  exception log blob compressed as Hr Exception Log 2 and transmitted as SPD encrypted. Ghosts in DGV. */
    @SerialName("123")
    EXCEPTION_LOG_BLOB_SPD(123),
    /** Whether being in T-mic signal processing or not (notification) */
    @SerialName("206")
    T_MIC_SIGNAL_STATUS(206),
    /** Current progressive level (single read, single write, single notify, low prio notify) */
    @SerialName("199")
    PROGRESSIVE_LEVEL(199),
    /** Progressive level range (single read, max read write, low prio notify) */
    @SerialName("200")
    PROGRESSIVE_LEVEL_RANGE(200),
    /** Apply the current progressive level state (static toggle sequence) */
    @SerialName("201")
    APPLY_PROGRESSIVE_LEVEL_ACTION(201),
    /** Set the progressive level state (dynamic service, low prio notify) */
    @SerialName("217")
    SET_PROGRESSIVE_LEVEL_ACTION(217),
    /** Action to play specific LED Identification Pattern (dynamic service) */
    @SerialName("202")
    PLAY_IDENTIFICATION_LED_PATTERN_ACTION(202),
    /**  device log blob uncompressed as Hr Device Log 1 and transmitted as SPD encrypted. Ghosts in DGV.  */
    @SerialName("203")
    DEVICE_LOG_BLOB_SPD(203),
    /** Gives information about an attached power source (e.g, BatteryBox) (notification, max read) */
    @SerialName("204")
    ATTACHED_POWER_SOURCE(204),
    /** Action to start stimulation on defined channels (dynamic service) */
    @SerialName("207")
    STIMULATION_CONTROL_ACTION(207),
    /** Bounded service */
    @SerialName("223")
    START_BATTERY_ESTIMATION_MEASUREMENT_ACTION(223),
    /** Notification */
    @SerialName("224")
    BATTERY_MEASUREMENT_DATA(224),
    /** Refers to an ICS headpiece or PSP handpiece (notification). */
    @SerialName("372")
    ATTACHED_HEAD_PIECE(372),
    /** Implant configuration LD and PD (single read, single write, single notify) */
    @SerialName("407")
    IMPLANT_CONFIGURATION(407),
    /** Action to set CI fitting session type (dynamic service) */
    @SerialName("408")
    SET_CI_FITTING_SESSION_TYPE_ACTION(408),
    /** Updated Pif address to listen in Helios Mode (single read, single notify, max read) */
    @SerialName("32")
    HELIOS_PIF_ADDRESS(32),
    /** Phone side configuration (single read, single notify, max read) */
    @SerialName("363")
    PHONE_EAR_SIDE_CONFIG(363),
    /** Action to set volume offset (dynamic service, quantized notification) */
    @SerialName("357")
    SET_VOLUME_OFFSET_ACTION(357),
    /** Current volume offset (quantized notification) */
    @SerialName("358")
    VOLUME_OFFSET(358),
    /** Volume offset table (single read, single notify, max read) */
    @SerialName("359")
    VOLUME_OFFSET_TABLE(359),
    /**  Volume reference */
    @SerialName("360")
    VOLUME_REFERENCE(360),
    /**  Volume full scale range */
    @SerialName("361")
    VOLUME_FULL_RANGE(361),
    /**  Ambient balance table */
    @SerialName("362")
    AMBIENT_BALANCE_TABLE(362),
    /** Action reset user parameters (dynamic service) */
    @SerialName("332")
    RESET_USER_PARAMETERS_ACTION(332),
    /** Set the beamformer strength override enables (dynamic service) */
    @SerialName("396")
    SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION(396),
    /** Beamformer strength override enable states (notifications) */
    @SerialName("397")
    BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE(397),
    /** Set the binaural beamformer enable (dynamic service) */
    @SerialName("398")
    SET_BINAURAL_BEAMFORMER_ENABLE_ACTION(398),
    /** Binaural beamformer enable states (notification) */
    @SerialName("399")
    BINAURAL_BEAMFORMER_ENABLE_TABLE(399),
    /** Set the bass and treble values (dynamic service) */
    @SerialName("391")
    SET_BASS_TREBLE_ACTION(391),
    /** Current bass and treble values (notification) */
    @SerialName("392")
    BASS_TREBLE(392),
    /** Bass and treble range table (notification) */
    @SerialName("393")
    BASS_TREBLE_TABLE(393),
    /** Set the bass and treble offsets (dynamic service) */
    @SerialName("394")
    SET_BASS_TREBLE_OFFSET_ACTION(394),
    /** Bass and treble offsets table (notification) */
    @SerialName("395")
    BASS_TREBLE_OFFSET_TABLE(395),
    /** Situations selected by the active scenario context (notification). */
    @SerialName("390")
    ACTIVE_SITUATION(390),
    /** Volume step table (notification) */
    @SerialName("406")
    VOLUME_STEP_TABLE_V2(406),
    /** Current level of wireless connectivity (notification) */
    @SerialName("93")
    CONNECTION(93),
    /** Dynamic service to reset the connection related data. An action schematic and associated objects are not required here. */
    @SerialName("119")
    RESET_CONNECTION_RELATED_DATA_ACTION(119),
    /** Dynamic service */
    @SerialName("94")
    SET_NOTIFICATION_REGISTRATION_TABLE_ACTION(94),
    /** Table of access modes (single read, max read write, low prio notify) */
    @SerialName("111")
    PERSISTENT_ACCESS_ID_STATE(111),
    /** Table of access modes */
    @SerialName("112")
    VOLATILE_ACCESS_ID_STATE(112),
    /** Dynamic service */
    @SerialName("33")
    SERVER_LOCK_ACTION(33),
    /** Notification */
    @SerialName("34")
    SERVER_LOCK_STATE(34),
    /** Dynamic Service (low prio notify) */
    @SerialName("35")
    CONFIG_TRANSACTION_ACTION(35),
    /** Configuration transaction activity. Notification (low prio notify). */
    @SerialName("36")
    CONFIG_TRANSACTION_STATE(36),
    /** Dynamic service (svc response, low prio notify) */
    @SerialName("37")
    ATOMIC_ACCESS_ACTION(37),
    /** Change state of configuration access atomicity. */
    @SerialName("38")
    ATOMIC_ACCESS_STATE(38),
    /** Action reboot (dynamic service) */
    @SerialName("71")
    REBOOT_ACTION(71),
    /** Boot cycle identifier (single read, single notify, max read) */
    @SerialName("104")
    BOOT_CYCLE_ID(104),
    /**  Fitting Delta Cycle Id (single read, max read) */
    @SerialName("168")
    FITTING_DELTA_CYCLE_ID(168),
    /** Fitting session identifier (single read, single notify, max read) */
    @SerialName("100")
    FITTING_ID(100),
    /** Current configuration type (single read, max read) */
    @SerialName("136")
    CONFIGURATION_TYPE(136),
    /**  Secret for commissioning activities */
    @SerialName("108")
    ACTIVITY_TUNING_SECRET(108),
    /**  Rendezvous Id object (single read, we write, single notify, max read we write) */
    @SerialName("192")
    RENDEZVOUS_ID(192),
    /** The context table of the current scenario model (single read, single write, single notify, max read*4, max write*4, max notify*4) */
    @SerialName("70")
    HD_SCENARIO_CONTEXT_TABLE(70),
    /** The scenario table of the current scenario model (single read, single write, single notify, max read) */
    @SerialName("40")
    HD_SCENARIO_TABLE(40),
    /** The situation-cluster table of the current scenario model (single read, single write, single notify, max read) */
    @SerialName("41")
    HD_SITUATION_CLUSTER_TABLE(41),
    /** The situation table of the current scenario model (single read, single write, single notify, max read) */
    @SerialName("42")
    HD_SITUATION_TABLE(42),
    /** The currently active scenario context */
    @SerialName("43")
    ACTIVE_SCENARIO_CONTEXT(43),
    /** Sequence of actions that will result in a toggled output. Contains the ordered sequence of actions and list of toggled outputs. Their data types will be derived from the scenario model (single r */
    @SerialName("44")
    STATIC_TOGGLE_SEQUENCE(44),
    /** Sequence of actions that will result in a toggled output. Contains the ordered sequence of actions and list of toggled outputs. Their data types will be derived from the scenario model (single r */
    @SerialName("278")
    STATIC_TOGGLE_SEQUENCE_V2(278),
    /** Dynamic service to toggle a particular feature (e.g. Volume). Action schematic and associated objects are required and a subset of the full static toggle sequence available in the old system. Will */
    @SerialName("45")
    DYNAMIC_TOGGLE_SEQUENCE(45),
    /** Dynamic service to execute a toggle entry point as defined with a static toggle sequence in the old system (maps device action types to device objects, see DeviceActionType). */
    @SerialName("46")
    TOGGLE_ACTION(46),
    /** Dynamic service to execute a toggle entry point as defined with a static toggle sequence in the old system (maps device action types to device objects, see DeviceActionType). */
    @SerialName("175")
    TOGGLE_ACTION_V2(175),
    /** Dynamic service that is used to directly select specific home scenario context and target it at the Direct scenario context. */
    @SerialName("47")
    DIRECT_ACTIVATION_ACTION(47),
    /** Dynamic service that is used to directly select specific home scenario context and target it at the Direct scenario context. */
    @SerialName("176")
    DIRECT_ACTIVATION_ACTION_V2(176),
    /** Scenario context table instance to maintain its values through modes. (single read, single write, single notify, max read*1, max write*1, max notify*1) */
    @SerialName("67")
    HOME_SCENARIO_CONTEXT(67),
    /** Scenario context table instance to maintain its values through modes. (single read, single write, single notify, max read, max write, max notify) */
    @SerialName("279")
    HOME_SCENARIO_CONTEXT_V2(279),
    /** Action to trigger a change of the home scenario context. (dynamic service) */
    @SerialName("68")
    HOME_ACTION(68),
    /** StreamingType table to select the input for classification and other algorithms (single read, single write, single notify, max read) */
    @SerialName("433")
    STREAMING_TYPE_TABLE(433),
    /** Dynamic service enable (dynamic service, low prio notify) */
    @SerialName("82")
    DATA_LOGGING_ENABLE(82),
    /** Dynamic service (dynamic service, low prio notify) */
    @SerialName("83")
    DATA_LOGGING_ACCLIMATIZATION(83),
    /** Device data logging (dynamic service, low prio notify) */
    @SerialName("84")
    DATA_LOGGING_DEVICE(84),
    /** User data logging (dynamic service, low prio notify) */
    @SerialName("85")
    DATA_LOGGING_USER(85),
    /** Gain adjustment table used for storing feedback of adjustments. (single read, low prio notify) */
    @SerialName("211")
    DATA_LOGGING_SLOT_ADJUSTMENT_TABLE(211),
    /** Frequency response correction table used for storing RECD values and apply them when calculating gain. (single read, low prio notify) */
    @SerialName("212")
    DATA_LOGGING_SLOT_CORRECTION_TABLE(212),
    /** Slot Usage Table (Notification) */
    @SerialName("49")
    DATA_LOGGING_SLOT_USAGE_TABLE(49),
    /** Data logging of progressive level. Clients should subscribe to PROGRESSIVE_LEVEL. */
    @SerialName("253")
    DATA_LOGGING_PROGRESSIVE_LEVEL(253),
    /** Data logging of t-mic usage. */
    @SerialName("254")
    DATA_LOGGING_T_MIC_USAGE_TABLE(254),
    /** Data logging of unlock mode usage. */
    @SerialName("255")
    DATA_LOGGING_UNLOCK_USAGE_TABLE(255),
    /** Table of the Latest Event Logs that happened in the chip (Exception Log V2, xxxLSD encrypted) */
    @SerialName("194")
    EXCEPTION_LOG(194),
    /** Extended Event log blob compressed as Hr EvtLog 2 and transmitted as SPD encrypted. Ghosts in DGV. */
    @SerialName("195")
    EXCEPTION_LOG_BLOB(195),
    /** Exception log status */
    @SerialName("329")
    EXCEPTION_LOG_STATUS(329),
    /** Exception log blob status */
    @SerialName("330")
    EXCEPTION_LOG_BLOB_STATUS(330),
    /** Event Log info (Max read) */
    @SerialName("295")
    EVENT_LOG_STATUS(295),
    /** Event Log Table =  Cumulative HrAssertLog (Max Read)  */
    @SerialName("296")
    EVENT_LOG_TABLE(296),
    /** Reset usage logging time (dynamic service) */
    @SerialName("242")
    SET_USAGE_LOGGING_STATE_ACTION(242),
    /** Full set of usage logging data for view by MyTech (Low prio notification) */
    @SerialName("243")
    USAGE_LOGGING_STATE(243),
    /** Profiles usage Time (separate from standard total usage time which only counts with the device on the head) (Low prio notification) */
    @SerialName("245")
    USAGE_LOGGING_TOTAL_USAGE_TIME(245),
    /** Profiles usage baseline (Low prio notification) */
    @SerialName("246")
    USAGE_LOGGING_BASELINE(246),
    /** Profile Acclimatization (Low prio notification) */
    @SerialName("244")
    USAGE_LOGGING_ACCLIMATIZATION(244),
    /** Profile Acclimatization (Low prio notification) */
    @SerialName("240")
    USAGE_LOGGING_ACCLIMATIZATION_V2(240),
    /** Profile Scenario Model to Slot (Low prio notification) */
    @SerialName("248")
    USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE(248),
    /** Profile audiologist adjustment count table (Low prio notification) */
    @SerialName("247")
    USAGE_LOGGING_ADJUSTMENTS_TABLE(247),
    /** Profile volume correction table (Low prio notification) */
    @SerialName("249")
    USAGE_LOGGING_CORRECTION_TABLE(249),
    /** Profile usage time table (Low prio notification) */
    @SerialName("250")
    USAGE_LOGGING_USAGE_TIME_TABLE(250),
    /** Auto acclimatization setup */
    @SerialName("251")
    AUTO_ACCLIMATIZATION_SETUP(251),
    /** Profiles usage Time (separate from standard total usage time which only counts with the device on the head) */
    @SerialName("323")
    USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE(323),
    /** Data logging of unlock mode usage. */
    @SerialName("324")
    USAGE_LOGGING_UNLOCK_USAGE_TABLE(324),
    /** Profiles usage of trial boots (Low prio notification) */
    @SerialName("402")
    USAGE_LOGGING_TRIAL_BOOT_COUNT(402),
    /** Used to trigger a reset of activity (dynamic service) */
    @SerialName("259")
    RESET_ACTIVITY_LOGGING_DATA_ACTION(259),
    /**  Used to reset Event Logs and all cumulative data sets (max read, "DataSetValid", "ResetCount" and "ResetBootCycle"due to cmdReset)  */
    @SerialName("339")
    RESET_ROLLING_LOGS(339),
    /** Action to start or stop error log rolling(max read) */
    @SerialName("457")
    SET_ROLLING_LOG_STATE_ACTION(457),
    /** Complete history charging periods data set (Low prio notification) */
    @SerialName("260")
    CHARGING_PERIODS(260),
    /** Charging periods table (Low prio notification) */
    @SerialName("261")
    CHARGING_PERIODS_TIME_TABLE(261),
    /** Charging periods NTC temperature histogram table (Low prio notification) */
    @SerialName("465")
    CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE(465),
    /** Complete history usage periods data set (Low prio notification) */
    @SerialName("337")
    USAGE_PERIODS(337),
    /** Usage periods table (Low prio notification) */
    @SerialName("338")
    USAGE_PERIODS_TIME_TABLE(338),
    /** Unix time when boot cycle ids in usage periods table have been incremented */
    @SerialName("365")
    USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE(365),
    /** Unix time when boot, will be filled by remote when a new active connection is established */
    @SerialName("364")
    UNIX_TIME_OF_BOOT(364),
    /** Table with usage periods and number of tap gestures detected and tap gesture actions executed */
    @SerialName("333")
    USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE(333),
    /** Double tap latency histogram object (Low prio notification) */
    @SerialName("262")
    DOUBLE_TAP_LATENCY(262),
    /** Double tap latency histogram data adapter (Max read) */
    @SerialName("370")
    LOGGED_DOUBLE_TAP_LATENCY(370),
    /** Active vent switches histogram object (Low prio notification) */
    @SerialName("999")
    ACTIVE_VENT_SWITCHES(999),
    /** Active vent switches histogram (Max read) */
    @SerialName("371")
    LOGGED_ACTIVE_VENT_SWITCHES(371),
    /** Interval for logging data sets with variable interval length (Low prio notification) */
    @SerialName("455")
    INTERVAL_LOGGING_INTERVAL_DURATION(455),
    /** Usage and activity data logging in distinct intervals (Low prio notification) */
    @SerialName("263")
    INTERVAL_LOGGING(263),
    /** Activity level estimation histogram for active intervals (Low prio notification) */
    @SerialName("264")
    INTERVAL_LOGGING_ACTIVITY_TIME_TABLE(264),
    /** Ambient classification of active intervals (Low prio notification) */
    @SerialName("265")
    INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE(265),
    /** Streaming of active intervals (Low prio notification) */
    @SerialName("266")
    INTERVAL_LOGGING_STREAMING_USAGE_TABLE(266),
    /** Streaming of active intervals (Low prio notification) */
    @SerialName("274")
    INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2(274),
    /** Step count (Low prio notification) */
    @SerialName("267")
    INTERVAL_LOGGING_STEP_COUNT_TABLE(267),
    /** Number of seconds spent in walking, sitting and lying activities (Low prio notification) */
    @SerialName("268")
    INTERVAL_LOGGING_TIME_TABLE(268),
    /** Number of meters spent in running activity (Low prio notification) */
    @SerialName("366")
    INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE(366),
    /** Number of meters spent in walking activity (Low prio notification) */
    @SerialName("367")
    INTERVAL_LOGGING_WALKING_DISTANCE_TABLE(367),
    /** Number of minByMet spent in activities (Low prio notification, MaxReadBySubscription 1600) */
    @SerialName("415")
    INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE(415),
    /** Histogram of noise floor estimate of the four input channels (to perform logging see bit 21 in data logging device mask) (Low prio notification, MaxReadBySubscription 1600) */
    @SerialName("436")
    INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE(436),
    /** Histogram of signal to noise ratio of the four input channels (to perform logging see bit 22 in data logging device mask) (Low prio notification, MaxReadBySubscription 1600) */
    @SerialName("437")
    INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE(437),
    /** Streaming separated by input channels (Low prio notification) */
    @SerialName("411")
    LIVE_STREAMING_USAGE(411),
    /** Ambient classification since last subscription (Low prio notification) */
    @SerialName("412")
    LIVE_AMBIENT_CLASSIFICATION(412),
    /**  \'Activity time since last subscription in seconds (Low prio notification) */
    @SerialName("418")
    LIVE_ACTIVITY_TIME(418),
    /**  \'Step count since last subscription (Low prio notification) */
    @SerialName("298")
    LIVE_STEP_COUNT(298),
    /** Count of total double taps and amount of executed double tap gestures since last subscription */
    @SerialName("373")
    LIVE_DOUBLE_TAP_STATS(373),
    /** Total amount of walking distance in meters since last subscription */
    @SerialName("368")
    LIVE_WALKING_DISTANCE(368),
    /** Total amount of running distance in meters since last subscription */
    @SerialName("369")
    LIVE_RUNNING_DISTANCE(369),
    /** Start or stop Heart Rate streaming (dynamic service) */
    @SerialName("340")
    HEART_RATE_STREAM_START_ACTION(340),
    /** Heart Rate stream (Low prio notification) */
    @SerialName("341")
    HEART_RATE_STREAM_DATA(341),
    /** Manual Exercise Minutes start action (dynamic service) */
    @SerialName("342")
    MANUAL_EXERCISE_MINUTES_START_ACTION(342),
    /** Active time and minByMet  since last subscription (notification) */
    @SerialName("343")
    LIVE_EXERCISE_MINUTES(343),
    /** Currently burned E per min since last subscription (notification) */
    @SerialName("344")
    LIVE_ENERGY_EXPENDITURE(344),
    /** Currently burned kcal per min since last subscription (notification) */
    @SerialName("416")
    LIVE_ENERGY_EXPENDITURE_V2(416),
    /** Table of usage periods. Amount of minByMet spent in activity and active time in seconds */
    @SerialName("345")
    USAGE_PERIODS_EXERCISE_MINUTES_TABLE(345),
    /** Table of usage periods. Amount of minByMet spent in activity */
    @SerialName("346")
    USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE(346),
    /** Table of usage periods. Double tap stats */
    @SerialName("374")
    USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE(374),
    /** Program Transition Logging status (dynamic service, low prio notification) */
    @SerialName("430")
    PROGRAM_TRANSITION_LOG_STATUS(430),
    /** Program transition log table */
    @SerialName("431")
    PROGRAM_TRANSITION_LOG_TABLE(431),
    /** The mean current estimation information for the program transition logging */
    @SerialName("466")
    PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE(466),
    /**  Received and collected Heart Rate data from receiver (Max Read) */
    @SerialName("347")
    HEART_RATE_MEASUREMENTS_STATUS(347),
    /** table of Received and collected Heart Rate data from receiver (Max Read By Index Sub: 128, Max Read By Subscription 1000 ) */
    @SerialName("348")
    HEART_RATE_MEASUREMENTS_TABLE(348),
    /** table of Received and collected hdpid Temperature data from receiver (Max Read By Index Sub: 30, Max Read By Subscription 300) */
    @SerialName("419")
    HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE(419),
    /** table of States that  describe the boolean conditions used to trigger the measurements and feed NIFO detector(Max read) */
    @SerialName("349")
    HEART_RATE_THRESHOLDS(349),
    /**  table of measurement events config (Max read, low prio notify) */
    @SerialName("401")
    HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL(401),
    /**  Sets DSP demo */
    @SerialName("417")
    SET_HEART_RATE_DSP_DEMO_MODE_ACTION(417),
    /**  Self Test dynamic action (Max Read/Write */
    @SerialName("350")
    RECEIVER_SENSOR_SELF_TEST_ACTION(350),
    /**  Self Test result table (Max Read, Single Notify) */
    @SerialName("351")
    RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG(351),
    /**  Self Test result table (Max Read, Single Notify) */
    @SerialName("352")
    RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW(352),
    /**  Basal Metabolic Rate calculated from input data (Single Read, Single Notify, Max Read)  */
    @SerialName("353")
    BASAL_METABOLIC_RATE(353),
    /** Proportion state data of the main classifier. (notification) */
    @SerialName("86")
    MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE(86),
    /** Status of the noise canceller. */
    @SerialName("122")
    NOISE_CANCELLER_ACTIVITY(122),
    /** Status of the wind noise canceller. */
    @SerialName("131")
    WIND_NOISE_CANCELLER_ACTIVITY(131),
    /** Status of the narrow band coupling factor. */
    @SerialName("132")
    NARROW_BAND_COUPLING_FACTOR_ACTIVITY(132),
    /** Beamformer activity (notification) */
    @SerialName("133")
    BEAM_FORMER_ACTIVITY(133),
    /** Reverberation canceller activity status (notification) */
    @SerialName("157")
    REVERBERATION_CANCELLER_ACTIVITY(157),
    /** Shock control algorithm activity status (notification) */
    @SerialName("158")
    SHOCK_CONTROL_ACTIVITY(158),
    /** Current proportion states of the automats (notification). */
    @SerialName("87")
    AUTOMATES(87),
    /** The array of automat proportion states inside the scenario context (notification). */
    @SerialName("88")
    AUTOMAT_PROPORTION_STATES(88),
    /** Set automat working points (dynamic service) */
    @SerialName("165")
    SET_AUTOMAT_WORKING_POINT_ACTION(165),
    /** Automat working point reset action (dynamic service) */
    @SerialName("166")
    RELEASE_AUTOMAT_WORKING_POINT_ACTION(166),
    /** Used to set double tap demo mode (single read, single write, single notify) */
    @SerialName("269")
    DOUBLE_TAP_DEMO_MODE(269),
    /** Dynamic service (dynamic service) */
    @SerialName("92")
    PLAY_BEEP_ACTION(92),
    /** Dynamic service to mute wireless. Default parameter: empty array. Allows to trigger a mute if the optional parameter is not given. If parameter is empty array and prevMuteValue parameter is ex */
    @SerialName("134")
    DISABLE_WIRELESS_COMMUNICATION_ACTION(134),
    /** Wireless protocols that are currently disabled (notified when invalidation could take place but not invalidated) */
    @SerialName("191")
    DISABLED_WIRELESS_PROTOCOLS(191),
    /** Dynamic service to send binaural state reconciliation. Phone does not emits this action. */
    @SerialName("167")
    BINAURAL_STATE_RECOVERY_ACTION(167),
    /** DM binaural connection status (single read, single notify, max read) */
    @SerialName("427")
    BINAURAL_CONNECTION_STATUS(427),
    /** Used to configure double tap */
    @SerialName("252")
    DOUBLE_TAP_CONFIGURATION(252),
    /** Used to configure CROS double tap */
    @SerialName("293")
    CROS_DOUBLE_TAP_CONFIGURATION(293),
    /** Tap sensitivity */
    @SerialName("297")
    TAP_SENSITIVITY(297),
    /** Binaural role */
    @SerialName("270")
    BINAURAL_ROLE(270),
    /** Used to configure left/right device's role, after bluerock offset, etc... */
    @SerialName("271")
    BINAURAL_CONFIG(271),
    /** Dynamic service (dynamic service) */
    @SerialName("428")
    ENABLE_WIRELESS_PROTOCOLS_ACTION(428),
    /** Dynamic service (dynamic service) */
    @SerialName("429")
    DISABLE_WIRELESS_PROTOCOLS_ACTION(429),
    /** BT Classic persistent on/off config (notification, supports Key/Value access if available). */
    @SerialName("461")
    BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG(461),
    /** Table of the instance keys currently used in the current scenario model. It contains one type identifier and one unique instance key for each type in the current scenario model. (notification) */
    @SerialName("50")
    PROGRAM_INSTANCE_KEY_TABLE(50),
    /** Table of the user program instance numbers currently used in the current scenario model. It contains one type identifier and one user program instance number for each program type in the current */
    @SerialName("286")
    USER_PROGRAM_INSTANCE_NUMBER_TABLE(286),
    /** ConversationalAdjustment data for a set of program instances, e.g. voice or music programs (single read, single write, single notify, max read*8, max write*8) */
    @SerialName("130")
    END_USER_ADJUSTMENT_CONFIG_TABLE(130),
    /** Master volume of the hearing instrument (single read, single write, single notify, max read, bounded DataLog, supports Key/Value (KV) access if MVOL is available.). */
    @SerialName("51")
    VOLUME(51),
    /** The master volume range (single read, max read write) */
    @SerialName("52")
    VOLUME_RANGE(52),
    /** The set volume action (dynamic service) */
    @SerialName("53")
    SET_VOLUME_ACTION(53),
    /** The set volume action (dynamic service) */
    @SerialName("177")
    SET_VOLUME_ACTION_V2(177),
    /** Slot adjustment action (dynamic service) */
    @SerialName("54")
    SET_END_USER_ADJUSTMENT_ACTION(54),
    /** Slot adjustment action (dynamic service) */
    @SerialName("178")
    SET_END_USER_ADJUSTMENT_ACTION_V2(178),
    /** Automatic volume control state (single read, low prio notify, max read/v1, supports Key/Value (KV) access if MVOL is available.). */
    @SerialName("91")
    VOLUME_BEHAVIOR(91),
    /** T-noiser volume (single read, single write, single notify, max read). */
    @SerialName("55")
    T_NOISER_VOLUME(55),
    /** T-noiser volume range (single read, max read write). */
    @SerialName("56")
    T_NOISER_VOLUME_RANGE(56),
    /** T-noiser volume action (dynamic service). */
    @SerialName("57")
    SET_T_NOISER_VOLUME_ACTION(57),
    /** T-noiser volume action (dynamic service). */
    @SerialName("179")
    SET_T_NOISER_VOLUME_ACTION_V2(179),
    /** CROS device balance (single read, single write, single notify, max read, bounded DataLog) */
    @SerialName("58")
    CROS_BALANCE(58),
    /** CROS device balance range (single read, max read write) */
    @SerialName("59")
    CROS_BALANCE_RANGE(59),
    /** CROS device balance action (dynamic service) */
    @SerialName("60")
    SET_CROS_BALANCE_ACTION(60),
    /** CROS device balance action (dynamic service) */
    @SerialName("180")
    SET_CROS_BALANCE_ACTION_V2(180),
    /** Ambient balance (single read, single write, single notify, max read) */
    @SerialName("61")
    AMBIENT_BALANCE(61),
    /** Ambient balance range (single read, max read write) */
    @SerialName("62")
    AMBIENT_BALANCE_RANGE(62),
    /** Ambient balance action (dynamic service) */
    @SerialName("63")
    SET_AMBIENT_BALANCE_ACTION(63),
    /** Ambient balance action (dynamic service) */
    @SerialName("181")
    SET_AMBIENT_BALANCE_ACTION_V2(181),
    /** {enum:MicAttenuation} Mic volume / environment noise cancellation as parameter (dynamic service) */
    @SerialName("66")
    SET_MIC_ATTENUATION_ACTION(66),
    /** {enum:MicAttenuation} Mic volume / environment noise cancellation as parameter (dynamic service) */
    @SerialName("182")
    SET_MIC_ATTENUATION_ACTION_V2(182),
    /** Action to set the CROS mute */
    @SerialName("272")
    SET_CROS_MUTE_ACTION(272),
    /** Binaural reconciled state table representing if there is a mute active either from the DM itself or from other DMs the phone is connected to stored as an array without duplicates: CROS mute (la */
    @SerialName("273")
    CROS_MUTE(273),
    /** Active Zoom State (single read, single write, single notify, max read DataLog, quantized notify, supports Key/Value (KV) access if ZOOM is available.). */
    @SerialName("64")
    ZOOM_CONTROL(64),
    /** Changes direction of the HI (dynamic service). */
    @SerialName("65")
    SET_ZOOM_DIRECTION_ACTION(65),
    /** Changes direction of the HI (dynamic service). */
    @SerialName("183")
    SET_ZOOM_DIRECTION_ACTION_V2(183),
    /** Microphone volume control state summary (single read, single write, single notify, max read DataLog, supports Key/Value (KV) access if MICA is available.). */
    @SerialName("69")
    MIC_ATTENUATION(69),
    /** Dynamic service (dynamic service) */
    @SerialName("76")
    DYNAMIC_SERVICE_ACCEPT_ACTION(76),
    /** Dynamic service (dynamic service) */
    @SerialName("184")
    DYNAMIC_SERVICE_ACTION_V2(184),
    /** Dynamic service (dynamic service) */
    @SerialName("77")
    DYNAMIC_SERVICE_REJECT_ACTION(77),
    /** Hands free profile service state table (single read, single notify, max read write) */
    @SerialName("74")
    HFP_SERVICE_STATE_TABLE(74),
    /** Direct messaging service state table (single read, single notify, max read write) */
    @SerialName("128")
    DM_SERVICE_STATE_TABLE(128),
    /** Direct Messaging Service State Table (single read, single notify, max read write) */
    @SerialName("101")
    DM30_SERVICE_STATE_TABLE(101),
    /** A2DP service state table (single read, single notify, max read write) */
    @SerialName("109")
    A2DP_SERVICE_STATE_TABLE(109),
    /** BT classic HFP voice assistant service state table (single read, single notify, max read write) */
    @SerialName("258")
    HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE(258),
    /** Bluetooth classic device table (single read, single notify, max read write) */
    @SerialName("102")
    BT_CLASSIC_DEVICE_TABLE(102),
    /** Internal to External action requesting assistance for wireless pairing */
    @SerialName("73")
    BT_CLASSIC_PAIRING_INFO_TABLE(73),
    /** Active connections of bluetooth classic devices. Mandatory in direct messaging v4 (single read, duplicate detecting read and notify, max read, object alignment 0) */
    @SerialName("446")
    BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE(446),
    /** Paired wireless devices (single read, duplicate detecting read and notify, max read, object alignment 0) */
    @SerialName("447")
    BLE_PAIRED_DEVICE_INFO_TABLE(447),
    /** RemoteDeviceID of this device is set reply to rendezvous request (device side listening remote pairing) and it should store as 'hfpRemoteDeviceID' if success (max read) */
    @SerialName("467")
    MY_REMOTE_DEVICE_ID(467),
    /** Virtual object, UnicodeString, 248 byte, 62 char, index = 0, endianness x, */
    @SerialName("328")
    DEVICE_NAMES(328),
    /** Virtual object, UnicodeString, 248 byte, 62 char, index = 0, endianness x, */
    @SerialName("331")
    DEVICE_NAMES_V2(331),
    /** Virtual object, UnicodeString, 248 byte, 62 char, index = 0, endianness x, */
    @SerialName("462")
    DEVICE_NAME(462),
    /** Phone ear side encoded as PhoneEarSide seen from left device perspective (single read, max read, single notify, quantized notify). */
    @SerialName("196")
    PHONE_EAR_SIDE(196),
    /** Direct messaging active connections table (single read, single notify, low prio notify, max read) */
    @SerialName("127")
    DM_DEVICE_TABLE(127),
    /** Direct Messaging Active Connections Table (single read, single notify, low prio notify, max read) */
    @SerialName("103")
    DM30_DEVICE_TABLE(103),
    /** Paired wireless devices org. Mandatory in direct messaging v4g (single read, duplicate detecting read and notify, max read, object alignment 0) */
    @SerialName("448")
    DM_GROUPED_DEVICE_INFO_TABLE(448),
    /** Dynamic service to enable pairings of external devices (dynamic service) */
    @SerialName("78")
    SET_BT_CLASSIC_PAIRABLE_MODE_ACTION(78),
    /** Action to delete wireless pairings (dynamic service) */
    @SerialName("434")
    DELETE_WIRELESS_PAIRINGS_ACTION(434),
    /** Action to delete BLE pairings for a category (dynamic service) */
    @SerialName("435")
    DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION(435),
    /** Dynamic service to (de)activate state of paired devices. Note: a deactivated device is not (yet) a removed device. (dynamic service)  */
    @SerialName("468")
    SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION(468),
    /** State of paired BT Classic devices (activated/deactivated)  */
    @SerialName("469")
    BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE(469),
    /** Transmit paired devices */
    @SerialName("444")
    SERVICE_PAIRING_WRITE_BEGIN_ACTION(444),
    /** Transmit paired devices */
    @SerialName("445")
    SERVICE_PAIRING_WRITE_END_ACTION(445),
    /** Fitting delta index represents GN hearing instruments for this delta. If an instrument supports fitting deltas, it is included in the list (single read, low prio notify, max read/v1, suppor */
    @SerialName("106")
    FITTING_DELTA_INDEX_TABLE(106),
    /** Offset for gain. Supports 1 data points for aided and 0 for unaided. In unaided case, there is no connected microphone which user can interact with (single read, single write, single notify, max */
    @SerialName("107")
    INPUT_GAIN_DELTA20_TABLE(107),
    /** Offset for gain. Supports 1 data points for aided and 0 for unaided. In unaided case, there is no connected microphone which user can interact with (single read, single write, single notify, bounde */
    @SerialName("275")
    INPUT_GAIN_DELTA20_TABLE_V2(275),
    /** Dynamic service (dynamic service) */
    @SerialName("110")
    SET_INPUT_GAIN_DELTA20_ACTION(110),
    /** Dynamic service (dynamic service) */
    @SerialName("276")
    SET_INPUT_GAIN_DELTA20_ACTION_V2(276),
    /** Delta on a default strength curve (single read, single write, single notify, single write value,low prio notify, max read/v1). */
    @SerialName("113")
    NOISE_CANCELLER_STRENGTH_DELTA_TABLE(113),
    /** Dynamic service (dynamic service) */
    @SerialName("114")
    SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION(114),
    /** Delta on a default strength curve (single read, single notify). */
    @SerialName("115")
    WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE(115),
    /** Dynamic service (dynamic service) */
    @SerialName("116")
    SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION(116),
    /** Delta on a default strength curve (single read, single notify). */
    @SerialName("117")
    NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE(117),
    /** Dynamic service (dynamic service) */
    @SerialName("118")
    SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION(118),
    /** Beamformer strength delta (single read, single write, single notify, max read/v1). */
    @SerialName("120")
    BEAM_FORMER_STRENGTH_DELTA_TABLE(120),
    /** Dynamic service (dynamic service) */
    @SerialName("121")
    SET_BEAM_FORMER_STRENGTH_DELTA_ACTION(121),
    /** Binaural beamformer strength delta (single read, single write, single notify, max read, quantized notify) */
    @SerialName("375")
    BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE(375),
    /** Binaural beamformer strength action (dynamic service) */
    @SerialName("376")
    SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION(376),
    /** Binaural beamformer actuator effectivity delta (single read, single write, single notify, max read, quantized notify) 10 bit int (0, 1023). */
    @SerialName("377")
    BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE(377),
    /** Binaural beamformer actuator effectivity action (dynamic service, quantized notify) */
    @SerialName("378")
    SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION(378),
    /** Reverberation canceller strength delta (single read, single write, single notify, max read/v1). */
    @SerialName("159")
    REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE(159),
    /** Dynamic service (dynamic service) */
    @SerialName("160")
    SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION(160),
    /** Shock control strength delta (single read, single write, single notify, max read/v1). */
    @SerialName("161")
    SHOCK_CONTROL_STRENGTH_DELTA_TABLE(161),
    /** Dynamic service (dynamic service) */
    @SerialName("162")
    SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION(162),
    /** Soft speech enhancement strength delta for cerium-type DM devices (single read, single write, single notify) */
    @SerialName("287")
    SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE(287),
    /** Dynamic service for cerium-type DM devices (dynamic service) */
    @SerialName("288")
    SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION(288),
    /** Spatial noise canceller strength delta for cerium-type DM devices (single read, single write, single notify) */
    @SerialName("289")
    SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE(289),
    /** Dynamic service for cerium-type DM devices (dynamic service) */
    @SerialName("290")
    SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION(290),
    /** Fast gain weight strength delta for cerium-type DM devices (single read, single write, single notify) */
    @SerialName("291")
    FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE(291),
    /** Dynamic service for cerium-type DM devices (dynamic service) */
    @SerialName("292")
    SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION(292),
    /** Dynamic service to set actuator effectivity for classic beamformer. Only cerium-type DM devices (dynamic service) */
    @SerialName("284")
    SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION(284),
    /** Dynamic service to set actuator effectivity for spatial noise canceller. Only cerium-type DM devices (dynamic service) */
    @SerialName("285")
    SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION(285),
    /** Licensed Algorithms (single read, low prio notify, max read/v1). */
    @SerialName("90")
    ROGER_LICENSES(90),
    /** Wireless statistics data set (periodic subscription, low prio notification) */
    @SerialName("124")
    ACCUMULATED_WIRELESS_STATISTICS(124),
    /** Wireless statistics data set (periodic subscription, low prio notification) */
    @SerialName("163")
    ACCUMULATED_WIRELESS_STATISTICS_V2(163),
    /** Bluetooth classic statistics data set (low prio notification) */
    @SerialName("125")
    BT_CLASSIC_RX_STATISTICS(125),
    /** Bluetooth classic statistics data set (low prio notification) */
    @SerialName("164")
    BT_CLASSIC_RX_STATISTICS_V2(164),
    /** Bluetooth classic statistics v3 (combined dm and a2dp statistics for both being requested (low prio notification) */
    @SerialName("214")
    BT_CLASSIC_RX_STATISTICS_V3(214),
    /** Bluetooth classic statistics v4 (basic classic RSSI statistics data set, notification, mandatory from DM 3.1) */
    @SerialName("438")
    BT_CLASSIC_RX_STATISTICS_V4(438),
    /** Bluetooth low energy statistics data set (low prio notification) */
    @SerialName("126")
    BT_LOW_ENERGY_RX_STATISTICS(126),
    /** Bluetooth low energy statistics v1 (basic LE RSSI statistics data set, notification, mandatory from DM 3.1) */
    @SerialName("439")
    BLE_RX_STATISTICS(439),
    /** Direct messaging statistics data set (low prio notification) */
    @SerialName("129")
    DM_RX_STATISTICS(129),
    /** Secure beacon protocol statistics data set (low prio notification) */
    @SerialName("149")
    SBP_RX_STATISTICS(149),
    /** Secure beacon protocol control data reception statistics (low prio notification) */
    @SerialName("193")
    SBP_CTRL_DATA_RX_STATISTICS(193),
    /** Secure beacon protocol statistics data set v1 (basic LE RSSI statistics data set, notification) */
    @SerialName("440")
    SBP_STATISTICS(440),
    /** BLE advertising configuration for remote control experts (dynamic service, single read, single write, max read, max write, supports Key/Value access if BLE_ADV is available.). */
    @SerialName("334")
    BLE_ADVERTISING_CONTENT(334),
    /** Called by a handshake service to insert a value into the BLE advertisement secure beacon protocol data. Only handshake service of almost connected device allowed to write. Private use only. */
    @SerialName("335")
    BLE_MEASURED_BEACON_POWER(335),
    /** BLE advertising configuration reset handshake. Only handshake service of almost connected device allowed to write. Private use only. */
    @SerialName("336")
    REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION(336),
    /** Thresholds for BT Classic (Hands-Free Profile) HF TX Side Switch (single read, single write, single notify, max read, supports Key/Value access if available). */
    @SerialName("456")
    BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS(456),
    /** Auto on out of charger (notification). */
    @SerialName("146")
    AUTO_ON_OUT_OF_CHARGER(146),
    /** Conversational classifier proportion state data that is filtered over the last n minutes (single read, low prio notify). */
    @SerialName("142")
    CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE(142),
    /** Conversational classifier filtered proportions which have been mapped to the device classes (single read, single notify). */
    @SerialName("135")
    CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE(135),
    /** Mapping of ghost automat class scores to program type (single read, single notify). */
    @SerialName("147")
    GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING(147),
    /** Mapping of ghost automat class scores to situation (single read, single notify) */
    @SerialName("148")
    AUTOMAT_CLASS_TO_SITUATION_MAPPING(148),
    /**  ghost automat id. prop. states (notification). */
    @SerialName("213")
    DATA_LOGGING_GHOST_AUTOMAT_USAGE(213),
    /** Wide band speech (single read, single notify, max read, quantized notify). */
    @SerialName("208")
    HFP_SUPPORT_WIDE_BAND_SPEECH(208),
    /** Allowance of BT Classic profile handsfree (single read, single write, single notify, max read/v1, supports Key/Value access if available). */
    @SerialName("464")
    BT_CLASSIC_HFP_ALLOWED(464),
    /** Activities detected with the microphones (single read, low prio notify). */
    @SerialName("169")
    FEATURE_ACTIVITIES(169),
    /** Circular cue buffer for more recent feature activities (single read, low prio notify). */
    @SerialName("170")
    FEATURE_ACTIVITIES_SHORT_TERM_HISTORY(170),
    /** Raw proportions of the main classifier in the current DSP state. (single read, single write, single notify). */
    @SerialName("171")
    MAIN_CLASSIFIER_RAW_PROPORTIONS(171),
    /** Raw proportions of the main classifier. Access to the cue buffer entries if strictly necessary for algorithm development (single read, low prio notify). */
    @SerialName("188")
    MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY(188),
    /** Broadband amplitudes in the current DSP state. (single read, single write, single notify). */
    @SerialName("189")
    AMBIENT_BROADBAND_SIGNAL_LEVELS(189),
    /** Circular cue buffer for more recent broadband amplitudes. Access to the cue buffer entries if strictly necessary for algorithm development (single read, low prio notify). */
    @SerialName("190")
    AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY(190),
    /** Results of auto/user next self-test (notification). */
    @SerialName("173")
    SELF_TEST_INFO(173),
    /** Classification device classes are set to known situations for physical activity provided for access to the cue buffer entries if strictly necessary for algorithm development */
    @SerialName("280")
    PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY(280),
    /** Configuration of the big data statistics and resetting the statistics (single read, single write, single notify (low prio notify), max read/v1). */
    @SerialName("198")
    RESET_BIG_DATA_STATISTICS_ACTION(198),
    /** Time since reboot in ms (low prio notification). */
    @SerialName("216")
    TIME_SINCE_REBOOT(216),
    /** SBP static identity fingerprint last updated (low prio notification). */
    @SerialName("197")
    HAS_SBP_CONFIG_CHANGED(197),
    /** Security mechanisms that are currently disabled */
    @SerialName("277")
    DISABLED_SECURITY_MECHANISMS(277),
    /** Dynamic service (dynamic service, low priority notify, max read). */
    @SerialName("405")
    ENABLE_SECURITY_MECHANISMS_ACTION(405),
    /** Action to delete security associations */
    @SerialName("283")
    DELETE_SECURITY_ASSOCIATIONS_ACTION(283),
    /** Action to trigger SSMP gesture authentication */
    @SerialName("388")
    TRIGGER_SSMP_GESTURE_AUTH_ACTION(388),
    /** Action to trigger SSMP NLW2 authentication */
    @SerialName("426")
    TRIGGER_SSMP_NLW2_AUTH_ACTION(426),
    /** SSMP gesture authentication state */
    @SerialName("389")
    SSMP_GESTURE_AUTH_STATE(389),
    /** Increase or decrease the base character on gesture */
    @SerialName("218")
    SET_X_DOM_BASE_CHAR_ACTION(218),
    /** Current xDom base character */
    @SerialName("219")
    X_DOM_BASE_CHAR(219),
    /** Increase or decrease the max character on gesture */
    @SerialName("220")
    SET_X_DOM_MAX_CHAR_ACTION(220),
    /** Current xDom max character */
    @SerialName("221")
    X_DOM_MAX_CHAR(221),
    /** Manage X-Dominance per situation delta from the situation base char. */
    @SerialName("257")
    X_DOM_SITUATION_DELTA_TABLE(257),
    /** Dynamic set of base xDom gesture controlled offset */
    @SerialName("458")
    SET_X_DOM_BASE_CHAR_OFFSET_ACTION(458),
    /** Get set base xDom gesture controlled offset (read / subscription) */
    @SerialName("459")
    X_DOM_BASE_CHAR_OFFSET(459),
    /** AAS Input signal level for the four channels in dB (low prio notify, max read). */
    @SerialName("222")
    AAS_BROADBAND_SIGNAL_LEVELS(222),
    /** Blacklisted/lock out the given gesture categories (Array of GestureCategory) (low prio notify, single notify, single read, single write, max read) */
    @SerialName("238")
    DISABLED_GESTURE_ACTION_CATEGORIES(238),
    /** State of factory conversational adjustments. In case of provide deployment this should be deactivated forever. (low prio notify, single notification, single read/write, max read) */
    @SerialName("239")
    OTC_FACTORY_STATE(239),
    /** The second level statically defined volume steps for the current running mode (single read, low prio notify, max read). */
    @SerialName("229")
    VOLUME_STEP_TABLE(229),
    /** Proportions for the current active scenario sub context (SubDomain Greeting is treated as, the situation) (single read, low prio notify, max read, object alignment 0). */
    @SerialName("225")
    BAS_SPATIAL_STATE(225),
    /** Conversational Classifier average proportion state (SubDomain Greeting is treated as the situation) (single read, low prio notify, max read, object alignment 0). */
    @SerialName("226")
    CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE(226),
    /** X_Domination range array made audiologist available for fine tuning using audiomatic. */
    @SerialName("231")
    X_DOM_EQ_RANGE(231),
    /** X_Domination range one array based  */
    @SerialName("232")
    X_DOM_EQ(232),
    /** Set xDom Eq when in semi auto  */
    @SerialName("233")
    SET_X_DOM_EQ_ACTION(233),
    /** XDomination maximum steps array for each physics attribute . */
    @SerialName("234")
    X_DOM_EQ_STEP_TABLE(234),
    /** Array turning on/off the xDominance bands(X_DomEQ_Range. */
    @SerialName("235")
    X_DOM_EQ_BAND_MAPPING(235),
    /** Gets/Sets the overall disabling of noise canceller on HI level */
    @SerialName("241")
    WIND_NOISE_CANCELLER_GLOBAL_DISABLE(241),
    /** Override the current gesture steering configuration. Valid value ranges are read from the readable counterpart, that is indexed with steering criteria. */
    @SerialName("299")
    SET_STEERING_OVERRIDE_ACTION(299),
    /** Returns the current active temporary configuration override  */
    @SerialName("300")
    STEERING_OVERRIDE(300),
    /** Steering override configuration table */
    @SerialName("301")
    STEERING_OVERRIDE_CONFIG_TABLE(301),
    /** Conversational Tuning control strength delta. */
    @SerialName("302")
    COMFORT_CONTROL_STRENGTH_TABLE(302),
    /** Set comfort control strength delta (dynamic service) */
    @SerialName("303")
    SET_COMFORT_CONTROL_STRENGTH_ACTION(303),
    /** Returns current state of comfort control completion and actual comfort setting */
    @SerialName("304")
    COMFORT_CONTROL(304),
    /** Conversational Tuning control strength delta. */
    @SerialName("305")
    CLARITY_CONTROL_STRENGTH_TABLE(305),
    /** Set clarity control strength delta (dynamic service) */
    @SerialName("306")
    SET_CLARITY_CONTROL_STRENGTH_ACTION(306),
    /** Returns current state of clarity control completion and actual clarity setting */
    @SerialName("307")
    CLARITY_CONTROL(307),
    /** Conversational Tuning control strength delta. */
    @SerialName("308")
    DIRECTIONALITY_CONTROL_STRENGTH_TABLE(308),
    /** Set directionality control strength delta (dynamic service) */
    @SerialName("309")
    SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION(309),
    /** Returns current state of directionality control completion and actual directionality setting */
    @SerialName("310")
    DIRECTIONALITY_CONTROL(310),
    /** Enable/disable for conversational controls */
    @SerialName("311")
    DIRECTIONALITY_CONTROL_CONFIG_TABLE(311),
    /** Conversational Tuning feedback canceller crl strength delta */
    @SerialName("312")
    FEEDBACK_CANCELLER_STRENGTH_TABLE(312),
    /** Conversational Tuning shock control strength delta */
    @SerialName("313")
    SHOCK_CONTROL_STRENGTH_TABLE(313),
    /** Conversational Tuning wind noise canceller strength table. Delta on a default strength curve */
    @SerialName("314")
    WIND_NOISE_CANCELLER_STRENGTH_TABLE(314),
    /** Active auto scenario contexts (Array of Scenario context) (low prio notification) */
    @SerialName("320")
    AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS(320),
    /** Auto scenario contexts added during MCLF basic validation (Array of Scenario context) (low prio notification) */
    @SerialName("321")
    ADDED_OPTIONAL_SCENARIO_CONTEXTS(321),
    /** Usage of ghost automat data objects in simplified format(notification). */
    @SerialName("315")
    USAGE_LOGGING_GHOST_AUTOMAT(315),
    /** Usage of ghost automat data objects in simplified format(notification). */
    @SerialName("413")
    USAGE_LOGGING_GHOST_AUTOMAT_V2(413),
    /** Voice detection scores as estimated by ghost automat (notification). */
    @SerialName("463")
    USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION(463),
    /** Speech locator analysis data objects in simplified format. */
    @SerialName("316")
    USAGE_LOGGING_SPEECH_LOCATOR(316),
    /** Ambient locator usage data in simplified format(notification). */
    @SerialName("317")
    USAGE_LOGGING_AMBIENT_LEVELS(317),
    /** Conversational classifier filtered proportions of current interval (single read, single notify). */
    @SerialName("318")
    INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE(318),
    /** Conversational classifier filtered proportions of current interval (single read, single notify). */
    @SerialName("414")
    INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2(414),
    /** Directionality engagement per logging interval */
    @SerialName("319")
    INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE(319),
    /** Overall stream mode */
    @SerialName("322")
    CROS_STREAM_MODE(322),
    /** Coherence Array which defines the internal weights in PRINCE stages. */
    @SerialName("325")
    PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE(325),
    /** Parameter array which defines the internal parameters in PRINCE stages. */
    @SerialName("326")
    PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS(326),
    /** Parameter array defining internal parameters in two instances of SoundRecover3 in PRINCE stages. */
    @SerialName("327")
    PRINCE_DP1_SOUND_RECOVER3_PARAMETERS(327),
    /** Bounded start or stop Transfer Function Measurement (TFM) (dynamic service) */
    @SerialName("379")
    TRANSFER_FUNCTION_MEASUREMENT_START_ACTION(379),
    /** Bounded abort ongoing Transfer Function Measurement (TFM) (dynamic service) */
    @SerialName("380")
    TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION(380),
    /** Returns the Transfer Function Measurement (TFM) status (Max Read, notification) */
    @SerialName("381")
    TRANSFER_FUNCTION_MEASUREMENT_STATUS(381),
    /** First cross correlation of the Transfer Function Measurement (TFM) */
    @SerialName("382")
    TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1(382),
    /** First reference point auto correlation of the Transfer Function Measurement (TFM) */
    @SerialName("383")
    TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1(383),
    /** First measurement point auto correlation of the Transfer Function Measurement (TFM) */
    @SerialName("384")
    TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1(384),
    /** Second cross correlation of the Transfer Function Measurement (TFM) */
    @SerialName("385")
    TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2(385),
    /** Second measurement point auto correlation of the Transfer Function Measurement (TFM) */
    @SerialName("386")
    TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2(386),
    /** Bounded Get or Set transfer function measurement value (dynamic service) */
    @SerialName("387")
    TRANSFER_FUNCTION_MEASUREMENT_INFORMATION(387),
    /** TFM context  (single read, single write, single notify, */
    @SerialName("400")
    TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS(400),
    /** DNN Noise Reduction strength delta. (single read, single write, single notify). */
    @SerialName("409")
    DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE(409),
    /** Dynamic service (dynamic service, single write). */
    @SerialName("410")
    SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION(410);

    /** Holds the lookups of ids by value and by name (createFrom). */
    companion object
}
