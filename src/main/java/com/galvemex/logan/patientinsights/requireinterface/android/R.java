package com.galvemex.logan.patientinsights.requireinterface.android;

public final class R {
    private R() { } // prevent instantiation.
}
