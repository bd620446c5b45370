/*
 * Bundles a list of ClassifierClass values with one PercentArray. Both are stored by reference as
 * passed and returned unchanged by the getters. Only toString is overridden, so equality is
 * identity.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class ClassifierProportionState {
    /*package*/ final ArrayList<ClassifierClass> classes;
    /*package*/ final PercentArray percentArray;

    public ClassifierProportionState(
            ArrayList<ClassifierClass> classes,
            PercentArray percentArray) {
        this.classes = classes;
        this.percentArray = percentArray;
    }

    @Override
    public String toString() {
        return "ClassifierProportionState{" +
                "classes=" + classes +
                "," + "percentArray=" + percentArray +
        "}";
    }

    public ArrayList<ClassifierClass> getClasses() {
        return this.classes;
    }

    public PercentArray getPercentArray() {
        return this.percentArray;
    }
}
