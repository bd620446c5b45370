package com.galvemex.mobileapps.application;

/**
 * A program represents a hearing situation. It is defined by a list of all instances available
 * from sound devices. Each instance contains a set of parameters for the amplifier.
 */
public final class ProgramLegacy {
    /** Determines if the current sound device is streaming and applied amplification
     * parameters according to this program, or not. */
    /*package*/ final boolean isActive;

    /** Describes if this program is applied as standard program after wearing
     * a hearing instrument after completed power on. */
    /*package*/ final boolean isHome;

    /*package*/ final ProgramInstanceKey programInstanceKey;

    /** The custom name of the user program. */
    /*package*/ final String customName;

    /** The index number of a user program. */
    /*package*/ final short identifier;

    /** The key name of this program. This is useful if the UI has to display translated
     * program strings for resource pool program types. */
    /*package*/ final String keyName;

    /**
     * Nothing is checked here. Equals and hashCode dereference programInstanceKey, customName and
     * keyName, so all three must be non-null for those methods to work.
     */
    public ProgramLegacy(
            boolean isActive,
            boolean isHome,
            ProgramInstanceKey programInstanceKey,
            String customName,
            short identifier,
            String keyName) {
        this.isActive = isActive;
        this.isHome = isHome;
        this.programInstanceKey = programInstanceKey;
        this.customName = customName;
        this.identifier = identifier;
        this.keyName = keyName;
    }

    /**
     * Every field takes part, including isActive. The same program compares unequal once its
     * active state changes.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProgramLegacy))
            return false;
        ProgramLegacy other = (ProgramLegacy) obj;
        // Check each field for equality
        if (this.isActive != other.isActive)
            return false;
        if (this.isHome != other.isHome)
            return false;
        // Throws NullPointerException when this key is null. A null key on the other side gives
        // false.
        if (!this.programInstanceKey.equals(other.programInstanceKey))
            return false;
        // Requires a non-null customName on this side.
        if (!this.customName.equals(other.customName))
            return false;
        if (this.identifier != other.identifier)
            return false;
        if (!this.keyName.equals(other.keyName))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. Booleans add 1 for true and
        // 0 for false.
        int ret = 17;
        ret = 31 * ret + (isActive ? 1 : 0);
        ret = 31 * ret + (isHome ? 1 : 0);
        ret = 31 * ret + programInstanceKey.hashCode();
        ret = 31 * ret + customName.hashCode();
        // The short is sign-extended, so -1 adds -1.
        ret = 31 * ret + (int)identifier;
        ret = 31 * ret + keyName.hashCode();
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramLegacy");
        sb.append("{isActive=").append(isActive);
        sb.append(",isHome=").append(isHome);
        sb.append(",programInstanceKey=").append(programInstanceKey);
        sb.append(",customName=").append(customName);
        sb.append(",identifier=").append(identifier);
        sb.append(",keyName=").append(keyName);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The custom name of the user program.
     */
    public String getCustomName() {
        return customName;
    }

    /**
     * The index number of a user program.
     */
    public short getIdentifier() {
        return identifier;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsHome() {
        return isHome;
    }

    /**
     * The key name of this program. This is useful if the UI has to display translated
     * program strings for resource pool program types.
     */
    public String getKeyName() {
        return keyName;
    }

    public ProgramInstanceKey getProgramInstanceKey() {
        return programInstanceKey;
    }
}
