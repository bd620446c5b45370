/*
 * Same shape as the non-Dl mapping, but over ClassifierClassDl values. Both lists are stored by
 * reference without checks and handed back unchanged by the getters. equals is not overridden, so
 * instances compare by identity.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class ClassifierClassToProgramTypeMappingDl {
    /*package*/ final ArrayList<ClassifierClassDl> classes;
    /*package*/ final ArrayList<Short> programTypes;

    public ClassifierClassToProgramTypeMappingDl(
            ArrayList<ClassifierClassDl> classes,
            ArrayList<Short> programTypes) {
        this.classes = classes;
        this.programTypes = programTypes;
    }

    @Override
    public String toString() {
        return "ClassifierClassToProgramTypeMappingDl{" +
                "classes=" + classes +
                "," + "programTypes=" + programTypes +
        "}";
    }

    public ArrayList<ClassifierClassDl> getClasses() {
        return this.classes;
    }

    public ArrayList<Short> getProgramTypes() {
        return this.programTypes;
    }
}
