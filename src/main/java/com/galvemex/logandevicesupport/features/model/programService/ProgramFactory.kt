/*
 * Builds the program lists shown for a hearing device by joining device tables: scenario contexts,
 * situation clusters, situations and program instance keys, linked by foreign keys that are used
 * directly as array indexes. Both joinTables overloads replace each absent device object with an
 * empty array or an undefined key, then pass one or more toggle sequences of scenario context keys
 * to a builder. The builder resolves each key through the lookup helpers, the automation check and
 * CustomKeyNameGenerator into a ProgramInstance. A key is not range-checked before it is used as
 * an index, so the tables must agree with one another. Every function sits in the companion object
 * and keeps no state between calls.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.A2dpServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.ActiveScenarioContextDeviceObject
import com.galvemex.communicationtypes.generated.ActiveSituation
import com.galvemex.communicationtypes.generated.ActiveSituationDeviceObject
import com.galvemex.communicationtypes.generated.Automat
import com.galvemex.communicationtypes.generated.AutomatType
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.AvailableOptionalScenarioContextsDeviceObject
import com.galvemex.communicationtypes.generated.Dm30ServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DmDeviceDescriptor
import com.galvemex.communicationtypes.generated.DmDeviceTableDeviceObject
import com.galvemex.communicationtypes.generated.DmDeviceType
import com.galvemex.communicationtypes.generated.DmServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DynamicServiceStateDescriptor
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
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.ToggleSequence
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.utilities.Quadruple

/**
 * Has no instance state. Callers use the companion functions, as in
 * ProgramFactory.joinTables(...).
 */
