/*
 * Wraps a list of Short percent values; the caller's list is kept by reference and not copied.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
  * An array of percent values.
  */
public final class PercentArray {
    final ArrayList<Short> values;

    public PercentArray(
        ArrayList<Short> values)
    {
        this.values = values;
    }

    @Override
    public String toString() {
        return "PercentArray{" +
                "values=" + values +
                '}';
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<Short> getValues() {
        return values;
    }
}
