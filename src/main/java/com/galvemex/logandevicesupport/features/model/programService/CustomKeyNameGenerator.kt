/*
 * Builds a text key for a program from its type name and instance number, then appends at most one
 * suffix. The suffix either gives the identifier's position among known scenario contexts or names
 * its Roger type. One entry point searches three arrays of DynamicServiceStateDescriptor by
 * scenarioContextForeignKey; the other searches the single key list from
 * StreamingTypeTable.getScenarioContextKeys. In both, an index is the position of the first
 * matching entry, and no match gives an empty suffix rather than an error.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.DynamicServiceStateDescriptor
import com.galvemex.communicationtypes.semantictypes.ForeignKey

class CustomKeyNameGenerator {
    companion object{
        /**
         * Branches are tried in order and only one runs: a non-null mediaSenseOsType wins even if
         * it finds no match, leaving no suffix although rogerType may be set. Example:
         * SpeechMediaStream, instance 2, identifier equal to the key of dm30States[1] gives
         * "SpeechMediaStream.2.1".
         */
        fun getKeyName(programType: ProgramType, instance: Short, identifier: ForeignKey,
                       mediaSenseOsType: MediaSenseOsType?, rogerType: RogerType?,
                       a2dpStates: Array<DynamicServiceStateDescriptor>, dmStates: Array<DynamicServiceStateDescriptor>,
                       dm30States: Array<DynamicServiceStateDescriptor>): String{
            var customKeyname = programType.name + "." + instance

            if (mediaSenseOsType != null) {
                customKeyname += getMediaSenseOsKeyName(mediaSenseOsType, identifier, a2dpStates, dmStates, dm30States)
            } else if (rogerType != null) {
                customKeyname += getRogerKeyName(rogerType)
            }else if (programType == ProgramType.SpeechMediaStream) {
                //add SpeechMediaStream suffix (i.e. instance number of DM30 currently connected)
                customKeyname += getSpeechMediaStreamKeyName(identifier, dm30States)
            }

            return customKeyname
        }

        /**
         * Same branch order as the array version, but every index comes from the one key list in
         * streamingTypeTable, so A2dp, Dm30 and SpeechMediaStream suffixes all share that
         * numbering.
         */
        internal fun getKeyName(programType: ProgramType, instance: Short, identifier: ForeignKey, mediaSenseOsType: MediaSenseOsType?, rogerType: RogerType?,  streamingTypeTable: StreamingTypeTable): String{
            var customKeyname = programType.name + "." + instance

            if(mediaSenseOsType != null){
                customKeyname += getMediaSenseOsKeyName(mediaSenseOsType, identifier, streamingTypeTable)
            }else if (rogerType != null) {
                customKeyname += getRogerKeyName(rogerType)
            }else if (programType == ProgramType.SpeechMediaStream) {
                //add SpeechMediaStream suffix (i.e. instance number of DM30 currently connected)
                customKeyname += getSpeechMediaStreamKeyName(identifier, streamingTypeTable)
            }

            return customKeyname
        }

        /**
         * Scans from index 0 and stops at the first equal key, so a later duplicate is never
         * reported; an empty array yields "".
         */
        private fun getSpeechMediaStreamKeyName(identifier: ForeignKey, dm30ScenarioContexts: Array<DynamicServiceStateDescriptor>):String {
            var dm30Index = -1
            for(i in dm30ScenarioContexts.indices){
                val foreignKey = dm30ScenarioContexts[i]
                if(foreignKey.scenarioContextForeignKey == identifier){
                    dm30Index = i
                    break
                }
            }
            return if(dm30Index >= 0){
                "." + dm30Index
            }else{
                ""
            }
        }

        private fun getSpeechMediaStreamKeyName(identifier: ForeignKey, streamTypeTable: StreamingTypeTable):String {
            var dm30Index = -1

            val dm30IdArray = streamTypeTable.getScenarioContextKeys()

            for(i in dm30IdArray.indices){
                val foreignKey = dm30IdArray[i]
                if(foreignKey == identifier){
                    dm30Index = i
                    break
                }
            }
            return if(dm30Index >= 0){
                ".$dm30Index"
            }else{
                ""
            }
        }

        /**
         * The when is an expression and must be exhaustive, so each RogerType value maps to
         * exactly one fixed suffix.
         */
        private fun getRogerKeyName(rogerType: RogerType):String{
            return when(rogerType){
                RogerType.Adult -> {
                    ".Roger.Adult"
                }
                RogerType.School -> {
                    ".Roger.School"
                }
            }
        }

        /**
         * A2dp searches only a2dpScenarioContexts with a -1 sentinel, while Dm30 returns straight
         * from whichever loop matches first.
         */
        private fun getMediaSenseOsKeyName(mediaSenseOsType: MediaSenseOsType, identifier: ForeignKey,
                                           a2dpScenarioContexts: Array<DynamicServiceStateDescriptor>, dmScenarioContexts: Array<DynamicServiceStateDescriptor>,
                                           dm30ScenarioContexts: Array<DynamicServiceStateDescriptor>): String{
            var index : Int
            when(mediaSenseOsType){
                MediaSenseOsType.A2dp ->{
                    index = -1
                    for(i in a2dpScenarioContexts.indices){
                        if(a2dpScenarioContexts[i].scenarioContextForeignKey == identifier){
                            index = i
                            break
                        }
                    }
                    return if(index >= 0){
                        ".A2dp.$index"
                    }else{
                        ""
                    }
                }
                //need to check both dm and dm30 arrays
                MediaSenseOsType.Dm30 ->{
                    // A match in the dm array returns its dm index, so the dm30 array is searched
                    // only when identifier is absent from dm; both report under the same .Dm30.
                    // prefix.
                    for(i in dmScenarioContexts.indices){
                        if(dmScenarioContexts[i].scenarioContextForeignKey == identifier){
                            index = i
                            return ".Dm30.$index"
                        }
                    }
                    for(i in dm30ScenarioContexts.indices){
                        if(dm30ScenarioContexts[i].scenarioContextForeignKey == identifier){
                            index = i
                            return ".Dm30.$index"
                        }
                    }
                }
            }
            // Reached by the Dm30 path when neither array holds identifier, or by A2dp never,
            // since that branch always returns.
            return ""
        }

        /**
         * Finds identifier once before choosing the label, so A2dp and Dm30 differ only in prefix;
         * a match at position 3 gives ".A2dp.3" or ".Dm30.3".
         */
        private fun getMediaSenseOsKeyName(mediaSenseOsType: MediaSenseOsType, identifier: ForeignKey,
                                           streamTypeTable: StreamingTypeTable): String {
            var mediaSenseIndex = -1

            val uuidArray = streamTypeTable.getScenarioContextKeys()
            for(i in uuidArray.indices){
                val uuid = uuidArray[i]
                if(uuid == identifier){
                    mediaSenseIndex = i
                    break
                }
            }
            when(mediaSenseOsType){
                MediaSenseOsType.A2dp -> {
                    if(mediaSenseIndex >= 0)
                        return ".A2dp.$mediaSenseIndex"
                }
                MediaSenseOsType.Dm30 ->{
                    if(mediaSenseIndex >= 0)
                        return ".Dm30.$mediaSenseIndex"
                }
            }
            // Returned when no key equals identifier, whichever MediaSenseOsType was given.
            return ""
        }
    }
}
