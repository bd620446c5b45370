package com.galvemex.remotecontrol.interfacemodel.common

/**
 * This is the external warning class of remote control, to be only used
 * by the external interfaces.
 */
data class RemoteControlWarning(
    var code: RemoteControlWarningCode?,
    var message: String?,
    var info: HashMap<String, ArrayList<String>>?
) {
    companion object {
        /**
         * Compares two warning objects to be equal.
         */
        fun equals(lhs: RemoteControlWarning, rhs: RemoteControlWarning): Boolean {
            // The info map is ignored here, unlike the generated data-class equals, which also
            // compares info.
            return ((lhs.code == rhs.code) && (lhs.message == rhs.message))
        }
    }
}
