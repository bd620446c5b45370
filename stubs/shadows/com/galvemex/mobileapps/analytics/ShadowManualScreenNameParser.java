/*
 * Stand-in for the native library OptimaCommonPackage: a Robolectric shadow of the static
 * ManualScreenNameParser.toString, which there gives the screen name reported to analytics.
 * Here the name is the enum constant's name. Test class path only.
 */
package com.galvemex.mobileapps.analytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ManualScreenNameParser.class)
public class ShadowManualScreenNameParser {

    @Implementation
    protected static String toString(ManualScreenName name) {
        return name.name();
    }
}
