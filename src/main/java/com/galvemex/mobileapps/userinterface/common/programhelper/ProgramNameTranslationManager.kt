/*
 * Turns program types and programs into display strings. A custom name wins when one is set;
 * otherwise the localised original name is read from a string resource through the stored context,
 * and a nonzero instance number is appended.
 */
package com.galvemex.mobileapps.userinterface.common.programhelper

import android.content.Context

import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toOriginalName

class ProgramNameTranslationManager(val context: Context) {

    fun getProgramName(programType: ProgramType): String {
        return context.getString(programType.toOriginalName())
    }

    fun getProgramNameWithInstanceNumber(program: ProgramLegacy): String {
        // An empty customName counts as no custom name.
        return if (program.customName.isEmpty()) {
            getOriginalProgramNameWithInstanceNumber(program)
        } else {
            program.customName
        }
    }

    fun getOriginalProgramNameWithInstanceNumber(program: ProgramLegacy): String {
        var name = context.getString(program.toOriginalName())
        // Example: instance number 2 gives "<name> 2", while instance 0 leaves the original name
        // bare.
        if (program.programInstanceKey.instanceNumber.toInt() != 0) {
            name += " ${program.programInstanceKey.instanceNumber.toInt()}"
        }

        return name
    }
}
