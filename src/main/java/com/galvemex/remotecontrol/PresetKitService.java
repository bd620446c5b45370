package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * Provides support to query and use presets. The preset kit maintains the following list of rules:
 * <ul>
 * <li>
 * Changing the active preset does notify the active preset change and all preset content changes in between two preset kit updates.
 * </li>
 * </ul>
 */
public interface PresetKitService {
    /**
     * Registers a object as an observer for preset kit changes.
     * There can be multiple listeners registered.
     *
     * @param observer listener that will be notified on preset changes
     */
    void registerObserverAsync(PresetKitObserver observer);

    /**
     * Unregisters an object from being called for preset kit changes.
     *
     * @param observer listener to be unregistered
     * @param ack      A callback called when registering the observer was successful or not.
     */
    void unregisterObserverAsync(PresetKitObserver observer,
            CallCompletedCallback ack);

    /**
     * Requests the list of presets available.
     * The preset list is not continuously updated. It will only be reported on {@link AfterInitialization} or in case of any changes.
     */
    void getPresetListAsync();

    /**
     * Requests the current active program instance key of the hearing instruments.
     * The active program is not continuously updated. The active program of the hearing device will be reported on {@link AfterInitialization} or in case of any changes.
     */
    void getActivePresetAsync();

    /**
     * Requests a preset by its id.
     * The content of a preset is not continuously updated. The given preset will be updated on {@link AfterInitialization} or in case of any changes.
     */
    void getPresetAsync(int identifier);

    /**
     * Returns the currently customizable preset in the toggle sequence.
     */
    void getCustomPresetInToggleAsync();

    /**
     * Returns the current ordering of presets in the toggle sequence.
     */
    void getToggleSequenceOrderingAsync();

    /**
     * Enters custom preset change mode.
     */
    void enterCustomPresetChange();

    /**
     * Cancels the current custom preset change mode.
     */
    void cancelCustomPresetChange();

    /**
     * Stores a list of presets and changes the active preset.
     *
     * @param presets       the presets to be processed
     * @param ordering      presets to be placed in the toggle sequence
     * @param identifier    active preset to be activated
     * @param completionAck A Callback called when the changes have been processed successfully
     */
    void processMultipleCustomPresetsAsync(ArrayList<Integer> presets, ArrayList<String> ordering,
            String identifier, CallCompletedCallback completionAck);

    /**
     * Add a new custom preset based on the active preset.
     *
     * @param baseProgramId program identifier of the base program
     * @param displayName   name of user customizable preset
     * @param newPreset     {@code true} if a new preset should be added, otherwise the currently customizable
     *                      preset in toggle will be overwritten
     * @param ack           A callback called when adding or updating the preset was successful.
     */
    void addCustomPresetBasedOnActivePresetAsync(int baseProgramId, String displayName,
            boolean newPreset, CallCompletedCallback ack);

    /**
     * Override the customizable preset of the toggle sequence by the active levels set customizable modifiers.
     *
     * @param baseProgramId program identifier of the base program
     * @param displayName   name of user customizable preset
     * @param ack           A callback called when adding or updating the preset was successful.
     */
    void updateActiveCustomPresetFromActiveLevelsAsync(int baseProgramId, String displayName,
            CallCompletedCallback ack);

    /**
     * Renames a preset on the hearing device.
     * Changing the name of a custom presets can result in a modified programInstanceKey of that preset.
     *
     * @param identifier   Id of the preset that is being renamed
     * @param newNameAsset name to be used
     * @param ack          A callback called when renaming the preset was successful
     */
    void renamePresetAsync(int identifier, String newNameAsset,
            CallCompletedCallback ack);

    /**
     * Deletes a custom preset from the hearing device.<br/>The async methods are executed sequentially.<br/>Calling removePresetAsync during an active<br/>addCustomPresetAsync, processMultipleCustomPresetsAsync,<br/>or activateCustomPresetByIdAsync does keep priority over all other calls in execution of activatePresetAsync.
     *
     * @param identifier             Id of the preset that is being deleted
     * @param deletionPerformedAck   A callback called when deleting the preset was successful.
     */
    void removePresetAsync(int identifier, CallCompletedCallback deletionPerformedAck);

    /**
     * Returns true if the predefined presets have been added.
     */
    Boolean didEverAddPredefinedPresets();

    /**
     * Adds predefined presets to the custom preset list.
     *
     * @param presetsRequests list of requested presets
     * @param ack             A callback called when adding the presets was successful.
     */
    void addPredefinedPresetsAsync(ArrayList<PredefinedPresetRequest> presetsRequests,
            AddPredefinedPresetsCallback ack);

