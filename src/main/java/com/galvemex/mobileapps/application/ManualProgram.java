/*
 * Immutable wrapper holding a single Program, returned unchanged by getProgram and printed through
 * the Program's own toString.
 */
package com.galvemex.mobileapps.application;

public final class ManualProgram {
    final Program program;

    public ManualProgram(Program program) {
        this.program = program;
    }

    public Program getProgram() {
        return program;
    }

    @Override
    public String toString() {
        return "ManualProgram{" +
                "program=" + program +
                "}";
    }
}
