package com.galvemex.mobileapps.application.demo.remotecontrol

/**
 * The id of a hearing program in demo mode, as the active program flow and the program default
 * values carry it.
 */
typealias ProgramId = Short
