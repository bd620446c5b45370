package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Classifier proportion data
 */
public final class ClassifierProportionStateDto {

    @Override
    public String toString() {
        return "ClassifierProportionStateDto{" +
                "classes=" + classes +
                ",percentArray=" + percentArray +
                "}";
    }

    /**
     * Length agreement with the percent array is expected by the getter's contract but not checked
     * here.
     */
    final ArrayList<ClassifierClassDto> classes;

    final PercentArrayDto percentArray;

    public ClassifierProportionStateDto(
            ArrayList<ClassifierClassDto> classes,
            PercentArrayDto percentArray) {
        // Stored by reference without validation.
        this.classes = classes;
        this.percentArray = percentArray;
    }

    /**
     * List of classifier classes
     */
    public ArrayList<ClassifierClassDto> getClasses() {
        return classes;
    }

    /**
     * Identical length array representing contribution of each class in relation to the total.
     */
    public PercentArrayDto getPercentArray() {
        return percentArray;
    }
}
