package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides functionality to communicate with a hearing instrument and audio streaming device
 * regarding program parameters.
 * 
 * This is the entry point to access information about and to set the active program.
 * 
 * Instead of having a simple get/set interface, the program service only offers the possibility to
 * register for changes of the properties.
 */
public abstract class ProgramService {
    /** Sets a program as active program. */
    public abstract void setActiveProgramLegacyAsync(ProgramLegacy program);

    /** Sets a program as active program. */
    public abstract void setActiveProgramAsync(Program program);

    /** Initiates a program sync process. */
    public abstract void syncActiveProgramAsync();

    /** Sets the programs custom name. */
    public abstract void setProgramNameLegacyAsync(ProgramLegacy program, String customName);

    /** Sets the programs custom name. */
    public abstract void setProgramNameAsync(Program program, String customName);

    /** Resets the programs name to default. */
    public abstract void resetProgramNameLegacyAsync(ProgramLegacy program);

    /** Resets the programs name to default. */
    public abstract void resetProgramNameAsync(Program program);

    /** Sets the mediasense automatic working point to speech only. */
    public abstract void setMediaSenseAutomatWorkingPointToSpeechOnlyAsync();

    /**
     * An observer registered here is notified through onStateChanged.
     */
    public abstract void registerObserverAsync(ProgramServiceObserver observer);

    public abstract void unregisterObserverAsync(ProgramServiceObserver observer);

    /**
     * Wraps a native object through the handle in nativeRef. Each call forwards that handle with
     * the arguments.
     */
    private static final class CppProxy extends ProgramService
    {
        /**
         * A handle of zero is rejected, so a non-zero value is always stored.
         */
        private final long nativeRef;
        /**
         * Makes sure nativeDestroy runs at most once, whether it is reached by an explicit call or
         * by finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Fails at construction rather than handing a zero handle to native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so two threads racing here release the handle only once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }
        /**
         * Releases the native side if no explicit destroy happened. The flag turns a second call
         * into a no-op.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setActiveProgramLegacyAsync(ProgramLegacy program)
        {
            native_setActiveProgramLegacyAsync(this.nativeRef, program);
        }
        private native void native_setActiveProgramLegacyAsync(long _nativeRef, ProgramLegacy program);

        @Override
        public void setActiveProgramAsync(Program program)
        {
            native_setActiveProgramAsync(this.nativeRef, program);
        }
        private native void native_setActiveProgramAsync(long _nativeRef, Program program);

        @Override
        public void syncActiveProgramAsync()
        {
            native_syncActiveProgramAsync(this.nativeRef);
        }
        private native void native_syncActiveProgramAsync(long _nativeRef);

        @Override
        public void setProgramNameLegacyAsync(ProgramLegacy program, String customName)
        {
            native_setProgramNameLegacyAsync(this.nativeRef, program, customName);
        }
        private native void native_setProgramNameLegacyAsync(long _nativeRef, ProgramLegacy program, String customName);

        @Override
        public void setProgramNameAsync(Program program, String customName)
        {
            native_setProgramNameAsync(this.nativeRef, program, customName);
        }
        private native void native_setProgramNameAsync(long _nativeRef, Program program, String customName);

        @Override
        public void resetProgramNameLegacyAsync(ProgramLegacy program)
        {
            native_resetProgramNameLegacyAsync(this.nativeRef, program);
        }
        private native void native_resetProgramNameLegacyAsync(long _nativeRef, ProgramLegacy program);

        @Override
        public void resetProgramNameAsync(Program program)
        {
            native_resetProgramNameAsync(this.nativeRef, program);
        }
        private native void native_resetProgramNameAsync(long _nativeRef, Program program);

        @Override
        public void setMediaSenseAutomatWorkingPointToSpeechOnlyAsync()
        {
            native_setMediaSenseAutomatWorkingPointToSpeechOnlyAsync(this.nativeRef);
        }
        private native void native_setMediaSenseAutomatWorkingPointToSpeechOnlyAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(ProgramServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, ProgramServiceObserver observer);

        @Override
        public void unregisterObserverAsync(ProgramServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, ProgramServiceObserver observer);

        private native void nativeDestroy(long nativeRef);
    }
}
