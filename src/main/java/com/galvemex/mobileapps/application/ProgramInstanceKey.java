package com.galvemex.mobileapps.application;

/**
 * The key of a program instance. All available program instances can be uniquely identified with
 * this identifier. A program instance is a unique combination of program type and
 * program parameters defining the exact behavior and sound of the program.
 */
public final class ProgramInstanceKey {
    
    /**
     * Enum field, so equals compares it by identity.
     */
    final ProgramType programType;

    /**
     * May be null; equals and hashCode treat two nulls as equal.
     */
    final MediaSenseOsType mediaSenseOsType;

    /**
     * May be null; equals and hashCode treat two nulls as equal.
     */
    final RogerType rogerType;

    /*package*/ final byte instanceNumber;

    /**
     * No argument is checked. A null programType is stored as given, but hashCode then throws
     * NullPointerException.
     */
    public ProgramInstanceKey(
            ProgramType programType,
            MediaSenseOsType mediaSenseOsType,
            RogerType rogerType,
            byte instanceNumber) {
        this.programType = programType;
        this.mediaSenseOsType = mediaSenseOsType;
        this.rogerType = rogerType;
        this.instanceNumber = instanceNumber;
    }

    /**
     * Two keys are equal only when type, both details and instanceNumber all match. A null detail
     * matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ProgramInstanceKey))
            return false;
        ProgramInstanceKey other = (ProgramInstanceKey) obj;
        // Check each field for equality
        if (this.programType != other.programType)
            return false;
        // A null on this side equals only a null on the other side. A non-null value uses its own
        // equals, which returns false for null.
        if (!(this.mediaSenseOsType == null && other.mediaSenseOsType == null || this.mediaSenseOsType != null && this.mediaSenseOsType.equals(other.mediaSenseOsType)))
            return false;
        if (!(this.rogerType == null && other.rogerType == null || this.rogerType != null && this.rogerType.equals(other.rogerType)))
            return false;
        if (this.instanceNumber != other.instanceNumber)
            return false;
        return true;
    }

    /**
     * Must stay consistent with equals, so the nullable details add 0 when null. The byte is
     * sign-extended, so an instanceNumber of -1 adds -1.
     */
    @Override
    public int hashCode() {
        int ret = 17;
        ret = 31 * ret + programType.hashCode();
        ret = 31 * ret + (mediaSenseOsType == null ? 0 : mediaSenseOsType.hashCode());
        ret = 31 * ret + (rogerType == null ? 0 : rogerType.hashCode());
        // The byte is sign-extended, so 0xFF contributes -1, not 255.
        ret = 31 * ret + (int)instanceNumber;
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramInstanceKey");
        sb.append("{programType=").append(programType);
        sb.append(",mediaSenseOsType=").append(mediaSenseOsType);
        sb.append(",rogerType=").append(rogerType);
        // Printed as a signed byte, so stored values range from -128 to 127.
        sb.append(",instanceNumber=").append(instanceNumber);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The number of an instance with a particular program type and resource
     * combination. This enable to have multiple instances of the same program type but
     * with different parameters.
     */
    public byte getInstanceNumber() {
        return instanceNumber;
    }

    /** Specifies details for some program types. */
    public MediaSenseOsType getMediaSenseOsType() {
        return mediaSenseOsType;
    }

    /** The program type of the selected program. It used to identify one of
     * the default programs. */
    public ProgramType getProgramType() {
        return programType;
    }

    /** Specifies details for some program types like the {@code ROGER_DM} program type. */
    public RogerType getRogerType() {
        return rogerType;
    }
}
