/*
 * Holds an immutable snapshot of seven flags about the connected device. The constructor sets the
 * flags once and the getters read them back. Six flags are primitive booleans, while the
 * LED-pattern flag is a boxed Boolean and may therefore be null. toString lists every field in
 * declaration order for logging. equals and hashCode are not overridden, so two snapshots with the
 * same flags are still different objects to collections.
 */
package com.galvemex.mobileapps.application;

/** Current status of the connected device. */
public final class DeviceStatus {

    /** Is the device of type CI. */
    final boolean isCochlearImplant;

    /** Is the device locked. */
    final boolean isLocked;

    /** Is  playback entitled for the device. */
    final boolean isStreaming;

    /** Is ambient meter enabled. */
    final boolean isAmbientMeterEnabled;

    /** Is t-mic enabled. */
    final boolean isTMicEnabled;

    /** True if the play beep of the device can be executed. */
    final boolean playBeepCanExecute;

    /**
     * Boxed, unlike the other flags, so it can hold null, which is stored and returned unchanged.
     */
    final Boolean playIdentificationLedPatternCanExecute;

    public DeviceStatus(
            boolean isCochlearImplant,
            boolean isLocked,
            boolean isStreaming,
            boolean isAmbientMeterEnabled,
            boolean isTMicEnabled,
            boolean playBeepCanExecute,
            Boolean playIdentificationLedPatternCanExecute) {
        this.isCochlearImplant = isCochlearImplant;
        this.isLocked = isLocked;
        this.isStreaming = isStreaming;
        this.isAmbientMeterEnabled = isAmbientMeterEnabled;
        this.isTMicEnabled = isTMicEnabled;
        this.playBeepCanExecute = playBeepCanExecute;
        this.playIdentificationLedPatternCanExecute = playIdentificationLedPatternCanExecute;
    }

    /**
     * Produces text like "DeviceStatus{isCochlearImplant=true,isLocked=false,...}" with no spaces
     * after the commas; a null LED flag prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceStatus");
        sb.append("{isCochlearImplant=").append(this.isCochlearImplant);
        sb.append(",isLocked=").append(this.isLocked);
        sb.append(",isStreaming=").append(this.isStreaming);
        sb.append(",isAmbientMeterEnabled=").append(this.isAmbientMeterEnabled);
        sb.append(",isTMicEnabled=").append(this.isTMicEnabled);
        sb.append(",playBeepCanExecute=").append(this.playBeepCanExecute);
        sb.append(",playIdentificationLedPatternCanExecute=").append(this.playIdentificationLedPatternCanExecute);
        sb.append("}");
        return sb.toString();
    }

    public boolean getIsAmbientMeterEnabled() {
        return isAmbientMeterEnabled;
    }

    public boolean getIsCochlearImplant() {
        return isCochlearImplant;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public boolean getIsStreaming() {
        return isStreaming;
    }

    public boolean getIsTMicEnabled() {
        return isTMicEnabled;
    }

    public boolean getPlayBeepCanExecute() {
        return playBeepCanExecute;
    }

    /**
     * May return null, and unboxing that result into a boolean would throw NullPointerException.
     */
    public Boolean getPlayIdentificationLedPatternCanExecute() {
        return playIdentificationLedPatternCanExecute;
    }
}
