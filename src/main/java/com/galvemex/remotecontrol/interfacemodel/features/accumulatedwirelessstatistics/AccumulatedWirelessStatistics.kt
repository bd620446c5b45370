package com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics

/**
 * Counters of the wireless interface specific statistics.
 */
data class AccumulatedWirelessStatistics (
    val btClassicHfpAudioFramesSuccess: Long,     // Number of successfully transmitted audio frames over HFP data path
    val btClassicHfpAudioFramesLost: Long,        // Number of corrupted audio frames over HFP data path
    val btClassicA2dpAudioFramesSuccess: Long,    // Number of successfully transmitted audio frames over A2DP data path
    val btClassicA2dpBufferUnderflows: Int,       // Number of A2DP buffer underflows
    val btClassicA2dpBufferOverflows: Int,        // Number of A2DP buffer overflows
    val bleConnectionEventSuccess: Long,          // Number of successful BLE connection events
    val bleConnectionEventLost: Long,             // Number of lost BLE connection events
    val dmRxPacketSuccess: Long,                  // Number of successfully received DM packets
    val dmRxPacketLost: Long,                     // Number of lost received DM packets
    val dmAudioFramesSuccess: Long,               // Number of successful DM audio frames
    val dmAudioFramesLost: Long,                  // Number of lost DM audio frames
    val sbpPacketSuccess: Long,                   // Number of successful SBP packets
    val sbpPacketLost: Long,                      // Number of lost SBP packets
    val sbpCtrlDataRxSuccess: Long,               // Number of successfully received SBP control data
    val sbpCtrlDataRxLost: Long,                  // Number of lost received SBP control data
)
