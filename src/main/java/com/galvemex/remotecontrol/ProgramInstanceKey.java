package com.galvemex.remotecontrol;

/**
 * Specifies a program instance on the SMS-interface. For custom presets the value of this struct might change when renaming a custom preset.
 */
public final class ProgramInstanceKey {

    /*package*/ final ProgramType programType;

    /*package*/ final short instanceKey;

    /**
     * No equals or hashCode is defined, so two keys with equal fields count as different map keys;
     * compare programType and instanceKey directly.
     */
    public ProgramInstanceKey(
            ProgramType programType,
            short instanceKey) {
        this.programType = programType;
        this.instanceKey = instanceKey;
    }

    @Override
    public String toString() {
        return "ProgramInstanceKey{" +
                "programType=" + programType +
                "," + "instanceKey=" + instanceKey +
                "}";
    }

    /**
     * This is a signed 16-bit short, so values range from -32768 to 32767.
     */
    public short getInstanceKey() {
        return instanceKey;
    }

    public ProgramType getProgramType() {
        return programType;
    }
}
