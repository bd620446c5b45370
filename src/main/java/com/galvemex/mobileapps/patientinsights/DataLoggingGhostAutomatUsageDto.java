package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Ghost automat usage data
 */
public final class DataLoggingGhostAutomatUsageDto {

    @Override
    public String toString() {
        return "DataLoggingGhostAutomatUsageDto{" +
                "classes=" + classes +
                ",secondsOfOperationSinceLastLoggingReset=" + secondsOfOperationSinceLastLoggingReset +
                "}";
    }

    final ArrayList<ClassifierClassDto> classes;

    /**
     * Pairs index by index with the class list; nothing here checks that both lists have the same
     * size.
     */
    final ArrayList<Long> secondsOfOperationSinceLastLoggingReset;

    public DataLoggingGhostAutomatUsageDto(
            ArrayList<ClassifierClassDto> classes,
            ArrayList<Long> secondsOfOperationSinceLastLoggingReset) {
        // Both lists are kept by reference and may be null.
        this.classes = classes;
        this.secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset;
    }

    /**
     * List of classes used by the ghost automats.
     */
    public ArrayList<ClassifierClassDto> getClasses() {
        return classes;
    }

    /**
     * Array the same size as classes. Indicates how long each class has been detected in operation
     * since the last logging reset.
     */
    public ArrayList<Long> getSecondsOfOperationSinceLastLoggingReset() {
        return secondsOfOperationSinceLastLoggingReset;
    }
}
