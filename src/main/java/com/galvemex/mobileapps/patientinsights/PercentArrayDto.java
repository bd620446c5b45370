/*
 * Holds a list of Short values under a final reference; the constructor stores the list and
 * getValues returns that same object, so a change made through any holder is seen by all.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

public final class PercentArrayDto {

    final ArrayList<Short> values;

    public PercentArrayDto(ArrayList<Short> values) {
        this.values = values;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PercentArrayDto{");
        sb.append("values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }

    public ArrayList<Short> getValues() {
        return this.values;
    }
}
