/*
 * Immutable holder of a current volume step as a signed byte in -128..127. It defines no equals,
 * so comparison is by identity.
 */
package com.galvemex.mobileapps.application;

public final class VolumeObject {
    
    final byte currentStep;

    public VolumeObject(
            byte currentStep) {
        this.currentStep = currentStep;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VolumeObject");
        sb.append("{");
        sb.append("currentStep");
        sb.append("=");
        // Prints the step as a decimal number.
        sb.append(this.currentStep);
        sb.append("}");
        return sb.toString();
    }

    public byte getCurrentStep() {
        return currentStep;
    }
}
