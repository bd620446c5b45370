/*
 * Models program kinds as a sealed hierarchy, each giving a display string through description,
 * which Program.description and toString build on. Fitted delegates to its own type, Factory maps
 * to fixed labels, and Custom and OptionalApp return their stored name.
 */
package com.galvemex.mobilesdk.services.remotecontrol

sealed class ProgramType {
    /**
     * Fitted program.
     */
    /** @suppress */
    internal data class Fitted internal constructor(val type: FittedProgramType) : ProgramType() {
        override val description: String get() = type.description
    }

    /**
     * Factory program.
     */
    /** @suppress */
    internal data class Factory internal constructor(val type: FactoryProgramType) : ProgramType() {
        /**
         * With no else branch, every new FactoryProgramType value needs its own label here.
         */
        override val description: String
            get() = when (type) {
                FactoryProgramType.RESTAURANT -> "Restaurant"
                FactoryProgramType.MUSIC -> "Music"
                FactoryProgramType.TV -> "TV"
                FactoryProgramType.DNN_NOISE_REDUCTION -> "DnnNoiseReduction"
            }
    }

    /**
     * User-made custom program.
     */
    /** @suppress */
    data class Custom internal constructor(val name: String) : ProgramType() {
        override val description: String get() = name
    }

    /**
     * Optional app program.
     */
    /** @suppress */
    data class OptionalApp internal constructor(val name: String,
                                                val isAdded: Boolean) : ProgramType() {
        /**
         * isAdded is ignored, so optional apps sharing a name give the same description.
         */
        override val description: String get() = name
    }

    /** The string to represent the current program type. */
    abstract val description: String
}
