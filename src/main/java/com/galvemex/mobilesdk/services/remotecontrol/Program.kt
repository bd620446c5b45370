package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Base for every program; the internal constructor keeps subclasses inside this module, and
 * equality is value-based over the listed properties.
 */
abstract class Program /** @suppress */ internal constructor() {
    /**
     * The program ID.
     */
    abstract val id: Int

    /**
     * The program type.
     */
    abstract val type: ProgramType

    /**
     * The base program ID.
     */
    abstract val baseProgramId: Int

    /**
     * The base program type if the hearing instrument supports the base program and fitting rationale concept.
     *
     * If [baseProgramType] is null, the current program is not editable and the [Hearing Instrument] does not support
     * the base program and fitting rationale concept.
     */
    abstract val baseProgramType: FittedProgramType?

    /**
     * The streaming source info if the program is used to stream audio content.
     */
    abstract val streamingSourceInfo: StreamingSourceInfo?

    /**
     * A value indicating whether the program supports ambient balance.
     */
    abstract val hasAmbientBalance: Boolean

    /**
     * A value indicating whether the program supports tinnitus noiser.
     */
    abstract val hasTinnitusNoiser: Boolean

    /**
     * The name of the program, if custom.
     */
    abstract val customName: String?

    /**
     * A value indicating whether the program supports deletion.
     */
    abstract val canDelete: Boolean

    /**
     * Returns a well-formed description of the current program type.
     */
    val description: String
        get() {
            // A custom name wins outright, so neither the type text nor the streaming source
            // appears in the result.
            customName?.let { return it }

            val programTypeText = type.description
            // Without streaming info the result is just the type text; with it, the source label
            // and instance number follow, e.g. "TV - Bluetooth A2DP - 2".
            return when (val info = streamingSourceInfo) {
                null -> programTypeText
                else -> {
                    // The when is exhaustive over StreamingSourceType, so adding a source type
                    // will not compile until it gets a label here and in toString.
                    val streamingSourceTypeText = when (info.sourceType) {
                        StreamingSourceType.TV_CONNECTOR -> """ - TvConnector - """
                        StreamingSourceType.BLUETOOTH_A2DP -> """ - Bluetooth A2DP - """
                        StreamingSourceType.MEDIA_STREAMER -> """ - Media Streamer - """
                        StreamingSourceType.ROGER_ADULT_03 -> """ - Roger Adult 03 - """
                        StreamingSourceType.ROGER_SCHOOL_02 -> """ - Rogger School 02 - """
                        StreamingSourceType.AIR_STREAM_MIC -> """- AirStream Mic - """
                    }

                    "${programTypeText}${streamingSourceTypeText}${info.sourceInstanceNumber}"
                }
            }
        }

    override fun toString(): String {
        // Unlike description, this always shows the type text plus the custom name in parentheses,
        // which may print "null".
        var text = "${type.description}($customName)"

        streamingSourceInfo?.let {
            val streamingSourceTypeText = when (it.sourceType) {
                StreamingSourceType.TV_CONNECTOR -> """ - TvConnector - """
                StreamingSourceType.BLUETOOTH_A2DP -> """ - Bluetooth A2DP - """
                StreamingSourceType.MEDIA_STREAMER -> """ - Media Streamer - """
                StreamingSourceType.ROGER_ADULT_03 -> """ - Roger Adult 03 - """
                StreamingSourceType.ROGER_SCHOOL_02 -> """ - Rogger School 02 - """
                StreamingSourceType.AIR_STREAM_MIC -> """- AirStream Mic - """
            }

            text += "${streamingSourceTypeText}${it.sourceInstanceNumber}"
        }

        return text
    }

    /**
     * Both baseProgramId and baseProgramType are left out, so programs that differ only there
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Program
                && id == other.id
                && type == other.type
                && streamingSourceInfo == other.streamingSourceInfo
                && hasAmbientBalance == other.hasAmbientBalance
                && hasTinnitusNoiser == other.hasTinnitusNoiser
                && customName == other.customName
                && canDelete == other.canDelete
                && description == other.description

    /**
     * Uses the same properties as equals, folded with the usual multiply-by-31 step, so equal
     * programs always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (streamingSourceInfo?.hashCode() ?: 0)
        result = 31 * result + (if (hasAmbientBalance) 1 else 0)
        result = 31 * result + (if (hasTinnitusNoiser) 1 else 0)
        result = 31 * result + (customName?.hashCode() ?: 0)
        result = 31 * result + (if (canDelete) 1 else 0)
        // description comes from customName, type and streamingSourceInfo, which are already
        // hashed above, so it adds no new distinction.
        result = 31 * result + description.hashCode()
        return result
    }
}
