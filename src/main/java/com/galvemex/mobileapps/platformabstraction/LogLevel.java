package com.galvemex.mobileapps.platformabstraction;

/** Log levels as defined in the telemetry system's interface description.
 */
public enum LogLevel {
    /**
     * The declaration order is not the order of detail. VERBOSE is declared last, yet per its note
     * it sits between INFO and DEBUGGING, so do not filter by ordinal.
     */
    ERROR,
    WARNING,
    INFO,
    /** Debug with a capital D refers to the log level itself,
     *  in contrast to #DEBUGGING;
     *  a further bound is added as an additional log level
     *  for more ore less detailed debugging.
     */
    DEBUGGING,
    /** The intention behind this log level is to be more verbose
     *  than #INFO during a development time, but still stay
     *  well under what #DEBUGGING may produce.
     */
    VERBOSE,
    ;

}
