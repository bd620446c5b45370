/*
 * Turns raw device tables into the program lists the app shows, and answers per-context questions
 * about streaming type. A StreamingTypeTable instance pairs each streaming-type box with the
 * scenario foreign key at the same position in the scenario-context table. Its lookup methods
 * translate that type into Roger, MediaSenseOs or DM categories. The companion's joinTables
 * replaces each missing device object with an empty default, then runs toggleSequenceToPrograms
 * over the static, dynamic and available-optional sequences. Each of those passes builds its own
 * helper table and asks isAutomaticProgram how to classify every entry. Active program and
 * environment from later passes override earlier ones.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.ActiveScenarioContextDeviceObject
import com.galvemex.communicationtypes.generated.ActiveSituation
import com.galvemex.communicationtypes.generated.ActiveSituationDeviceObject
import com.galvemex.communicationtypes.generated.Automat
import com.galvemex.communicationtypes.generated.AutomatType
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.AvailableOptionalScenarioContextsDeviceObject
import com.galvemex.communicationtypes.generated.DmDeviceType
import com.galvemex.communicationtypes.generated.DynamicToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.HdScenarioContext
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituation
import com.galvemex.communicationtypes.generated.HdSituationCluster
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.OptionalScenarioContexts
import com.galvemex.communicationtypes.generated.ProgramInstanceKey
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.StaticToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.StaticToggleSequenceV2DeviceObject
import com.galvemex.communicationtypes.generated.StreamingType
import com.galvemex.communicationtypes.generated.StreamingTypeBox
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.ToggleSequence
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.utilities.Quadruple

class StreamingTypeTable {
    /**
     * Parallel to scenarioKeys: the box at position i holds the streaming type for the scenario
     * key at position i.
     */
    private var streamingTypeBox: Array<StreamingTypeBox> = emptyArray()
    /**
     * Scenario foreign keys taken from the scenario-context table, in table order, so their
     * positions line up with streamingTypeBox.
     */
    private var scenarioKeys: Array<ForeignKey> = emptyArray()

    /**
     * Leaves both arrays empty, so every lookup finds nothing: getStreamingType returns null and
     * the predicates return false.
     */
    constructor()
    /**
     * The two arrays may differ in length; contexts past the end of the streaming table simply
     * have no streaming type.
     */
    constructor(streamingTypeTable: Array<StreamingTypeBox>, hdScenarioContextTable: Array<HdScenarioContext>) {
        streamingTypeBox = streamingTypeTable
        // the streaming type boxes are matched to the scenario contexts by position
        scenarioKeys = hdScenarioContextTable.map { it.scenarioForeignKey }.toTypedArray()
    }

    /**
     * Get the streaming type for a given HdScenarioContext
     */
    fun getStreamingType(hdScenarioContext: HdScenarioContext): StreamingType? {
        // The caller's key is compared against scenario foreign keys, not against positions in the
        // context table.
        val key = hdScenarioContext.scenarioForeignKey
        // indexOf takes the first match. With keys [A, B, A] and boxes [x, y, z], key A yields x
        // and never z.
        val index = scenarioKeys.indexOf(key)
        // -1 means the key is unknown; the size check covers a streaming table shorter than the
        // key list.
        if (index != -1 && index < streamingTypeBox.size) {
            return streamingTypeBox[index].streamingType
        }

        return null
    }

    /**
     * Only the two Roger streaming types map to a RogerType; an unknown context or any other type
     * gives null.
     */
    fun toRogerType(scenarioContextKey: ForeignKey): RogerType? {
        val streamingType = getStreamingType(HdScenarioContext(scenarioContextKey))
        return when (streamingType) {
            null -> null
            StreamingType.DM_ROGER_ADULT -> RogerType.Adult
            StreamingType.DM_ROGER_SCHOOL -> RogerType.School
            else -> null
        }
    }

    /**
     * Uses no table state. Device types outside the four listed map to StreamingType.NONE rather
     * than null.
     */
    fun fromDMDeviceDescriptor(deviceType: DmDeviceType): StreamingType {
        return when (deviceType) {
            DmDeviceType.MEDIA_STREAMER -> StreamingType.DM_MEDIA_STREAMER
            DmDeviceType.ROGER_ADULT -> StreamingType.DM_ROGER_ADULT
            DmDeviceType.ROGER_SCHOOL -> StreamingType.DM_ROGER_SCHOOL
            DmDeviceType.AIR_STREAM_MIC -> StreamingType.DM_AIR_STREAM_MIC
            else -> StreamingType.NONE
        }
    }

    /**
     * BT_A2DP maps to A2dp and DM_MEDIA_STREAMER to Dm30; an unknown context or any other type
     * gives null.
     */
    fun getMediaSenseOsType(scenarioContextKey: ForeignKey): MediaSenseOsType? {
        return when (getStreamingType(HdScenarioContext(scenarioContextKey))) {
            StreamingType.BT_A2DP -> MediaSenseOsType.A2dp
            StreamingType.DM_MEDIA_STREAMER -> MediaSenseOsType.Dm30
            else -> null
        }
    }

    /**
     * False both for an unknown context and for any streaming type other than BT_A2DP.
     */
    fun isA2dpState(scenarioContextKey: ForeignKey): Boolean {
        val streamingTypeWrapper = getStreamingType(HdScenarioContext(scenarioContextKey))
        return if (streamingTypeWrapper==null) {
            false
        }
        else{
            streamingTypeWrapper == StreamingType.BT_A2DP
        }
    }

    /**
     * True for exactly the four DM types that fromDMDeviceDescriptor can produce besides NONE.
     */
    fun isDm30State(scenarioContextKey: ForeignKey): Boolean {
        val streamingTypeWrapper = getStreamingType(HdScenarioContext(scenarioContextKey))
        return if (streamingTypeWrapper==null) {
            false
        }
        else{
            when (streamingTypeWrapper) {
                StreamingType.DM_ROGER_ADULT, StreamingType.DM_ROGER_SCHOOL, StreamingType.DM_MEDIA_STREAMER, StreamingType.DM_AIR_STREAM_MIC -> true
                else -> false
            }
        }
    }

    /**
     * Decides whether an entry is automatic and returns (isAutomatic, programType,
     * mediaSenseOsType, box). A matching Automat record takes precedence over membership in
     * autoScenarioKeys. Example: an automat of type MEDIA_SENSE_OS on a context streaming BT_A2DP
     * yields (true, MediaSenseOs, A2dp, box of BT_A2DP). An automat of another type still yields
     * true but keeps the incoming program type. With no match, the inputs come back unchanged with
     * false.
     */
    fun isAutomaticProgram(
        scenarioContextKey: ForeignKey,
        scenarioKey: ForeignKey,
        autoScenarioKeys: List<ForeignKey>,
        isStaticSequence: Boolean,
        automates: Array<Automat>,
        programTypeIn: ProgramType,
        mediaSenseOsTypeIn: MediaSenseOsType?): Quadruple<Boolean, ProgramType, MediaSenseOsType?, StreamingTypeBox?>
    {
        var programType: ProgramType = programTypeIn
        var mediaSenseOsType: MediaSenseOsType? = mediaSenseOsTypeIn
        val streamingType = getStreamingType(HdScenarioContext(scenarioContextKey))
        // The streaming type is wrapped in a fresh box for the result; the box is null when the
        // context has no entry.
        val streamingTypeBox = if (streamingType != null) StreamingTypeBox(streamingType) else null

        // When several automates share the scenario key, only the first one found is used.
        val automat: Automat? = automates.find {
            it.scenarioForeignKey == scenarioKey
        }
        val isAutoPro = autoScenarioKeys.find { it == scenarioKey } != null

        if (automat != null || isAutoPro) {
            if (automat != null) {
                when (automat.automatType) {
                    AutomatType.MAIN_AUTOMAT -> { programType=ProgramType.Auto }
                    AutomatType.MEDIA_SENSE_OS -> { programType=ProgramType.MediaSenseOs
                        mediaSenseOsType = getMediaSenseOsType(scenarioContextKey)
                    }
                    else -> {}
                }
            }
            else {
                // With no Automat record, the kind of sequence decides the type, and
                // mediaSenseOsType stays as passed in.
                programType = when(isStaticSequence){
                    true -> { ProgramType.Auto }  // static = AutoPro
                    false -> {  ProgramType.MediaSenseOs } // dynamic = MSS
                }
            }

            return Quadruple(true, programType, mediaSenseOsType, streamingTypeBox)
        }

        return Quadruple(false, programType, mediaSenseOsType, streamingTypeBox)
    }

    @Suppress("kotlin:S6611")
    companion object {
        /**
         * Builds the complete ProgramInstanceSet from the device objects. Any of them may be null;
         * it then falls back to an empty array or a wrapper around ForeignKey.undefined, so an
         * entirely empty input yields empty program lists and no active program.
         */
        fun joinTables(
            programInstanceKeyTable: ProgramInstanceKeyTableDeviceObject?,
            hdScenarioContextTable: HdScenarioContextTableDeviceObject?,
            hdSituationTable: HdSituationTableDeviceObject?,
            hdSituationClusterTable: HdSituationClusterTableDeviceObject?,
            activeScenarioContext: ActiveScenarioContextDeviceObject?,
            staticToggleSequenceV2: StaticToggleSequenceV2DeviceObject?,
            dynamicToggleSequenceDo: DynamicToggleSequenceDeviceObject?,
            automatesObject: AutomatesDeviceObject?,
            activeSituationDO: ActiveSituationDeviceObject?,
            availableOptionalScenarioContextsDo: AvailableOptionalScenarioContextsDeviceObject?,
            staticToggleSequenceDo: StaticToggleSequenceDeviceObject?,
            streamingTypeTable: StreamingTypeTableDeviceObject?,
        ): ProgramInstanceSet {
            val hdSituations = hdSituationTable?.content ?: emptyArray()
            val hdSituationClusters = hdSituationClusterTable?.content ?: emptyArray()
            // The V2 static toggle sequence is preferred; the older static object is used only
            // when V2 is absent.
            val staticSequence = staticToggleSequenceV2?.content ?: staticToggleSequenceDo?.content ?: ToggleSequence(emptyArray())
            val activeScenarioContextKey = activeScenarioContext?.content ?: ActiveScenarioContext(ForeignKey.undefined)
            val hdScenarioContexts = hdScenarioContextTable?.content ?: emptyArray()
            val programInstanceKeys = programInstanceKeyTable?.content ?: emptyArray()
            val automates = automatesObject?.content ?: emptyArray()
            val streamingTypeBoxes = streamingTypeTable?.content ?: emptyArray()
            val streamingTypeTableHelper = StreamingTypeTable(streamingTypeBoxes, hdScenarioContexts)
            val activeSituationContext = activeSituationDO?.content ?: ActiveSituation(ForeignKey.undefined)
            val automaticSequence = dynamicToggleSequenceDo?.content ?: ToggleSequence(emptyArray())
            val availableOptionalScenarioContexts = availableOptionalScenarioContextsDo?.content ?: OptionalScenarioContexts(emptyArray())

            // Auto-pro scenario keys are computed once and shared by all three passes.
            val allAutoProHdScenarios = ProgramFactory.getAutoProHdScenarioForeignKeys(hdSituations, hdSituationClusters)

            // Manual pass over the static sequence: isStaticSequence is true, so auto-pro entries
            // without an Automat become Auto.
            val manualPrograms = toggleSequenceToPrograms(
                staticSequence.scenarioContextForeignKeys,
                allAutoProHdScenarios,
                activeScenarioContextKey,
                hdScenarioContexts,
                hdSituationClusters,
                hdSituations,
                programInstanceKeys,
                automates,
                true,
                activeSituationContext,
                streamingTypeBoxes,
            )

            // Active situations come straight from the active scenario context and do not depend
            // on the three passes.
            var activeSituations = ProgramFactory.getActiveSituations(
                activeScenarioContextKey,
                hdScenarioContexts,
                hdSituationClusters,
                hdSituations,
                programInstanceKeys
            )

            // Dynamic sequence pass: with isStaticSequence false, auto-pro entries without an
            // Automat become MediaSenseOs.
            val automaticPrograms = toggleSequenceToPrograms(
                automaticSequence.scenarioContextForeignKeys,
                allAutoProHdScenarios,
                activeScenarioContextKey,
                hdScenarioContexts,
                hdSituationClusters,
                hdSituations,
                programInstanceKeys,
                automates,
                false,
                activeSituationContext,
                streamingTypeBoxes,
            )

            // Optional contexts are treated as static, so their auto-pro entries become Auto.
            val autoProPrograms = toggleSequenceToPrograms(
                availableOptionalScenarioContexts.scenarioContextForeignKeys,
                allAutoProHdScenarios,
                activeScenarioContextKey,
                hdScenarioContexts,
                hdSituationClusters,
                hdSituations,
                programInstanceKeys,
                automates,
                true,
                activeSituationContext,
                streamingTypeBoxes,
            )

            // Precedence is auto-pro over automatic over manual. Example: manual active P1,
            // automatic none, auto-pro P3 gives P3; without P3 it stays P1.
            var activeProgramInstance: ProgramInstance? = if (manualPrograms.activeProgram != null) manualPrograms.activeProgram else null
            var activeScenarioInstance: ProgramInstance? = if (manualPrograms.activeEnvironment != null) manualPrograms.activeEnvironment else null
            activeProgramInstance = if (automaticPrograms.activeProgram != null) automaticPrograms.activeProgram else activeProgramInstance
            activeScenarioInstance = if (automaticPrograms.activeEnvironment != null) automaticPrograms.activeEnvironment else activeScenarioInstance

            activeProgramInstance = if (autoProPrograms.activeProgram != null) autoProPrograms.activeProgram else activeProgramInstance
            activeScenarioInstance = if (autoProPrograms.activeEnvironment != null) autoProPrograms.activeEnvironment else activeScenarioInstance

            // Only the manual and automatic program lists are returned; the auto-pro pass
            // contributes just its active program and environment.
            return ProgramInstanceSet(
                manualPrograms.programs,
                automaticPrograms.programs,
                activeProgramInstance,
                activeSituations,
                activeScenarioInstance,
            )
        }

        /**
         * Each sequence entry is an index into scenarioContexts. The pass builds one
         * ProgramInstance per distinct (type, instance, identifier) and tracks which one is
         * active. It also tracks the active environment among the automatic entries.
         */
        fun toggleSequenceToPrograms(
            toggleSequence: Array<ForeignKey>,
            autoScenarioKeys: List<ForeignKey>,
            activeContext: ActiveScenarioContext,
            scenarioContexts: Array<HdScenarioContext>,
            situationClusters: Array<HdSituationCluster>,
            situations: Array<HdSituation>,
            programInstancesKeys: Array<ProgramInstanceKey>,
            automates: Array<Automat>,
            isStaticSequence: Boolean,
            activeSituation: ActiveSituation,
            streamingTypeBoxes: Array<StreamingTypeBox>
        ): ToggleSequenceToProgramsResult {
            val result: MutableList<ProgramInstance> = mutableListOf()
            var activeProgramInstance: ProgramInstance? = null
            var activeScenarioInstance: ProgramInstance? = null
            val streamingTypeTableHelper = StreamingTypeTable(streamingTypeBoxes, scenarioContexts)

            toggleSequence.forEach { toggleSequenceEntry ->
                if (toggleSequenceEntry == ForeignKey.undefined) return@forEach

                val isActive = activeContext.scenarioContextForeignKey == toggleSequenceEntry
                // The entry value must be a valid index into scenarioContexts, or array access
                // throws.
                val scenarioContextKey = scenarioContexts[toggleSequenceEntry.value].scenarioForeignKey
                val customScenarioContextKeys: List<ForeignKey> = ProgramFactory.getScenarioContextKeys(scenarioContexts, scenarioContextKey)
                val situationClusterKeys: List<ForeignKey> = ProgramFactory.getSituationClusterKeys(situationClusters, scenarioContextKey)
                val situationKeys: List<ForeignKey> = ProgramFactory.getSituationKeys(situations, situationClusterKeys)

                // An entry with no situations is skipped; the rest of the sequence is still read.
                if (situationKeys.isEmpty() || situationClusterKeys.isEmpty()) {
                    return@forEach
                }

                // The first situation key selects the program-instance row, which supplies the
                // instance number and the device's program type.
                val instanceNr = programInstancesKeys[situationKeys[0].value].instanceNr
                val programInstanceKey = programInstancesKeys[situationKeys[0].value]

                // scenarioContextKey receives the sequence entry itself, while scenarioKey
                // receives the scenario foreign key resolved from it.
                val (automaticProgram, programType, mediaSenseOsType, streamingTypeBox) = streamingTypeTableHelper.isAutomaticProgram(
                    scenarioContextKey = toggleSequenceEntry,
                    scenarioKey = scenarioContextKey,
                    autoScenarioKeys = autoScenarioKeys,
                    isStaticSequence = isStaticSequence,
                    automates = automates,
                    programTypeIn = ProgramType.fromInt(programInstanceKey.programType.value),
                    mediaSenseOsTypeIn = null,
                )

                var environments: List<ProgramInstance>? = null
                var rogerType: RogerType? = null
                // Automatic entries get environments; manual entries get at most a Roger type, and
                // only when their type is RogerDm.
                when (automaticProgram)
                {
                    true -> { //auto or mss
                        // The environment key name is generated with a null Roger type, unlike the
                        // instance's own name below.
                        environments = ProgramFactory.getEnvironments(
                            toggleSequenceEntry, scenarioContextKey, situationKeys, programInstancesKeys,
                            mediaSenseOsType, false,
                            CustomKeyNameGenerator.getKeyName(
                                programType, instanceNr, toggleSequenceEntry, mediaSenseOsType, null, streamingTypeTableHelper,
                            ),
                        )

                        // An automatic entry sets the active environment only when one of its
                        // environments matches the active situation; otherwise the earlier one
                        // is kept.
                        if (environments.isNotEmpty()) {
                            activeScenarioInstance = ProgramFactory.getActiveEnvironment(
                                environments,
                                activeSituation,
                            ) ?: activeScenarioInstance
                        }
                    }
                    false -> { //manual
                        if (programType == ProgramType.RogerDm) {
                            rogerType = streamingTypeTableHelper.toRogerType(toggleSequenceEntry)
                        }
                    }
                }

                // A repeated entry with the same type, instance and identifier is dropped, so the
                // first occurrence wins.
                val currentProgram = result.find { it.programType == programType && it.instance == instanceNr && it.identifier == toggleSequenceEntry }

                //create new program instance if current program is non-existent, add it to the result
                if (currentProgram == null) {
                    val newInstance = ProgramInstance(
                        programType,
                        toggleSequenceEntry,
                        instanceNr,
                        (isStaticSequence && programType == ProgramType.Auto),
                        CustomKeyNameGenerator.getKeyName(
                            programType, instanceNr, toggleSequenceEntry, mediaSenseOsType, rogerType, streamingTypeTableHelper,
                        ),
                        mediaSenseOsType,
                        rogerType,
                        environments,
                        situationKeys,
                        customScenarioContextKeys,
                        scenarioContextKey,
                        null,
                        streamingTypeBox?.streamingType,
                    )
                    result.add(newInstance)

                    // The active program is the newly created instance whose entry equals the
                    // active scenario context key.
                    if (isActive) activeProgramInstance = newInstance
                }
            }
            // Either active value may be null when no entry matched.
            return ToggleSequenceToProgramsResult(result, activeProgramInstance, activeScenarioInstance)
        }
    }

    /**
     * Returns the internal array itself, so changing its elements changes later lookups.
     */
    fun getScenarioContextKeys(): Array<ForeignKey> {
        return scenarioKeys
    }
}
