/*
 * Holds one mutable registry per feature type, each keyed by a set of strings, so an instance made
 * for a given key set can be stored and looked up again. Because the keys are Sets, the order of
 * the strings does not matter: any set with the same elements reaches the same entry.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.features.internal.programFeatures.A2DPFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.DynamicProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.OptionalAppProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceFactory

internal open class FeatureInstances {
    /**
     * Lookups compare set contents, so a duplicate string in the key adds nothing and changes
     * nothing.
     */
    val programSequenceFeatureMap = mutableMapOf<Set<String>, ProgramSequenceFeatureImpl>()

    /**
     * Unlike the neighbouring maps, this one stores ProgramInstanceFactory objects rather than
     * feature implementations.
     */
    val programInstanceFactoryMap = mutableMapOf<Set<String>, ProgramInstanceFactory>()

    val optionalAppProgramFeatureMap = mutableMapOf<Set<String>, OptionalAppProgramFeatureImpl>()

    val dynamicProgramFeatureMap = mutableMapOf<Set<String>, DynamicProgramFeatureImpl>()

    val a2dpFeatureMap = mutableMapOf<Set<String>, A2DPFeatureImpl>()

    val batteryFeatureMap = mutableMapOf<Set<String>, BatteryFeatureImpl>()

    val supportedAdjustmentsFeatureMap = mutableMapOf<Set<String>, SupportedAdjustmentsFeatureImpl>()

    val activeScenarioContextFeatureMap = mutableMapOf<Set<String>, ActiveScenarioContextFeatureImpl>()
}
