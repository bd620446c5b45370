/*
 * Declares the tuning operations. They start and stop adjustment sessions, register observers, and
 * set, persist and enable modifier values. Others query the persisted state, force a dominant
 * situation for a program type and prepare a fitting-software roundtrip. Every method except
 * combineModifierLevels returns void and hands its result to an observer or callback argument. The
 * nested CppProxy forwards each call to a matching native method, along with its native handle,
 * and releases the handle once, guarded by an atomic flag.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.annotation.Nonnull;

public interface TuningService {

    /**
     * The observer given here receives the outcome; TuningObserver has separate methods for a
     * started session and for a failed start with its reason.
     */
    void startAdjustmentSessionAsync(@Nonnull TuningObserver tuningObserver);

    /**
     * Takes a stop reason and a completion callback and returns nothing, so completion is known
     * only through the callback.
     */
    void stopAdjustmentSessionAsync(@Nonnull AdjustmentStoppedReason discardModifications, @Nonnull /* readonly */ CallCompletedCallback callCompletedCallback);

    void registerTuningObserverAsync(@Nonnull TuningObserver tuningObserver);

    /**
     * Unlike registerTuningObserverAsync, unregistering also takes a completion callback.
     */
    void unregisterTuningObserverAsync(@Nonnull TuningObserver tuningObserver, @Nonnull /* readonly */ CallCompletedCallback callCompletedCallback);

    /**
     * programIdentifier is a plain int and is forwarded without any check on the Java side; both
     * ModifierValues arguments pass through unchanged.
     */
    void setAndActivateModifierValuesAsync(int programIdentifier, @Nonnull ModifierValues modifierValues, @Nonnull /* readonly */ ModifierValues modifierAdditionalValues);

    /**
     * The only method here that returns a result directly from the native call instead of through
     * a callback or observer.
     */
    @Nonnull ModifierLevels combineModifierLevels(@Nonnull ModifierLevels level1, @Nonnull /* readonly */ ModifierLevels level2);

    void persistActiveModifierValuesAsync(@Nonnull /* readonly */ CallCompletedCallback callCompletedCallback);

    void enablePersistedActiveModifierValuesAsync(boolean enable);

    void enableAllPersistedModifierValuesAsync(boolean enable);

    /**
     * Returns nothing itself, so the answer comes back through the observer;
     * allPersistedModifiersEnabled takes a Tristate, which can express none, some or all.
     */
    void areAllPersistedModifierValuesEnabledAsync(@Nonnull TuningObserver tuningObserver);

    void getActivePresetPersistedModificationStateAsync(GetActivePresetPersistedModificationStateCallback getActivePresetPersistedModificationStateCallback);

    void forceAutomatDominantSituationAsync(@Nonnull ProgramType programType, @Nonnull ForceAutomatDominantSituationCallback forceAutomatDominantSituationCallback);

    void prepareFittingSoftwareRoundtripAsync(PrepareFittingSoftwareRoundtripCallback prepareFittingSoftwareRoundtripCallback);

    /**
     * Proxy over a native tuning object: it holds only the handle and the destroyed flag.
     */
    static final class CppProxy implements TuningService {
        /**
         * Nonzero handle, enforced by the constructor, passed first to every native method.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // Only the first caller sees false from getAndSet and releases the native object; any
            // later call, including the one from finalize, does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object at garbage collection if no explicit destroy happened first.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void startAdjustmentSessionAsync(@Nonnull TuningObserver tuningObserver) {
            native_startAdjustmentSessionAsync(this.nativeRef, tuningObserver);
        }

        private native void native_startAdjustmentSessionAsync(long _nativeRef, TuningObserver tuningObserver);

        @Override
        public void stopAdjustmentSessionAsync(@Nonnull AdjustmentStoppedReason discardModifications, @Nonnull /* readonly */ CallCompletedCallback callCompletedCallback) {
            native_stopAdjustmentSessionAsync(this.nativeRef, discardModifications, callCompletedCallback);
        }

        private native void native_stopAdjustmentSessionAsync(long _nativeRef, AdjustmentStoppedReason discardModifications, CallCompletedCallback callCompletedCallback);

        @Override
        public void registerTuningObserverAsync(@Nonnull TuningObserver tuningObserver) {
            native_registerTuningObserverAsync(this.nativeRef, tuningObserver);
        }

        private native void native_registerTuningObserverAsync(long _nativeRef, TuningObserver tuningObserver);

        @Override
        public void unregisterTuningObserverAsync(@Nonnull TuningObserver tuningObserver, @Nonnull /* readonly */ CallCompletedCallback callCompletedCallback) {
            native_unregisterTuningObserverAsync(this.nativeRef, tuningObserver, callCompletedCallback);
        }

        private native void native_unregisterTuningObserverAsync(long _nativeRef, TuningObserver tuningObserver, CallCompletedCallback callCompletedCallback);

        @Override
        public void setAndActivateModifierValuesAsync(int programIdentifier, @Nonnull ModifierValues modifierValues, @Nonnull /* readonly */ ModifierValues modifierAdditionalValues) {
            native_setAndActivateModifierValuesAsync(this.nativeRef, programIdentifier, modifierValues, modifierAdditionalValues);
        }

        private native void native_setAndActivateModifierValuesAsync(long _nativeRef, int programIdentifier, ModifierValues modifierValues, ModifierValues modifierAdditionalValues);

        @Override
        public @Nonnull
        ModifierLevels combineModifierLevels(@Nonnull ModifierLevels level1, @Nonnull /* readonly */ ModifierLevels level2) {
            // Returns the native result as is; the Java side adds no null check despite the
            // @Nonnull annotation on the return type.
            return native_combineModifierLevels(this.nativeRef, level1, level2);
        }

        private native ModifierLevels native_combineModifierLevels(long _nativeRef, ModifierLevels level1, ModifierLevels level2);

        @Override
        public void persistActiveModifierValuesAsync(@Nonnull /* readonly */ CallCompletedCallback callCompletedCallback) {
            native_persistActiveModifierValuesAsync(this.nativeRef, callCompletedCallback);
        }

        private native void native_persistActiveModifierValuesAsync(long _nativeRef, CallCompletedCallback callCompletedCallback);

        @Override
        public void enablePersistedActiveModifierValuesAsync(boolean enable) {
            native_enablePersistedActiveModifierValuesAsync(this.nativeRef, enable);
        }

        private native void native_enablePersistedActiveModifierValuesAsync(long _nativeRef, boolean enable);

        @Override
        public void enableAllPersistedModifierValuesAsync(boolean enable) {
            native_enableAllPersistedModifierValuesAsync(this.nativeRef, enable);
        }

        private native void native_enableAllPersistedModifierValuesAsync(long _nativeRef, boolean enable);

        @Override
        public void areAllPersistedModifierValuesEnabledAsync(@Nonnull TuningObserver tuningObserver) {
            native_areAllPersistedModifierValuesEnabledAsync(this.nativeRef, tuningObserver);
        }

        private native void native_areAllPersistedModifierValuesEnabledAsync(long _nativeRef, TuningObserver tuningObserver);

        @Override
        public void getActivePresetPersistedModificationStateAsync(GetActivePresetPersistedModificationStateCallback getActivePresetPersistedModificationStateCallback) {
            native_getActivePresetPersistedModificationStateAsync(this.nativeRef, getActivePresetPersistedModificationStateCallback);
        }

        private native void native_getActivePresetPersistedModificationStateAsync(long _nativeRef, GetActivePresetPersistedModificationStateCallback getActivePresetPersistedModificationStateCallback);

        @Override
        public void forceAutomatDominantSituationAsync(@Nonnull ProgramType programType, @Nonnull ForceAutomatDominantSituationCallback forceAutomatDominantSituationCallback) {
            native_forceAutomatDominantSituationAsync(this.nativeRef, programType, forceAutomatDominantSituationCallback);
        }

        private native void native_forceAutomatDominantSituationAsync(long _nativeRef, ProgramType programType, ForceAutomatDominantSituationCallback forceAutomatDominantSituationCallback);

        @Override
        public void prepareFittingSoftwareRoundtripAsync(PrepareFittingSoftwareRoundtripCallback prepareFittingSoftwareRoundtripCallback) {
            native_prepareFittingSoftwareRoundtripAsync(this.nativeRef, prepareFittingSoftwareRoundtripCallback);
        }

        private native void native_prepareFittingSoftwareRoundtripAsync(long _nativeRef, PrepareFittingSoftwareRoundtripCallback prepareFittingSoftwareRoundtripCallback);

        private native void nativeDestroy(long nativeRef);
    }
}