    /**
     * Activates a preset.<br/>The async methods are executed sequentially.<br/>Calling activatePresetAsync during an active<br/>addCustomPresetAsync, processMultipleCustomPresetsAsync,<br/>activatePresetAsync, or removePresetAsync is going to be preempted. but returned true for potential activePresetChanged update from hearing devices<br />Calling activatePresetAsync while an other activation call is pending, the request gets queued. Queued requests do cause a preemption if there is a pending processing in the service and replaces the queued request.
     *
     * @param identifier    Id of the preset that is to be activated
     * @param isEAdjust     whether the preset should be loaded as modifiable preset
     * @param onPresetSetAck Call back called when the preset got activated.
     */
    void activatePresetAsync(int identifier, boolean isEAdjust,
            PreemptiveCallCompletedCallback onPresetSetAck);

    /**
     * Gets a list of the main AUTOMAT programs.
     *
     * @param callback called after successful completion, containing the queried main program types
     */
    void getMainAutomatProgramTypesAsync(GetMainAutomatPresetTypesCallback callback);

    /**
     * Requests list of deletable presets that exceed base count,
     *  One of PredefinedPresedPurpose base programs {@link TV}, {@link MUSIC} or {@link RESTAURANT}
     *  Note : If there is limit on Custom Preset count, then the list will be empty.<br/>May result in listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable callback.
     */
    void getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync();

    /**
     * Requests list of deletable presets that exceed limit on custom preset count,
     *  Note : If there is limit on base program preset count, the list will be empty.<br/>May result in listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable callback.
     */
    void getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync();

