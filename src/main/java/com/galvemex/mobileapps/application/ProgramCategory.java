package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * An immutable grouping of audiological programs into automatic, manual, optional and dynamic programs.
 */
public final class ProgramCategory {
    /** Group of automatic audiological programs. */
    final ArrayList<AutomaticProgram> automaticPrograms;
    /** Group of manual audiological programs. */
    final ArrayList<ManualProgram> manualPrograms;
    /** Group of the hearing instruments optional programs. */
    final ArrayList<OptionalAppProgram> optionalAppPrograms;
    /** Group of the hearing instruments dynamic programs. */
    final ArrayList<DynamicProgram> dynamicPrograms;

    /**
     * Keeps the four lists by reference; the class adds no copy, so the immutability described
     * above is not enforced here.
     */
    public ProgramCategory(
        ArrayList<AutomaticProgram> automaticPrograms,
        ArrayList<ManualProgram> manualPrograms,
        ArrayList<OptionalAppProgram> optionalAppPrograms,
        ArrayList<DynamicProgram> dynamicPrograms)
    {
        this.automaticPrograms = automaticPrograms;
        this.manualPrograms = manualPrograms;
        this.optionalAppPrograms = optionalAppPrograms;
        this.dynamicPrograms = dynamicPrograms;
    }

    @Override
    public String toString() {
        return "ProgramCategory{" +
                "automaticPrograms=" + automaticPrograms +
                ",manualPrograms=" + manualPrograms +
                ",optionalAppPrograms=" + optionalAppPrograms +
                ",dynamicPrograms=" + dynamicPrograms +
                '}';
    }

    /**
     * Group of automatic audiological programs.
     */
    public ArrayList<AutomaticProgram> getAutomaticPrograms() {
        // Returns the stored list, not a copy; changing it changes this category.
        return automaticPrograms;
    }

    /**
     * Group of the hearing instruments dynamic programs.
     */
    public ArrayList<DynamicProgram> getDynamicPrograms() {
        return dynamicPrograms;
    }

    /**
     * Group of manual audiological programs.
     */
    public ArrayList<ManualProgram> getManualPrograms() {
        return manualPrograms;
    }

    /**
     * Group of the hearing instruments optional programs.
     */
    public ArrayList<OptionalAppProgram> getOptionalAppPrograms() {
        return optionalAppPrograms;
    }
}
