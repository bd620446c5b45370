/*
 * Callback receiving a program's custom name after each reload.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

interface ProgramNameChangeListener {

    fun onProgramNameChange(name : String)
}
