package com.galvemex.mobileapps.patientinsights;

// Possible voted ratings.
public enum Rating {
    /**
     * A vote is either good or bad; there is no neutral value.
     */
    GOOD,
    BAD;
}
