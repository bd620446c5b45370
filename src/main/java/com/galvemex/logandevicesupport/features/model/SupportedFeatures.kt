/*
 * Tracks which of four end-user adjustments are supported in the active scenario, and which are
 * configured for the HD interface. The four are volume, tinnitus, ambient balance and cross
 * balance. The update step combines the stored config array with the active scenario context. Both
 * internal setters trigger it, so they may be called in either order. Until a defined context is
 * set, every flag stays false.
 */
package com.galvemex.logandevicesupport.features.model

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.communicationtypes.semantictypes.ForeignKey

data class SupportedFeatures(var supportsVolume: Boolean,
                             var supportsTinnitus: Boolean,
                             var supportsAmbientBalance: Boolean,
                             var supportsCrossBalance: Boolean,
                             var supportsHdVolume: Boolean,
                             var supportsHdTinnitus: Boolean,
                             var supportsHdAmbientBalance: Boolean,
                             var supportsHdCrossBalance: Boolean)
{
    constructor() : this(false,false,false, false,false,
        false,false, false)

    /**
     * Indexed by scenario foreign key value; each entry's two boolean arrays need at least four
     * entries.
     */
    private var adjustments_: Array<EndUserAdjustmentConfig> = emptyArray()
    /**
     * Starts undefined, so update clears all flags until getTableForSupported supplies a context.
     */
    private var activeContext: ActiveScenarioContext = ActiveScenarioContext(ForeignKey.undefined)

    internal fun setAdjustmentsAndUpdate(adjustments: Array<EndUserAdjustmentConfig>) {
        adjustments_ = adjustments
        update()
    }

    private fun update(){
        // An undefined key has no table entry, so every flag falls back to false.
        if (activeContext.scenarioContextForeignKey == ForeignKey.undefined) {
            setDefaultValueToFalse()
            return
        }
        // Adjustment indices: 0 volume, 1 tinnitus, 2 ambient balance, 3 cross balance
        val config = adjustments_[activeContext.scenarioContextForeignKey.value]
        supportsVolume = config.supportedAdjustments[0]
        supportsTinnitus = config.supportedAdjustments[1]
        supportsAmbientBalance = config.supportedAdjustments[2]
        supportsCrossBalance = config.supportedAdjustments[3]
        supportsHdVolume = config.hdUiConfiguredAdjustments[0]
        supportsHdTinnitus = config.hdUiConfiguredAdjustments[1]
        supportsHdAmbientBalance = config.hdUiConfiguredAdjustments[2]
        supportsHdCrossBalance = config.hdUiConfiguredAdjustments[3]
    }

    internal fun getTableForSupported(activeScenarioContext: ActiveScenarioContext?) {
        // A null context is treated as undefined, which clears every flag.
        activeContext = activeScenarioContext ?: ActiveScenarioContext(ForeignKey.undefined)
        update()
    }

    /**
     * Builds a new instance and leaves this one's flags unchanged. For example, with three
     * configs, key value 1 reads adjustments_[1], while key value 5 returns all false.
     */
    internal fun getEndUserAdjustmentConfig(scenarioKey: ForeignKey): SupportedFeatures{
        return if (adjustments_.indices.contains(scenarioKey.value)){
            val adjustments = adjustments_[scenarioKey.value]
            SupportedFeatures(
                adjustments.supportedAdjustments[0],
                adjustments.supportedAdjustments[1],
                adjustments.supportedAdjustments[2],
                adjustments.supportedAdjustments[3],
                adjustments.hdUiConfiguredAdjustments[0],
                adjustments.hdUiConfiguredAdjustments[1],
                adjustments.hdUiConfiguredAdjustments[2],
                adjustments.hdUiConfiguredAdjustments[3]
            )
        }
        else{
            SupportedFeatures()
        }
    }

    private fun setDefaultValueToFalse(){
        supportsVolume = false
        supportsTinnitus = false
        supportsAmbientBalance = false
        supportsCrossBalance = false
        supportsHdVolume = false
        supportsHdTinnitus = false
        supportsHdAmbientBalance = false
        supportsHdCrossBalance = false
    }
}
