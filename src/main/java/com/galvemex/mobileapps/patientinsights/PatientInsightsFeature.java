/*
 * Lists the three feature switches whose text form PatientInsightsFeatureParser obtains from
 * native code.
 */
package com.galvemex.mobileapps.patientinsights;

public enum PatientInsightsFeature {
    COACH_IS_ENABLED,
    PATIENT_RATINGS_IS_ENABLED,
    SUCCESS_CHECK_IS_ENABLED;
}
