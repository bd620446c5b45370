/*
 * Pairs a list of classifier classes with a list of seconds of operation, with equality and
 * hashing over both lists. The constructor stores the given ArrayList references and the getters
 * return them, so changing a list afterwards changes this object's equality and hash. The two
 * lists are not checked for equal length.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Data-logging usage of the ghost automat per classifier class since the last logging reset.
 */
public final class DataLoggingGhostAutomatUsageDl {

    /*package*/ final ArrayList<ClassifierClassDl> classes;

    /*package*/ final ArrayList<Long> secondsOfOperationSinceLastLoggingReset;

    public DataLoggingGhostAutomatUsageDl(
            ArrayList<ClassifierClassDl> classes,
            ArrayList<Long> secondsOfOperationSinceLastLoggingReset) {
        this.classes = classes;
        this.secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset;
    }

    public ArrayList<ClassifierClassDl> getClasses() {
        return classes;
    }

    public ArrayList<Long> getSecondsOfOperationSinceLastLoggingReset() {
        return secondsOfOperationSinceLastLoggingReset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataLoggingGhostAutomatUsageDl)) {
            return false;
        }
        DataLoggingGhostAutomatUsageDl other = (DataLoggingGhostAutomatUsageDl) obj;
        // ArrayList equality compares element by element in order, so the same classes in a
        // different order compare unequal.
        return java.util.Objects.equals(this.classes, other.classes)
                && java.util.Objects.equals(this.secondsOfOperationSinceLastLoggingReset, other.secondsOfOperationSinceLastLoggingReset);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // A null list adds 0 but an empty list adds 1, the List hash of no elements, so null and
        // empty hash differently.
        _hash = 31 * _hash + (classes == null ? 0 : classes.hashCode());
        _hash = 31 * _hash + (secondsOfOperationSinceLastLoggingReset == null ? 0 : secondsOfOperationSinceLastLoggingReset.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "DataLoggingGhostAutomatUsageDl{" +
                "classes=" + classes +
                ",secondsOfOperationSinceLastLoggingReset=" + secondsOfOperationSinceLastLoggingReset +
                "}";
    }
}
