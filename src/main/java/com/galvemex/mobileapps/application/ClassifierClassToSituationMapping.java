/*
 * Pairs a list of ClassifierClass values with a list of Short situation foreign keys. Both
 * references are stored exactly as passed, with no length or null check. The getters return the
 * same lists, so edits through them are seen by every holder.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class ClassifierClassToSituationMapping {
    /*package*/ final ArrayList<ClassifierClass> classes;
    /*package*/ final ArrayList<Short> situationForeignKeys;

    public ClassifierClassToSituationMapping(
            ArrayList<ClassifierClass> classes,
            ArrayList<Short> situationForeignKeys) {
        this.classes = classes;
        this.situationForeignKeys = situationForeignKeys;
    }

    @Override
    public String toString() {
        return "ClassifierClassToSituationMapping{" +
                "classes=" + classes +
                "," + "situationForeignKeys=" + situationForeignKeys +
        "}";
    }

    public ArrayList<ClassifierClass> getClasses() {
        return this.classes;
    }

    public ArrayList<Short> getSituationForeignKeys() {
        return this.situationForeignKeys;
    }
}
