/*
 * Maps a Situation to a list of ProblemType values. The nested CppProxy implements the lookup by
 * passing its native handle and the situation to a native method, and releases the native object
 * at most once, whether through _djinni_private_destroy or finalization.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SituationProblemTypeMapper {
    public abstract ArrayList<ProblemType> getProblemTypes(Situation situation);

    private static final class CppProxy extends SituationProblemTypeMapper
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before the field is set, so every later native call
            // receives a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the old value, so only the first of an explicit destroy and
            // a later finalize, or of two concurrent calls, reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<ProblemType> getProblemTypes(Situation situation)
        {
            return native_getProblemTypes(this.nativeRef, situation);
        }

        private native ArrayList<ProblemType> native_getProblemTypes(long _nativeRef, Situation situation);

        private native void nativeDestroy(long _nativeRef);
    }
}
