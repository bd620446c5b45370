/*
 * Holds a gain curve as two lists of doubles, the input levels and the gains, and gives it value
 * semantics: equality and hash code depend on the list contents, not on object identity.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class InputGainCurve {
    @NonNull
    final ArrayList<Double> inputValues;

    @NonNull
    final ArrayList<Double> gainValues;

    public InputGainCurve(
            @NonNull ArrayList<Double> inputValues,
            @NonNull ArrayList<Double> gainValues) {
        this.inputValues = inputValues;
        this.gainValues = gainValues;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(other instanceof InputGainCurve)) {
            return false;
        }
        InputGainCurve o = (InputGainCurve) other;
        // List equality compares elements in order, so the same values in a different order make
        // unequal curves.
        return this.inputValues.equals(o.inputValues)
                && this.gainValues.equals(o.gainValues);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 before each list hash is added, so with list hashes a
        // and b the result is 31*(31*17+a)+b = 16337+31a+b, and swapping the lists changes it.
        int __result = 17;
        __result = 31 * __result + this.inputValues.hashCode();
        __result = 31 * __result + this.gainValues.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "InputGainCurve{" +
                "inputValues=" + inputValues +
                ",gainValues=" + gainValues +
        "}";
    }

    /** The gain values in db. */
    @NonNull
    public ArrayList<Double> getGainValues() {
        return this.gainValues;
    }

    /** The input values in db SPL. */
    @NonNull
    public ArrayList<Double> getInputValues() {
        return this.inputValues;
    }


}
