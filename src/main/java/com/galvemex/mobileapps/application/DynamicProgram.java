/*
 * Holds an immutable record that combines a Program with its media-sense OS type, Roger type and
 * an availability flag, each readable through a getter. equals and hashCode are not overridden, so
 * instances compare by identity.
 */
package com.galvemex.mobileapps.application;

public final class DynamicProgram {
    final Program program;
    final MediaSenseOsType mediaSenseOsType;
    final RogerType rogerType;
    final boolean isAvailable;

    public DynamicProgram(
            Program program,
            MediaSenseOsType mediaSenseOsType,
            RogerType rogerType,
            boolean isAvailable) {
        this.program = program;
        this.mediaSenseOsType = mediaSenseOsType;
        this.rogerType = rogerType;
        this.isAvailable = isAvailable;
    }

    /**
     * Nested objects print through their own toString, and null fields print as "null" because
     * StringBuilder.append accepts null objects.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DynamicProgram");
        sb.append("{program=").append(this.program);
        sb.append(",mediaSenseOsType=").append(this.mediaSenseOsType);
        sb.append(",rogerType=").append(this.rogerType);
        sb.append(",isAvailable=").append(this.isAvailable);
        sb.append("}");
        return sb.toString();
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public MediaSenseOsType getMediaSenseOsType() {
        return mediaSenseOsType;
    }

    public Program getProgram() {
        return program;
    }

    public RogerType getRogerType() {
        return rogerType;
    }
}
