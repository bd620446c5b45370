/*
 * Stand-in for the native library OptimaCommonPackage: a Robolectric shadow of the static
 * PatientInsightsFeatureParser.toString, which there turns a feature into the key the app stores
 * its state under. Here the key is the feature's name. Test class path only.
 */
package com.galvemex.mobileapps.patientinsights;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PatientInsightsFeatureParser.class)
public class ShadowPatientInsightsFeatureParser {

    @Implementation
    protected static String toString(PatientInsightsFeature feature) {
        return feature.name();
    }
}
