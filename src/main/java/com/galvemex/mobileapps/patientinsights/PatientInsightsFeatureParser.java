/*
 * Turns a PatientInsightsFeature into a string by passing it to a native static method on the
 * nested CppProxy. The Java side does no mapping of its own.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PatientInsightsFeatureParser {
    
    public static String toString(
            PatientInsightsFeature feature)
    {
        return CppProxy.toString(feature);
    }
    
    private static final class CppProxy extends PatientInsightsFeatureParser
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so a proxy never wraps a missing native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        
        public void _djinni_private_destroy()
        {
            // getAndSet makes destruction one-shot. Whichever of an explicit call or finalize runs
            // first frees the native object, and any later call does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        
        public static native String toString(
            PatientInsightsFeature feature);
        
        private native void nativeDestroy(long nativeRef);
    }
}
