/*
 * Holds a current volume step as a signed byte, so it lies between -128 and 127; the value is
 * fixed at construction and shown by toString, for example VolumeObjectDto{currentStep=5}.
 */
package com.galvemex.mobileapps.patientinsights;

public final class VolumeObjectDto {

    final byte currentStep;

    public VolumeObjectDto(byte currentStep) {
        this.currentStep = currentStep;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VolumeObjectDto{");
        sb.append("currentStep=");
        sb.append(this.currentStep);
        sb.append("}");
        return sb.toString();
    }

    public byte getCurrentStep() {
        return this.currentStep;
    }
}
