/*
 * Holds a list of ClassifierClass values beside a list of Short program types. The constructor
 * keeps both references as given, with no length or null check, and the getters return those same
 * list objects. Equality is Object identity.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class ClassifierClassToProgramTypeMapping {
    /*package*/ final ArrayList<ClassifierClass> classes;
    /*package*/ final ArrayList<Short> programTypes;

    public ClassifierClassToProgramTypeMapping(
            ArrayList<ClassifierClass> classes,
            ArrayList<Short> programTypes) {
        this.classes = classes;
        this.programTypes = programTypes;
    }

    @Override
    public String toString() {
        return "ClassifierClassToProgramTypeMapping{" +
                "classes=" + classes +
                "," + "programTypes=" + programTypes +
        "}";
    }

    public ArrayList<ClassifierClass> getClasses() {
        return this.classes;
    }

    public ArrayList<Short> getProgramTypes() {
        return this.programTypes;
    }
}