    /**
     * Forwards every call to a native object through nativeRef. Nothing is queued, checked or
     * ordered in this class, so the sequencing and preemption rules described above are not
     * enforced on the Java side.
     */
    final class CppProxy implements PresetKitService {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);
        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so nativeRef always names a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy() {
            // getAndSet makes the release happen at most once, whether a caller or finalize on
            // another thread triggers it.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Fallback release in case the owner never destroyed the proxy explicitly.
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(PresetKitObserver observer) {
            // Returns at once with no acknowledgement. Several observers may be registered at the
            // same time.
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, PresetKitObserver observer);

        @Override
        public void unregisterObserverAsync(PresetKitObserver observer, CallCompletedCallback ack) {
            // Unlike registration, the outcome is reported through ack.
            native_unregisterObserverAsync(this.nativeRef, observer, ack);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, PresetKitObserver observer, CallCompletedCallback ack);

        @Override
        public void getPresetListAsync() {
            // Nothing is returned. The list arrives through PresetKitObserver.presetListChanged,
            // together with the id ordering.
            native_getPresetListAsync(this.nativeRef);
        }
        private native void native_getPresetListAsync(long _nativeRef);

        @Override
        public void getActivePresetAsync() {
            // The result arrives through PresetKitObserver.activePresetChanged.
            native_getActivePresetAsync(this.nativeRef);
        }
        private native void native_getActivePresetAsync(long _nativeRef);

        @Override
        public void getPresetAsync(int identifier) {
            // The result arrives through PresetKitObserver.presetContentChanged; the id is passed
            // on unchecked.
            native_getPresetAsync(this.nativeRef, identifier);
        }
        private native void native_getPresetAsync(long _nativeRef, int identifier);

        @Override
        public void getCustomPresetInToggleAsync() {
            // Answered through PresetKitObserver.customPresetInToggleChanged.
            native_getCustomPresetInToggleAsync(this.nativeRef);
        }
        private native void native_getCustomPresetInToggleAsync(long _nativeRef);

        @Override
        public void getToggleSequenceOrderingAsync() {
            // Answered through PresetKitObserver.toggleSequenceOrderingChanged.
            native_getToggleSequenceOrderingAsync(this.nativeRef);
        }
        private native void native_getToggleSequenceOrderingAsync(long _nativeRef);

        @Override
        public void enterCustomPresetChange() {
            // Neither entering nor cancelling the change mode is acknowledged, because there is no
            // callback.
            native_enterCustomPresetChange(this.nativeRef);
        }
        private native void native_enterCustomPresetChange(long _nativeRef);

        @Override
        public void cancelCustomPresetChange() {
            native_cancelCustomPresetChange(this.nativeRef);
        }
        private native void native_cancelCustomPresetChange(long _nativeRef);

        @Override
        public void processMultipleCustomPresetsAsync(ArrayList<Integer> presets, ArrayList<String> ordering, String identifier, CallCompletedCallback completionAck) {
            // Presets are integer ids, while the ordering entries and the identifier of the preset
            // to activate are strings. All values are passed as given.
            native_processMultipleCustomPresetsAsync(this.nativeRef, presets, ordering, identifier, completionAck);
        }
        private native void native_processMultipleCustomPresetsAsync(long _nativeRef, ArrayList<Integer> presets, ArrayList<String> ordering, String identifier, CallCompletedCallback completionAck);

        @Override
        public void addCustomPresetBasedOnActivePresetAsync(int baseProgramId, String displayName, boolean newPreset, CallCompletedCallback ack) {
            // With newPreset false, the customizable preset in the toggle sequence is overwritten
            // instead of a new one being added.
            native_addCustomPresetBasedOnActivePresetAsync(this.nativeRef, baseProgramId, displayName, newPreset, ack);
        }
        private native void native_addCustomPresetBasedOnActivePresetAsync(long _nativeRef, int baseProgramId, String displayName, boolean newPreset, CallCompletedCallback ack);

        @Override
        public void updateActiveCustomPresetFromActiveLevelsAsync(int baseProgramId, String displayName, CallCompletedCallback ack) {
            // Overwrites the customizable preset in the toggle sequence with the currently active
            // modifier levels.
            native_updateActiveCustomPresetFromActiveLevelsAsync(this.nativeRef, baseProgramId, displayName, ack);
        }
        private native void native_updateActiveCustomPresetFromActiveLevelsAsync(long _nativeRef, int baseProgramId, String displayName, CallCompletedCallback ack);

        @Override
        public void renamePresetAsync(int identifier, String newNameAsset, CallCompletedCallback ack) {
            // Renaming a custom preset can change its programInstanceKey, so keys taken from
            // earlier Preset objects may go stale.
            native_renamePresetAsync(this.nativeRef, identifier, newNameAsset, ack);
        }
        private native void native_renamePresetAsync(long _nativeRef, int identifier, String newNameAsset, CallCompletedCallback ack);

        @Override
        public void removePresetAsync(int identifier, CallCompletedCallback deletionPerformedAck) {
            // Per the interface contract, removal keeps priority over a running add, process or
            // activation call.
            native_removePresetAsync(this.nativeRef, identifier, deletionPerformedAck);
        }
        private native void native_removePresetAsync(long _nativeRef, int identifier, CallCompletedCallback deletionPerformedAck);

        @Override
        public Boolean didEverAddPredefinedPresets() {
            // The result is a boxed Boolean, and unboxing a null result into a boolean throws
            // NullPointerException.
            return native_didEverAddPredefinedPresets(this.nativeRef);
        }
        private native Boolean native_didEverAddPredefinedPresets(long _nativeRef);

        @Override
        public void addPredefinedPresetsAsync(ArrayList<PredefinedPresetRequest> presetsRequests, AddPredefinedPresetsCallback ack) {
            // Completion is reported through AddPredefinedPresetsCallback, not
            // CallCompletedCallback.
            native_addPredefinedPresetsAsync(this.nativeRef, presetsRequests, ack);
        }
        private native void native_addPredefinedPresetsAsync(long _nativeRef, ArrayList<PredefinedPresetRequest> presetsRequests, AddPredefinedPresetsCallback ack);

        @Override
        public void activatePresetAsync(int identifier, boolean isEAdjust, PreemptiveCallCompletedCallback onPresetSetAck) {
            // onPresetSetAck receives either completed or preempted, never both. A call made while
            // another activation is pending is queued; a later call replaces the queued one, which
            // is then preempted. The pending call itself is never preempted.
            native_activatePresetAsync(this.nativeRef, identifier, isEAdjust, onPresetSetAck);
        }
        private native void native_activatePresetAsync(long _nativeRef, int identifier, boolean isEAdjust, PreemptiveCallCompletedCallback onPresetSetAck);

        @Override
        public void getMainAutomatProgramTypesAsync(GetMainAutomatPresetTypesCallback callback) {
            // Per the interface contract, the callback is called only after successful completion.
            native_getMainAutomatProgramTypesAsync(this.nativeRef, callback);
        }
        private native void native_getMainAutomatProgramTypesAsync(long _nativeRef, GetMainAutomatPresetTypesCallback callback);

        @Override
        public void getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync() {
            // Answered through listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable. The
            // list is empty when a custom preset limit applies instead.
            native_getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync(this.nativeRef);
        }
        private native void native_getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync(long _nativeRef);

        @Override
        public void getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync() {
            // Answered through listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable. The
            // list is empty when a base program limit applies instead.
            native_getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync(this.nativeRef);
        }
        private native void native_getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
