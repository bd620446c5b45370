package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adds and removes optional programs on the hearing instruments and changes the active program.
 */
public abstract class OptionalAppProgramService {

    /**
     * Attempts to change the current active program.
     *
     * @param programLegacy The new requested active program.
     */
    public abstract void setActiveProgramLegacyAsync(ProgramLegacy programLegacy);

    /**
     * Attempts to change the current active program.
     *
     * @param program The new requested active program.
     */
    public abstract void setActiveProgramAsync(Program program);

    /**
     * Adds an optional program to the hearing instruments.
     * @param program The optional program.
     */
    public abstract void addOptionalProgramAsync(OptionalAppProgram program);

    /**
     * Removes an optional program from the hearing instruments.
     * @param program The optional program.
     */
    public abstract void removeOptionalProgramAsync(OptionalAppProgram program);

    /**
     * Registers an observer.
     *
     * @param observer observer to be registered.
     */
    public abstract void registerObserverAsync(OptionalAppProgramServiceObserver observer);

    /**
     * Unregisters an observer.
     *
     * @param observer observer to be unregistered.
     */
    public abstract void unregisterObserverAsync(OptionalAppProgramServiceObserver observer);

    /** Forwards calls to a native implementation. */
    private static final class CppProxy extends OptionalAppProgramService {
        /**
         * Set once by the first destroy call, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle would point at no native object, so it is refused at construction.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /** Releases the native object once. */
        public void _djinni_private_destroy() {
            // getAndSet makes the check and the flag update one step, so destroy and finalize
            // never both release the native object.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each method only forwards its arguments to the native object; the outcome arrives
         * through registered observers.
         */
        @Override
        public void setActiveProgramLegacyAsync(ProgramLegacy program) {
            native_setActiveProgramLegacyAsync(nativeRef, program);
        }

        @Override
        public void setActiveProgramAsync(Program program) {
            native_setActiveProgramAsync(nativeRef, program);
        }

        @Override
        public void addOptionalProgramAsync(OptionalAppProgram program) {
            native_addOptionalProgramAsync(nativeRef, program);
        }

        @Override
        public void removeOptionalProgramAsync(OptionalAppProgram program) {
            native_removeOptionalProgramAsync(nativeRef, program);
        }

        @Override
        public void registerObserverAsync(OptionalAppProgramServiceObserver observer) {
            native_registerObserverAsync(nativeRef, observer);
        }

        @Override
        public void unregisterObserverAsync(OptionalAppProgramServiceObserver observer) {
            native_unregisterObserverAsync(nativeRef, observer);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_addOptionalProgramAsync(long nativeRef, OptionalAppProgram program);

        private native void native_registerObserverAsync(long nativeRef, OptionalAppProgramServiceObserver observer);

        private native void native_removeOptionalProgramAsync(long nativeRef, OptionalAppProgram program);

        private native void native_setActiveProgramAsync(long nativeRef, Program program);

        private native void native_setActiveProgramLegacyAsync(long nativeRef, ProgramLegacy program);

        private native void native_unregisterObserverAsync(long nativeRef, OptionalAppProgramServiceObserver observer);
    }
}
