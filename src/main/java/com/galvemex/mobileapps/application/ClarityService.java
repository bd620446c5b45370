/*
 * Lets callers set or preview a clarity value per ActionSide, and register or unregister
 * ClarityServiceObserver instances. Those observers' onStateChanged reports the sides, three
 * ContinuousRange values and per-side can-execute flags. The nested CppProxy implements all four
 * operations by handing its native handle and the arguments straight to native methods. None of
 * them returns a value, so any result reaches callers through an observer. The proxy's native
 * object is freed at most once, by _djinni_private_destroy or by finalization.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

import java.util.concurrent.atomic.AtomicBoolean;

/** ClarityService
- The ClarityService provides access to all clarity related properties of the hearing instruments. */
public abstract class ClarityService {
    //--------------------------------------------------------------------------------------------
    //- setValueAsync
    //--------------------------------------------------------------------------------------------
    public abstract void setValueAsync(ActionSide actionSide, double value);

    //--------------------------------------------------------------------------------------------
    //- previewValueAsync
    //--------------------------------------------------------------------------------------------
    public abstract void previewValueAsync(ActionSide actionSide, double value);

    //--------------------------------------------------------------------------------------------
    //- registerObserverAsync
    //--------------------------------------------------------------------------------------------
    public abstract void registerObserverAsync(ClarityServiceObserver observer);

    //--------------------------------------------------------------------------------------------
    //- unregisterObserverAsync
    //--------------------------------------------------------------------------------------------
    public abstract void unregisterObserverAsync(ClarityServiceObserver observer);

    private static final class CppProxy extends ClarityService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Construction fails on a zero handle, so the final nativeRef passed to each native
            // method is nonzero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets only the first of an explicit destroy and the finalizer
            // reach nativeDestroy. Later calls see true and skip it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // The native object is released before super.finalize, which ties its lifetime to
            // garbage collection when nobody destroyed it explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setValueAsync(ActionSide actionSide, double value)
        {
            native_setValueAsync(this.nativeRef, actionSide, value);
        }
        private native void native_setValueAsync(long _nativeRef, ActionSide actionSide, double value);

        @Override
        public void previewValueAsync(ActionSide actionSide, double value)
        {
            // Preview and set take the same arguments and differ only in which native method
            // receives them.
            native_previewValueAsync(this.nativeRef, actionSide, value);
        }
        private native void native_previewValueAsync(long _nativeRef, ActionSide actionSide, double value);

        @Override
        public void registerObserverAsync(ClarityServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, ClarityServiceObserver observer);

        @Override
        public void unregisterObserverAsync(ClarityServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, ClarityServiceObserver observer);
    }
}
