/*
 * Immutable holder for a list of short keys; the list is stored and returned by reference, so its
 * contents can still change.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

final public class ForeignKeyArray {

    /*package*/ final ArrayList<Short> keys;

    public ForeignKeyArray(
            ArrayList<Short> keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return "ForeignKeyArray{" +
                "keys=" + keys +
        "}";
    }

    public ArrayList<Short> getKeys() {
        return keys;
    }

}
