package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Describes a list classifier classes and a mapped list of situation foreign keys
 */
public final class ClassifierClassToSituationMappingDto {

    @Override
    public String toString() {
        return "ClassifierClassToSituationMappingDto{" +
                "classes=" + classes +
                ",situationForeignKeys=" + situationForeignKeys +
                "}";
    }

    /**
     * Nothing here checks that the class list and the key list match in length.
     */
    final ArrayList<ClassifierClassDto> classes;

    final ArrayList<Short> situationForeignKeys;

    public ClassifierClassToSituationMappingDto(
            ArrayList<ClassifierClassDto> classes,
            ArrayList<Short> situationForeignKeys) {
        // Lists are stored by reference, so outside changes remain visible.
        this.classes = classes;
        this.situationForeignKeys = situationForeignKeys;
    }

    /**
     * List of classes
     */
    public ArrayList<ClassifierClassDto> getClasses() {
        return classes;
    }

    /**
     * Mapped situation foreign keys
     */
    public ArrayList<Short> getSituationForeignKeys() {
        return situationForeignKeys;
    }
}
