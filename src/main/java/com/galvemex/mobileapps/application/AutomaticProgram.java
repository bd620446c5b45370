/*
 * An immutable value object around a single Program, with equality, hashing and text all passed on
 * to that program.
 */
package com.galvemex.mobileapps.application;

/**
 * Thin wrapper holding one automatic Program.
 */
public final class AutomaticProgram {

    /*package*/ final Program program;

    public AutomaticProgram(
            Program program) {
        this.program = program;
    }

    public Program getProgram() {
        return program;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AutomaticProgram)) {
            return false;
        }
        AutomaticProgram other = (AutomaticProgram) obj;
        // Two wrappers are equal exactly when their programs are, including when both programs are
        // null.
        return java.util.Objects.equals(this.program, other.program);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // A null program hashes as 0, which gives 527 overall.
        _hash = 31 * _hash + (program == null ? 0 : program.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "AutomaticProgram{" +
                "program=" + program +
                "}";
    }
}