internal class ProgramFactory {
    companion object {
        /// Classic hearing aid program member function, without automat support
        fun joinTables(programInstanceKeyTable: ProgramInstanceKeyTableDeviceObject?,
                       hdScenarioContextTable: HdScenarioContextTableDeviceObject?,
                       hdSituationTable: HdSituationTableDeviceObject?,
                       hdSituationClusterTable: HdSituationClusterTableDeviceObject?,
                       availablePrograms: AvailableOptionalScenarioContextsDeviceObject?,
                       streamingTypeTable: StreamingTypeTableDeviceObject?): ProgramInstanceSet {
            // If a streaming type table is present, its boxes go to
            // StreamingTypeTable.toggleSequenceToPrograms. If not, the local builder runs with
            // empty automat, A2DP, DM30 and DM tables and with no auto scenario keys. In that
            // branch isAutomaticProgram never reports an automatic program, so each program keeps
            // the type read from its first situation's program instance key. The available
            // optional scenario contexts serve as the only sequence, and they are treated as
            // static.
            val programs = streamingTypeTable?.let {
                StreamingTypeTable.toggleSequenceToPrograms(
                    toggleSequence = (availablePrograms?.content?.scenarioContextForeignKeys ?: emptyArray()),
                    autoScenarioKeys = emptyList(),
                    activeContext = ActiveScenarioContext(ForeignKey.undefined),
                    scenarioContexts = (hdScenarioContextTable?.content ?: emptyArray()),
                    situationClusters = (hdSituationClusterTable?.content ?: emptyArray()),
                    situations = (hdSituationTable?.content ?: emptyArray()),
                    programInstancesKeys = (programInstanceKeyTable?.content ?: emptyArray()),
                    automates = emptyArray(),
                    isStaticSequence = true,
                    activeSituation = ActiveSituation(ForeignKey.undefined),
                    streamingTypeBoxes = it.content
                )
            } ?: toggleSequenceToPrograms(
                toggleSequence = (availablePrograms?.content?.scenarioContextForeignKeys ?: emptyArray()),
                autoScenarioKeys = emptyList(),
                activeContext = ActiveScenarioContext(ForeignKey.undefined),
                scenarioContexts = (hdScenarioContextTable?.content ?: emptyArray()),
                situationClusters = (hdSituationClusterTable?.content ?: emptyArray()),
                situations = (hdSituationTable?.content ?: emptyArray()),
                programInstancesKeys = (programInstanceKeyTable?.content ?: emptyArray()),
                automates = emptyArray(),
                a2dpStates = emptyArray(),
                dm30States = emptyArray(),
                dmDevices = emptyArray(),
                dmStates = emptyArray(),
                isStaticSequence = true,
                activeSituation = ActiveSituation(ForeignKey.undefined)
            )
            // Only the static list is filled. The active program, active environment and active
            // situations are left empty, whatever the builder reported.
            return ProgramInstanceSet(staticPrograms = programs.programs, dynamicPrograms = emptyList(), activeProgram = null, activeSituations = emptyMap(), activeEnvironment = null)
        }

        /// Classic hearing aid program member function
        fun joinTables(programInstanceKeyTable: ProgramInstanceKeyTableDeviceObject?,
                       hdScenarioContextTable: HdScenarioContextTableDeviceObject?,
                       hdSituationTable: HdSituationTableDeviceObject?,
                       hdSituationClusterTable: HdSituationClusterTableDeviceObject?,
                       activeScenarioContext: ActiveScenarioContextDeviceObject?,
                       staticToggleSequenceV2: StaticToggleSequenceV2DeviceObject?,
                       dynamicToggleSequenceDo: DynamicToggleSequenceDeviceObject?,
                       automatesObject: AutomatesDeviceObject?,
                       a2dpServiceStateTable: A2dpServiceStateTableDeviceObject?,
                       dmDeviceTable: DmDeviceTableDeviceObject?,
                       dmServiceStateTable: DmServiceStateTableDeviceObject?,
                       activeSituationDO: ActiveSituationDeviceObject?,
                       availableOptionalScenarioContextsDo: AvailableOptionalScenarioContextsDeviceObject?,
                       staticToggleSequenceDo: StaticToggleSequenceDeviceObject?,
                       dm30ServiceStateTable: Dm30ServiceStateTableDeviceObject?): ProgramInstanceSet {

            val situations = hdSituationTable?.content ?: emptyArray()
            val situationClusters = hdSituationClusterTable?.content ?: emptyArray()

            // The V2 static sequence wins over the older static sequence object. If neither is
            // present, the empty sequence yields no static programs.
            val staticToggleSequence = staticToggleSequenceV2?.content
                ?: staticToggleSequenceDo?.content
                ?: ToggleSequence(emptyArray())

            // An undefined active context means no sequence entry can match it. In that case
            // getActiveSituations returns an empty map.
            val activeScenarioContext = activeScenarioContext?.content
                ?: ActiveScenarioContext(ForeignKey.undefined)
            val scenarioContexts = hdScenarioContextTable?.content ?: emptyArray()
            val programInstancesKeys = programInstanceKeyTable?.content ?: emptyArray()
            val automates = automatesObject?.content ?: emptyArray()
            val a2dpStates = a2dpServiceStateTable?.content ?: emptyArray()
            val dm30States = dm30ServiceStateTable?.content ?: emptyArray()
            val dmDevices = dmDeviceTable?.content ?: emptyArray()
            val dmStates = dmServiceStateTable?.content ?: emptyArray()
            val activeSituation = activeSituationDO?.content
                ?: ActiveSituation(ForeignKey.undefined)
            val dynamicToggleSequence = dynamicToggleSequenceDo?.content
                ?: ToggleSequence(emptyArray())
            val optionalScenarioContexts = availableOptionalScenarioContextsDo?.content
                ?: OptionalScenarioContexts(emptyArray())

            // Computed once and shared by all three builder calls. A scenario that owns more than
            // one situation therefore counts as automatic in the static, dynamic and optional
            // lists alike.
            val autoProHdScenarioForeignKeys =
                getAutoProHdScenarioForeignKeys(situations, situationClusters)
            // Inline static toggle sequence
            val allPrograms = toggleSequenceToPrograms(
                toggleSequence = staticToggleSequence.scenarioContextForeignKeys,
                autoScenarioKeys = autoProHdScenarioForeignKeys,
                activeContext = activeScenarioContext,
                scenarioContexts = scenarioContexts,
                situationClusters = situationClusters,
                situations = situations,
                programInstancesKeys = programInstancesKeys,
                automates = automates,
                a2dpStates = a2dpStates,
                dm30States = dm30States,
                dmDevices = dmDevices,
                dmStates = dmStates,
                isStaticSequence = true,
                activeSituation = activeSituation
            )

            // Built separately from the program lists. It maps every situation of the active
            // scenario to its program type value.
            val activeSituations = getActiveSituations(
                activeScenarioContext,
                scenarioContexts,
                situationClusters,
                situations,
                programInstancesKeys
            )

            // Inline - dynamic toggling sequence
            val scProgramList = toggleSequenceToPrograms(
                toggleSequence = dynamicToggleSequence.scenarioContextForeignKeys,
                autoScenarioKeys = autoProHdScenarioForeignKeys,
                activeContext = activeScenarioContext,
                scenarioContexts = scenarioContexts,
                situationClusters = situationClusters,
                situations = situations,
                programInstancesKeys = programInstancesKeys,
                automates = automates,
                a2dpStates = a2dpStates,
                dm30States = dm30States,
                dmDevices = dmDevices,
                dmStates = dmStates,
                isStaticSequence = false,
                activeSituation = activeSituation
            )


            // Inline - optional programs toggling sequence
            val optProgramList = toggleSequenceToPrograms(
                toggleSequence = optionalScenarioContexts.scenarioContextForeignKeys,
                autoScenarioKeys = autoProHdScenarioForeignKeys,
                activeContext = activeScenarioContext,
                scenarioContexts = scenarioContexts,
                situationClusters = situationClusters,
                situations = situations,
                programInstancesKeys = programInstancesKeys,
                automates = automates,
                a2dpStates = a2dpStates,
                dm30States = dm30States,
                dmDevices = dmDevices,
                dmStates = dmStates,
                isStaticSequence = true,
                activeSituation = activeSituation
            )

            // The dynamic list was built with isStaticSequence false, so none of its programs is
            // manual, and a multi-situation scenario without an Automat entry becomes MediaSenseOs
            // in it. The active program and environment are chosen in the order optional, then
            // dynamic, then static. Example: the active context key appears in both the static and
            // dynamic sequences and not in the optional one, so activeProgram is the dynamic
            // instance.
            return ProgramInstanceSet(
                staticPrograms = allPrograms.programs,
                dynamicPrograms = scProgramList.programs,
                activeProgram = optProgramList.activeProgram
                    ?: scProgramList.activeProgram
                    ?: allPrograms.activeProgram,
                activeSituations = activeSituations,
                activeEnvironment = optProgramList.activeEnvironment
                    ?: scProgramList.activeEnvironment
                    ?: allPrograms.activeEnvironment
            )
        }

        /// Get the situations of the active scenario and return map of situation index and program type
        @Suppress("NestedBlockDepth")
        internal fun getActiveSituations(activeScenarioContext: ActiveScenarioContext,
                                         scenarioContexts: Array<HdScenarioContext>,
                                         situationClusters: Array<HdSituationCluster>,
                                         situations: Array<HdSituation>,
                                         programInstancesKeys: Array<ProgramInstanceKey>): Map<UByte, UByte> {
            // Keys are situation table indexes and values are program type values. Both are
            // converted with toUByte, which keeps only the low eight bits.
            val activeSituations = mutableMapOf<UByte, UByte>()
            val activeHdScenarioForeignKey = activeScenarioContext.scenarioContextForeignKey
            // With no active context there is nothing to look up, so the result is empty.
            if (activeHdScenarioForeignKey == ForeignKey.undefined) {
                return mapOf()
            }

            // The active context key indexes scenarioContexts directly. Its scenarioForeignKey
            // names the scenario whose clusters are collected next.
            val activeHdScenario = scenarioContexts[activeHdScenarioForeignKey.value]
            val scenarioForeignKey = activeHdScenario.scenarioForeignKey

            // Holds the indexes of every cluster that belongs to the active scenario. A scenario
            // may own several clusters.
            val activeHdScenarioSituationClusterIndexes = mutableListOf<Number>()
            situationClusters.forEachIndexed { index, situationCluster ->
                if (situationCluster.scenarioForeignKey == scenarioForeignKey) {
                    activeHdScenarioSituationClusterIndexes.add(index)
                }
            }
            // A scenario with no cluster has no situations, so the result is empty.
            if (activeHdScenarioSituationClusterIndexes.isEmpty()) {
                return mapOf()
            }

            // Each situation whose cluster index is among those collected is added. Its program
            // type is read from programInstancesKeys at the same index as the situation, so the
            // two tables are treated as parallel. Example: clusters 2 and 3 belong to the
            // scenario, and situations 5 and 6 point at cluster 3. The map becomes {5 → type of
            // key 5, 6 → type of key 6}.
            situations.forEachIndexed { situationIndex, situation ->
                activeHdScenarioSituationClusterIndexes.forEach { index ->
                    if (situation.situationClusterForeignKey.value == index.toInt()) {
                        activeSituations[situationIndex.toUByte()] =
                            programInstancesKeys[situationIndex].programType.value.toUByte()
                    }
                }
            }

            return activeSituations
        }

        /**
         * Turns one toggle sequence of scenario context keys into ProgramInstances in sequence
         * order. It also reports the instance that matches the active context and the environment
         * that matches the active situation. Undefined keys are skipped. A context whose scenario
         * has no cluster, or no situation, produces nothing. isStaticSequence decides whether
         * programs can be manual, and whether an automatic scenario without an Automat entry
         * becomes Auto or MediaSenseOs.
         */
        @Suppress("LongParameterList", "LongMethod", "NestedBlockDepth")
        private fun toggleSequenceToPrograms(toggleSequence: Array<ForeignKey>,
                                             autoScenarioKeys: List<ForeignKey>,
                                             activeContext: ActiveScenarioContext,
                                             scenarioContexts: Array<HdScenarioContext>,
                                             situationClusters: Array<HdSituationCluster>,
                                             situations: Array<HdSituation>,
                                             programInstancesKeys: Array<ProgramInstanceKey>,
                                             automates: Array<Automat>,
                                             a2dpStates: Array<DynamicServiceStateDescriptor>,
                                             dm30States: Array<DynamicServiceStateDescriptor>,
                                             dmDevices: Array<DmDeviceDescriptor>,
                                             dmStates: Array<DynamicServiceStateDescriptor>,
                                             isStaticSequence: Boolean,
                                             activeSituation: ActiveSituation
        ): ToggleSequenceToProgramsResult {
            // Initialisation
            val programs: MutableList<ProgramInstance> = mutableListOf()
            // Set only when a program is newly added for a key equal to the active context key.
            var activeProgram: ProgramInstance? = null
            // Carried across the whole loop. A later automated program whose environment matches
            // the active situation replaces an earlier match.
            var activeEnvironment: ProgramInstance? = null

            // Iterate over the given toggling list of scenarios
            toggleSequence.forEach { sequenceIndex ->
                if (!sequenceIndex.isUndefined) {
                    // Compares the whole foreign key, so only the exact active scenario context is
                    // marked active, not its sibling contexts of the same scenario.
                    val isActive = activeContext.scenarioContextForeignKey == sequenceIndex
                    // The sequence entry indexes scenarioContexts directly. The scenario it
                    // belongs to drives all the lookups below.
                    val scenario = scenarioContexts[sequenceIndex.value]
                    val scenarioForeignKey = scenario.scenarioForeignKey

                    // Get the list of hdScenarioContext sequences belonging to current scenario
                    val scenarioContextKeys = getScenarioContextKeys(scenarioContexts, scenarioForeignKey)
                    // Get the list of situationCluster sequences belonging to current scenario
                    val situationClusterKeys = getSituationClusterKeys(situationClusters, scenarioForeignKey)
                    // Get the list of situations sequences belonging to current scenario
                    val situationKeys = getSituationKeys(situations, situationClusterKeys)

                    // avoid processing invalid data: no situation cluster or situation
                    if (situationClusterKeys.isEmpty() || situationKeys.isEmpty()) return@forEach

                    // The first situation of the scenario, in situation table order, supplies the
                    // instance number and program type for the whole program. Situation indexes
                    // also index programInstancesKeys. Example: situationKeys [4, 7] means the
                    // data is read from program instance key 4.
                    val ind = situationKeys[0]
                    val instanceNumber = programInstancesKeys[ind.value].instanceNr
                    val programType = ProgramType.fromInt(programInstancesKeys[ind.value].programType.value)

                    // Returns whether the scenario is automated, the program type to use, an
                    // optional MediaSenseOS type and, for MEDIA_SENSE_OS automats, the matching DM
                    // device descriptor.
                    val (isAutomated, overridenProgramType, mediaOsType, _dmDeviceDescriptor) =
                        isAutomaticProgram(
                            scenarioContextKey = sequenceIndex,
                            scenarioKey = scenarioForeignKey,
                            autoScenarioKeys = autoScenarioKeys,
                            isStaticSequence = isStaticSequence,
                            automates = automates,
                            a2dpStates = a2dpStates,
                            dm30States = dm30States,
                            dmDevices = dmDevices,
                            dmStates = dmStates,
                            programTypeIn = programType,
                            mediaSenseOsTypeIn = null
                        )

                    // Exactly one of environments and rogerType can be set. Automated programs get
                    // environments and never a Roger type. Manual ones get at most a Roger type.
                    val environments: List<ProgramInstance>?
                    val rogerType: RogerType?

                    if (isAutomated) {
                        // A key name built without a Roger type. All environments of this program
                        // share it.
                        val keyNamePrefix = CustomKeyNameGenerator.getKeyName(
                            programType = overridenProgramType,
                            instance = instanceNumber,
                            identifier = sequenceIndex,
                            mediaSenseOsType = mediaOsType,
                            rogerType = null,
                            a2dpStates = a2dpStates,
                            dmStates = dmStates,
                            dm30States = dm30States
                        )

                        // One environment per situation of the scenario. Environments are never
                        // marked manual, even inside a static sequence.
                        environments = getEnvironments(
                            keyName = keyNamePrefix,
                            scenarioContextKey = sequenceIndex,
                            scenarioKey = scenarioForeignKey,
                            situationKeys = situationKeys,
                            programInstancesKeys = programInstancesKeys,
                            mediaSenseOsType = mediaOsType,
                            isManualProgram = false
                        )
                        // An automated program sets the active environment only when one of its
                        // environments matches the active situation; otherwise the earlier one
                        // is kept.
                        if (!environments.isNullOrEmpty()) {
                            // getActiveEnvironment returns null when the active situation is
                            // undefined or belongs to another scenario. The elvis operator then
                            // keeps the value found for an earlier program.
                            activeEnvironment = getActiveEnvironment(environments, activeSituation) ?: activeEnvironment
                        }
                        rogerType = null
                    } else {
                        environments = null
                        // Only a RogerDm type needs the DM tables. toRogerType throws if the
                        // context has no DM state, or if the paired device is neither an adult nor
                        // a school Roger device.
                        rogerType =
                            if (overridenProgramType == ProgramType.RogerDm) {
                                toRogerType(dmStates, dmDevices, sequenceIndex)
                            } else null
                    }



                    // The identifier is the sequence key itself, so this match only catches a key
                    // that repeats within the same sequence. Example: the sequence [3, 5, 3]
                    // yields two programs, and the second 3 is dropped.
                    val matchedInstance = programs.firstOrNull {
                        it.programType == overridenProgramType && it.instance == instanceNumber && it.identifier == sequenceIndex
                    }

                    if (matchedInstance == null) {
                        // Unlike keyNamePrefix, this name includes the Roger type, so Roger
                        // programs get a name that reflects their device kind.
                        val keyName = CustomKeyNameGenerator.getKeyName(
                            programType = overridenProgramType,
                            instance = instanceNumber,
                            identifier = sequenceIndex,
                            mediaSenseOsType = mediaOsType,
                            rogerType = rogerType,
                            a2dpStates = a2dpStates,
                            dmStates = dmStates,
                            dm30States = dm30States
                        )

                        // A program is manual only when it comes from a static sequence and is not
                        // Auto. A MediaSenseOs program reached through a MEDIA_SENSE_OS automat in
                        // a static sequence therefore counts as manual.
                        programs.add(
                            ProgramInstance(
                                programType = overridenProgramType,
                                identifier = sequenceIndex,
                                instance = instanceNumber,
                                isManualProgram = isStaticSequence && overridenProgramType != ProgramType.Auto,
                                rogerType = rogerType,
                                environments = environments,
                                situationKeys = situationKeys,
                                keyName = keyName,
                                scenarioContextKeys = scenarioContextKeys,
                                mediaSenseOsType = mediaOsType,
                                scenarioKey = scenarioForeignKey,
                                dmDevice = _dmDeviceDescriptor
                            )
                        )
                        // Points at the instance just added. A repeated active key is skipped
                        // above and leaves the first assignment in place.
                        if (isActive) activeProgram = programs.last()
                    }
                }
            }

            // The programs list is returned as built, in sequence order with duplicates removed.
            // The active values may be null.
            return ToggleSequenceToProgramsResult(
                programs = programs,
                activeProgram = activeProgram,
                activeEnvironment = activeEnvironment
            )
        }

        /**
         * Finds the first DM service state whose scenario context key matches. Its position then
         * indexes dmDeviceDescriptors, so the state and device tables must be parallel.
         * ROGER_ADULT maps to Adult and ROGER_SCHOOL to School. Any other device type, or no
         * matching state, throws a plain Exception.
         */
        private fun toRogerType(dmServiceStates: Array<DynamicServiceStateDescriptor>,
                                dmDeviceDescriptors: Array<DmDeviceDescriptor>,
                                scenarioContextKey: ForeignKey): RogerType = dmServiceStates
            .withIndex()
            .find { indexedValue -> indexedValue.value.scenarioContextForeignKey == scenarioContextKey }
            ?.let {
                // The device type decides the Roger variant. The state entry only provides the
                // index.
                when (dmDeviceDescriptors[it.index].deviceType) {
                    DmDeviceType.ROGER_ADULT -> RogerType.Adult
                    DmDeviceType.ROGER_SCHOOL -> RogerType.School
                    else ->
                        // Invalid path
                        throw (Exception("Invalid DmDeviceType for Roger program"))
                }
            } ?: throw (Exception("ScenarioContextKey is not found in DmServiceStateTable"))

        /**
         * Matches environments as built by getEnvironments, each of which carries exactly one
         * situation key. The first environment whose key equals the active situation wins.
         */
        internal fun getActiveEnvironment(environments: List<ProgramInstance>, activeSituation: ActiveSituation): ProgramInstance? {
            val situationKey = activeSituation.situationForeignKey
            // An undefined active situation can match no environment.
            if (situationKey.isUndefined) return null
            return environments.firstOrNull { environment -> environment.situationKeys?.get(0) == situationKey }
        }

        /**
         * Creates one ProgramInstance per situation key. Each one takes its type and instance
         * number from programInstancesKeys at that situation's index, uses the parent scenario
         * context as identifier, and shares keyName. Example: situationKeys [4, 7] yields two
         * environments, with situationKeys [4] and [7] and types from program instance keys 4 and
         * 7.
         */
        internal fun getEnvironments(scenarioContextKey: ForeignKey,
                                     scenarioKey: ForeignKey,
                                     situationKeys: List<ForeignKey>,
                                     programInstancesKeys: Array<ProgramInstanceKey>,
                                     mediaSenseOsType: MediaSenseOsType?,
                                     isManualProgram: Boolean,
                                     keyName: String): List<ProgramInstance> {
            val environments = mutableListOf<ProgramInstance>()
            // Every environment refers only to the one scenario context being expanded, not to
            // sibling contexts of the same scenario.
            val scenarioContextKeys = listOf(scenarioContextKey)

            for (situationKey in situationKeys) {
                val situations = listOf(situationKey)
                // The situation index also indexes the program instance key table, the same
                // parallel layout used in toggleSequenceToPrograms.
                val type = ProgramType.fromInt(programInstancesKeys[situationKey.value].programType.value)
                val instanceNumber = programInstancesKeys[situationKey.value].instanceNr
                val situationEnvironment = ProgramInstance(
                    programType = type,
                    identifier = scenarioContextKey,
                    instance = instanceNumber,
                    isManualProgram = isManualProgram,
                    keyName = keyName,
                    mediaSenseOsType = mediaSenseOsType,
                    rogerType = null,
                    environments = null,
                    situationKeys = situations,
                    scenarioContextKeys = scenarioContextKeys,
                    scenarioKey = scenarioKey
                )
                environments.add(situationEnvironment)
            }
            return environments
        }

        /**
         * Decides automation per scenario, not per scenario context. A scenario is automated if it
         * has an Automat entry or appears in autoScenarioKeys, meaning it owns more than one
         * situation. The automat type, or the sequence kind when there is no automat, then picks
         * the program type. The only caller passes null for mediaSenseOsTypeIn, so a media type
         * comes only from the MEDIA_SENSE_OS branch.
         */
        private fun isAutomaticProgram(scenarioContextKey: ForeignKey,
                                       scenarioKey: ForeignKey,
                                       autoScenarioKeys: List<ForeignKey>,
                                       isStaticSequence: Boolean,
                                       automates: Array<Automat>,
                                       a2dpStates: Array<DynamicServiceStateDescriptor>,
                                       dm30States: Array<DynamicServiceStateDescriptor>,
                                       dmDevices: Array<DmDeviceDescriptor>,
                                       dmStates: Array<DynamicServiceStateDescriptor>,
                                       programTypeIn: ProgramType,
                                       mediaSenseOsTypeIn: MediaSenseOsType?): Quadruple<Boolean, ProgramType, MediaSenseOsType?, DmDeviceDescriptor?> {
            // Only the first Automat whose scenario matches is considered.
            val automat = automates.firstOrNull {
                it.scenarioForeignKey == scenarioKey
            }

            val autoProKey = autoScenarioKeys.firstOrNull { it == scenarioKey }

            // Either source is enough. An Automat entry also makes a single-situation scenario
            // automatic.
            val isAutomated = autoProKey != null || automat != null

            val programType: ProgramType
            val mediaSenseOsType: MediaSenseOsType?
            var dmDeviceDescriptor: DmDeviceDescriptor? = null

            // Not automated: the type read from the program instance key is returned unchanged.
            if (!isAutomated) {
                // No automat entry found
                programType = programTypeIn
                mediaSenseOsType = mediaSenseOsTypeIn
            } else if (automat == null) {
                // Scenario with multiple situations, no key in AutomatesDO
                if (isStaticSequence) {
                    // Automatic by situation count alone: a static sequence turns it into Auto.
                    programType = ProgramType.Auto
                    mediaSenseOsType = mediaSenseOsTypeIn
                } else {
                    // The same scenario in a dynamic sequence becomes MediaSenseOs, with no media
                    // type or DM device resolved.
                    programType = ProgramType.MediaSenseOs
                    mediaSenseOsType = mediaSenseOsTypeIn
                }
            } else {
                // Automat types other than MAIN_AUTOMAT and MEDIA_SENSE_OS keep the given program type
                when (automat.automatType) {
                    // A main automat always yields Auto, whatever the sequence kind.
                    AutomatType.MAIN_AUTOMAT -> {
                        programType = ProgramType.Auto
                        mediaSenseOsType = mediaSenseOsTypeIn
                    }
                    AutomatType.MEDIA_SENSE_OS -> {
                        programType = ProgramType.MediaSenseOs
                        // The media type and DM device are looked up by the scenario context key,
                        // so two contexts of the same scenario can differ here.
                        mediaSenseOsType = getMediaSenseOsType(
                            scenarioContextKey = scenarioContextKey,
                            a2dpStates = a2dpStates,
                            dm30States = dm30States,
                            dmDevices = dmDevices,
                            dmStates = dmStates
                        )

                        // Stays null when no DM state matches this context or the DM device table
                        // is empty.
                        dmDeviceDescriptor = getDmDevice(scenarioContextKey, dmDevices, dmStates)
                    }
                    else -> {
                        programType = programTypeIn
                        mediaSenseOsType = mediaSenseOsTypeIn
                    }
                }
            }
            // Only the MEDIA_SENSE_OS branch can set the DM device descriptor.
            return Quadruple(isAutomated, programType, mediaSenseOsType, dmDeviceDescriptor)
        }


        /**
         * Checks in a fixed order: A2DP state table, then DM30 state table, then the DM device
         * table. Example: a context key listed in both the A2DP and DM30 tables gives A2dp.
         */
        private fun getMediaSenseOsType(scenarioContextKey: ForeignKey,
                                        a2dpStates: Array<DynamicServiceStateDescriptor>,
                                        dm30States: Array<DynamicServiceStateDescriptor>,
                                        dmDevices: Array<DmDeviceDescriptor>,
                                        dmStates: Array<DynamicServiceStateDescriptor>): MediaSenseOsType? {
            return when {
                // Membership alone decides the type. The matching A2DP entry's content is not
                // read.
                isA2dpState(scenarioContextKey, a2dpStates) -> MediaSenseOsType.A2dp
                isDm30State(scenarioContextKey, dm30States) -> MediaSenseOsType.Dm30
                else -> getDmMediaSenseOsType(scenarioContextKey, dmDevices, dmStates)
            }
        }

        /**
         * Pairs the first DM service state for the context with the device at the same index. It
         * returns null when the device table is empty or when no state matches.
         */
        private fun getDmDevice(scenarioContextKey: ForeignKey,
                                dmDevices: Array<DmDeviceDescriptor>,
                                dmStates: Array<DynamicServiceStateDescriptor>): DmDeviceDescriptor? {
            if (dmDevices.isEmpty()) return null

            return dmStates.withIndex()
                .find { indexedValue ->
                    indexedValue.value.scenarioContextForeignKey == scenarioContextKey
                }?.let {
                    dmDevices[it.index]
                }
        }

        /**
         * Uses the same parallel lookup as getDmDevice, then converts the device type. It returns
         * null when nothing matches. It throws through toMediaSenseOsType if the paired device is
         * not a media streamer.
         */
        private fun getDmMediaSenseOsType(scenarioContextKey: ForeignKey,
                                          dmDevices: Array<DmDeviceDescriptor>,
                                          dmStates: Array<DynamicServiceStateDescriptor>): MediaSenseOsType? {
            if (dmDevices.isEmpty()) return null

            return dmStates.withIndex()
                .find { indexedValue ->
                    indexedValue.value.scenarioContextForeignKey == scenarioContextKey
                }?.let {
                    val dmDevice = dmDevices[it.index]
                    toMediaSenseOsType(dmDevice.deviceType)
                }
        }

        /**
         * Only MEDIA_STREAMER maps to a MediaSenseOS type, which is Dm30. Every other device type
         * throws a plain Exception.
         */
        private fun toMediaSenseOsType(deviceType: DmDeviceType): MediaSenseOsType {
            val mediaSenseOsType = when (deviceType) {
                DmDeviceType.MEDIA_STREAMER -> {
                    MediaSenseOsType.Dm30
                }
                else ->
                    // Invalid path
                    throw (Exception("Invalid DmDeviceType for MediaSenseOS program"))
            }
            return mediaSenseOsType

        }

        /**
         * True if any DM30 state refers to the given scenario context key.
         */
        private fun isDm30State(scenarioContextKey: ForeignKey,
                                dm30States: Array<DynamicServiceStateDescriptor>): Boolean = dm30States
            .firstOrNull { state -> state.scenarioContextForeignKey == scenarioContextKey } != null

        /**
         * True if any A2DP state refers to the given scenario context key.
         */
        private fun isA2dpState(scenarioContextKey: ForeignKey,
                                a2dpStates: Array<DynamicServiceStateDescriptor>): Boolean = a2dpStates
            .firstOrNull { state -> state.scenarioContextForeignKey == scenarioContextKey } != null


        /**
         * Returns the indexes of all situations whose cluster key appears in situationClusterKeys,
         * in situation table order. Example: clusters [2, 3], with situations 0→1, 1→2, 2→3, give
         * [1, 2]. An empty cluster list gives an empty result.
         */
        internal fun getSituationKeys(situations: Array<HdSituation>, situationClusterKeys: List<ForeignKey>): List<ForeignKey> {
            val situationKeys: MutableList<ForeignKey> = mutableListOf()
            for (region in situations.withIndex()) {
                val situationCluster = region.value.situationClusterForeignKey
                // run adds the index at most once per situation, however many cluster keys are
                // compared.
                situationClusterKeys.firstOrNull { it == situationCluster }?.run {
                    situationKeys.add(ForeignKey(region.index))
                }
            }
            return situationKeys
        }

        /**
         * Returns the indexes of all clusters owned by the scenario, in table order. The result is
         * empty when none match.
         */
        internal fun getSituationClusterKeys(situationClusters: Array<HdSituationCluster>, scenarioKey: ForeignKey): List<ForeignKey> {
            val situationClusterKeys: MutableList<ForeignKey> = mutableListOf()
            for (scenarioCluster in situationClusters.withIndex()) {
                if (scenarioCluster.value.scenarioForeignKey == scenarioKey) {
                    val clusterKey = ForeignKey(scenarioCluster.index)
                    situationClusterKeys.add(clusterKey)
                }
            }
            return situationClusterKeys
        }

        /**
         * Returns every scenario context that shares the scenario, including the one being
         * expanded from the sequence. This is why one program can list several contexts.
         */
        internal fun getScenarioContextKeys(scenarioContexts: Array<HdScenarioContext>, scenarioKey: ForeignKey): List<ForeignKey> {
            val scenarioContextKeys = mutableListOf<ForeignKey>()
            for (region in scenarioContexts.withIndex()) {
                if (region.value.scenarioForeignKey == scenarioKey) {
                    scenarioContextKeys.add(ForeignKey(region.index))
                }
            }
            return scenarioContextKeys
        }

        /**
         * 1. Map the scenario ForeignKey of each situation's cluster to its number of situations
         * 2. return list of scenario keys that have multiple situations
         */
        internal fun getAutoProHdScenarioForeignKeys(situations: Array<HdSituation>,
                                                     situationClusters: Array<HdSituationCluster>): List<ForeignKey> {
            // 1. Map scenario ForeignKey of the situation cluster to number of occurrences in situations
            val occurrenceMap = mutableMapOf<ForeignKey, Int>()
            // Counts situations per owning scenario by going from situation to cluster to
            // scenario. Situations with an undefined cluster key are skipped. A defined key
            // indexes situationClusters directly. Example: three situations in clusters of
            // scenario A and one in scenario B give the counts A=3 and B=1, so the result is [A].
            situations.forEach { situation ->
                val loc = situation.situationClusterForeignKey
                if (!loc.isUndefined) {
                    // The value read here is the owning scenario's key, despite the local name,
                    // and it serves as the map key.
                    val situationClusterIndex = situationClusters[loc.value].scenarioForeignKey
                    occurrenceMap[situationClusterIndex] =
                        (occurrenceMap[situationClusterIndex] ?: 0).plus(1)
                }
            }
            // 2. return list of scenarioKeys having multiple situations
            return occurrenceMap.entries.filter { entry ->
                entry.value > 1
            }.map { it.key }.toMutableList()
        }
    }
}
