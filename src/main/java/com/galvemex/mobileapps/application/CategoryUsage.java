package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/** CategoryUsage
- A structure describing usage data from all programs in a category. */
public final class CategoryUsage {
    /*package*/ final ArrayList<ProgramUsage> programs;

    /**
     * Stores the given list itself, so later changes by the caller show through getPrograms.
     */
    public CategoryUsage(
            ArrayList<ProgramUsage> programs) {
        this.programs = programs;
    }

    @Override
    public String toString() {
        return "CategoryUsage{" +
                "programs=" + programs +
        "}";
    }

    public ArrayList<ProgramUsage> getPrograms() {
        return this.programs;
    }
}
