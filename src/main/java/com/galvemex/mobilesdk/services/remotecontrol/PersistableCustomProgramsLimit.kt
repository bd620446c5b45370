package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Contains the total number of persistable programs and the number of persistable programs per base
 * type of the chosen hearing devices.
 */
data class PersistableCustomProgramsLimit(val total: Int, val perBaseType: Int)
