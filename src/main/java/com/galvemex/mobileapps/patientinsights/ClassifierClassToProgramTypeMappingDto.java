/*
 * Pairs a list of classifier classes with a list of program types held as Short values. Both lists
 * are stored by reference in final fields and returned as is by the getters, and toString shows
 * both lists.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Describes a list classifier classes and a mapped list of program types
 */
public final class ClassifierClassToProgramTypeMappingDto {

    @Override
    public String toString() {
        return "ClassifierClassToProgramTypeMappingDto{" +
                "classes=" + classes +
                ",programTypes=" + programTypes +
                "}";
    }

    final ArrayList<ClassifierClassDto> classes;

    final ArrayList<Short> programTypes;

    public ClassifierClassToProgramTypeMappingDto(
            ArrayList<ClassifierClassDto> classes,
            ArrayList<Short> programTypes) {
        // The constructor checks neither the lengths nor the contents of the two lists, and the
        // caller's list objects are kept, so later changes to them show through the getters.
        this.classes = classes;
        this.programTypes = programTypes;
    }

    /**
     * List of classes
     */
    public ArrayList<ClassifierClassDto> getClasses() {
        return classes;
    }

    /**
     * Mapped program types
     */
    public ArrayList<Short> getProgramTypes() {
        return programTypes;
    }
}
