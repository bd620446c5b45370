package com.galvemex.remotecontrol;

/**
 * Constants only; the class has no instance state.
 */
public final class EmulationStorageKeys {
    /** Prefix for all readOnly files (e.g. basic uab). */
    public static final String STATIC_FILES_PREFIX = "readOnly";


    /**
     * Always prints an empty body because there are no fields.
     */
    @Override
    public String toString() {
        return "EmulationStorageKeys{" +
        "}";
    }

}
