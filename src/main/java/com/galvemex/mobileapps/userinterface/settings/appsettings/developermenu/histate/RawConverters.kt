/*
 * Turns application state objects into readable strings for a developer screen through data
 * binding. Each function is a `@BindingConversion`, so the binding library applies it
 * automatically wherever a bound expression of that type must become a String. List converters
 * print one key or key pair per element inside brackets. Mapping and proportion converters zip two
 * parallel sequences into "a=b" pairs, and zip stops at the shorter sequence.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import androidx.databinding.BindingConversion
import com.galvemex.mobileapps.application.ActiveScenarioContext
import com.galvemex.mobileapps.application.Automat
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMapping
import com.galvemex.mobileapps.application.ClassifierClassToSituationMapping
import com.galvemex.mobileapps.application.ClassifierProportionState
import com.galvemex.mobileapps.application.HdScenarioContext
import com.galvemex.mobileapps.application.HdSituation
import com.galvemex.mobileapps.application.HdSituationCluster
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ToggleSequence

object RawConverters {

    @JvmStatic
    @BindingConversion
    fun convertHDScenarioContextArray(array: ArrayList<HdScenarioContext>?): String {
        // On a null list the safe calls give null, and the string template prints it, so the
        // result is "[null]" rather than "[]"; the other list converters behave the same way.
        val contents = array?.map { it.scenarioForeignKey.key }?.joinToString(", ")
        return "[$contents]"
    }

    @JvmStatic
    @BindingConversion
    fun convertHDSituationClusterArray(array: ArrayList<HdSituationCluster>?): String {
        val contents = array?.map { it.scenarioForeignKey.key }?.joinToString(", ")
        return "[$contents]"
    }

    @JvmStatic
    @BindingConversion
    fun convertHDSituationArray(array: ArrayList<HdSituation>?): String {
        val contents = array?.map { it.situationClusterForeignKey.key }?.joinToString(", ")
        return "[$contents]"
    }

    @JvmStatic
    @BindingConversion
    fun convertProgramInstanceKeyArray(array: ArrayList<ProgramInstanceKey>?): String {
        // `toInt()` prints the instance number as a plain integer, so a key of type T with
        // instance 2 shows as "(T, instance=2)".
        val contents = array?.map { "(${it.programType}, instance=${it.instanceNumber.toInt()})" }?.joinToString(", ")
        return "[$contents]"
    }

    @JvmStatic
    @BindingConversion
    fun convertAutomatArray(array: ArrayList<Automat>?): String {
        // The value labelled "instance" here comes from the scenario foreign key.
        val contents = array?.map { "(${it.automatType}, instance=${it.scenarioForeignKey.key.toInt()})" }?.joinToString(", ")
        return "[$contents]"
    }

    @JvmStatic
    @BindingConversion
    fun convertClassifierClassToSituationMappingArray(array: ArrayList<ClassifierClassToSituationMapping>?): String {
        // A null list gives an empty string, unlike the list converters above.
        array ?: return ""
        return buildString {
            // Each mapping goes on its own line, so the result ends with a line break. Extra
            // entries in the longer sequence are dropped: 3 classes with 2 keys give 2 pairs.
            array.forEach {
                appendLine("[" + it.classes.asSequence().zip(it.situationForeignKeys.asSequence()) { a, b -> "$a=$b" }
                    .joinToString(", ") + "]")
            }
        }
    }

    @JvmStatic
    @BindingConversion
    fun convertClassifierClassToProgramTypeMapping(mapping: ClassifierClassToProgramTypeMapping?): String {
        mapping ?: return ""
        return mapping.classes.asSequence().zip(mapping.programTypes.asSequence()) { a, b -> "$a=$b" }.joinToString(", ", "[", "]")
    }

    @JvmStatic
    @BindingConversion
    fun convertActiveScenarioContext(activeScenarioContext: ActiveScenarioContext?): String {
        // `toString()` on a null receiver returns "null", so a missing context or key shows as
        // "null" rather than an empty string.
        return activeScenarioContext?.scenarioContextForeignKey?.key.toString()
    }

    @JvmStatic
    @BindingConversion
    fun convertClassifierProportionState(classifierProportionState: ClassifierProportionState?): String {
        classifierProportionState ?: return ""
        // Each value gets a "%" suffix: classes a and b with values 40 and 60 give "[a=40%,
        // b=60%]".
        return classifierProportionState.classes.asSequence().zip(classifierProportionState.percentArray.values.asSequence()) { a, b -> "$a=$b%" }
            .joinToString(", ", "[", "]")
    }

    @JvmStatic
    @BindingConversion
    fun convertToggleSequence(toggleSequence: ToggleSequence?): String {
        return "[${toggleSequence?.scenarioContextForeignKeys?.keys?.joinToString(", ")}]"
    }

    @JvmStatic
    @BindingConversion
    fun convertProgramInstanceKey(programInstanceKey: ProgramInstanceKey?): String {
        programInstanceKey ?: return ""
        // This uses the same format as an element of the key list above, but without the
        // parentheses.
        return "${programInstanceKey.programType}, instance=${programInstanceKey.instanceNumber.toInt()}"
    }
}
