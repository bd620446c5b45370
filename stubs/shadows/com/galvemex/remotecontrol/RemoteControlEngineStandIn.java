// Stand-in for the native library RemoteControlJni (not in the tree, not rebuilt): the engine that
// ShadowCppBootstrapper.create returns. A plain in-memory implementation of CppBootstrapper and of
// the Djinni services it resolves (RemoteControlService, PresetKitService, TuningService). It keeps
// the programs (presets), their volume and other modifier levels, runs every *Async call in order
// on the core queue and the Dispatcher the project passes to create, calls the observers and
// callbacks the project hands in, reads the device the project passes to initialize (descriptor,
// isConnected) and keeps custom
// presets, the active preset and persisted levels in the project's DataStore. It does not talk to
// a hearing device: programs come from a fixed fitted set (the emulation mode needs no device).
package com.galvemex.remotecontrol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Once bootstrap has run, each resolve method hands out the one inner Services object, which
 * serves all three interfaces over shared state guarded by lock. Its *Async methods wrap their
 * work in async, so observers and callbacks run on the dispatcher thread while the lock is held.
 * initializeRemoteControlComponentAsync fills deviceInfos (both sides in emulation, otherwise each
 * connected side from its descriptor), rebuilds presets through loadPresets, then reports battery,
 * preset list and active preset before the ready-and-in-sync state, while teardown clears them
 * again. Non-fitted presets go to the DataStore as tab-separated lines together with the active
 * id, and fitted volumes are stored as raw double bits per fitted index, only by
 * persistActiveModifierValuesAsync.
 */
public class RemoteControlEngineStandIn extends CppBootstrapper {
    private static final String TAG = "RemoteControlJni(stand-in)";
    static final String KEY_CUSTOM_PRESETS = "StandIn.CustomPresets";
    static final String KEY_ACTIVE_PRESET = "StandIn.ActivePreset";
    static final String KEY_LEVELS = "StandIn.Levels.";
    static final String KEY_PREDEFINED_ADDED = "StandIn.PredefinedAdded";
    private static final ProgramType[] FITTED = {ProgramType.AUTO, ProgramType.SPEECH_IN_NOISE, ProgramType.MUSIC, ProgramType.PHONE};

    private final AppLogger appLogger;
    private final Dispatcher dispatcher;
    private final SequentialDispatchQueue coreQueue;
    private final DataStore dataStore;
    private final Object lock = new Object();
    private boolean emulation;
    private boolean bootstrapped;

    private final Services services = new Services();

    // Engine state, guarded by lock.
    private final Map<Integer, Preset> presets = new LinkedHashMap<>();
    private int activeId = 0;
    private int nextCustomId = 100;
    private boolean adjustmentSession;
    private boolean persistedEnabled = true;
    private final DeviceInfo[] deviceInfos = new DeviceInfo[2];
    private DeviceModelState modelState = DeviceModelState.NOT_READY;

    private final List<DeviceModelStateObserver> modelObservers = new CopyOnWriteArrayList<>();
    private final List<ErrorObserver> errorObservers = new CopyOnWriteArrayList<>();
    private final List<WarningObserver> warningObservers = new CopyOnWriteArrayList<>();
    private final List<BatteryStateObserver> batteryObservers = new CopyOnWriteArrayList<>();
    private final List<AnalyticLoggingObserver> analyticObservers = new CopyOnWriteArrayList<>();
    private final List<PresetKitObserver> presetObservers = new CopyOnWriteArrayList<>();
    private final List<TuningObserver> tuningObservers = new CopyOnWriteArrayList<>();

    RemoteControlEngineStandIn(AppLogger appLogger, Dispatcher dispatcher, SequentialDispatchQueueHandler queues, DataStore dataStore) {
        this.appLogger = appLogger;
        this.dispatcher = dispatcher;
        this.coreQueue = queues.getCoreQueue();
        this.dataStore = dataStore;
    }

    @Override
    public void bootstrap(boolean emulation) {
        this.emulation = emulation;
        this.bootstrapped = true;
        log("bootstrap(emulation=" + emulation + ")");
    }

    @Override
    public RemoteControlService resolveRemoteControlService() {
        requireBootstrapped();
        return services;
    }

    @Override
    public PresetKitService resolvePresetKitService() {
        requireBootstrapped();
        return services;
    }

    @Override
    public TuningService resolveTuningService() {
        requireBootstrapped();
        return services;
    }

    private void requireBootstrapped() {
        if (!bootstrapped) throw new IllegalStateException("bootstrap must run before services are resolved");
    }

    private void log(String message) {
        appLogger.logMessage(MessageSeverity.DEBUG, TAG, message);
    }

    /**
     * Every *Async call is queued on the core queue of the project's SequentialDispatchQueueHandler
     * (so calls take effect in the order they were made) and runs through the project's
     * Dispatcher, which the queue waits for.
     */
    private void async(Runnable r) {
        coreQueue.enqueue(() -> dispatcher.dispatchAndWait(() -> {
            synchronized (lock) {
                r.run();
            }
        }));
    }

    // ---- presets ---------------------------------------------------------------------------

    private static Level volumeLevel(double value) {
        return new Level(-12.0, 12.0, 25, 0.0, value);
    }

    private static ModifierLevels levels(double volume) {
        HashMap<Modifiers, Level> data = new HashMap<>();
        data.put(Modifiers.VOLUME, volumeLevel(volume));
        data.put(Modifiers.VC_VOLUME, volumeLevel(volume));
        data.put(Modifiers.NOISE_REDUCTION, new Level(0.0, 1.0, 5, 0.0, 0.0));
        return new ModifierLevels(data);
    }

    private static Preset preset(int id, int baseProgramId, PresetType type, String name, ProgramType programType,
                                 FactoryPresetType factoryType, ModifierLevels left, ModifierLevels right) {
        return new Preset(id, baseProgramId, type, name,
                factoryType == null ? null : new FactoryPresetTypeBox(factoryType),
                new ProgramInstanceKey(programType, (short) 0), null, new SoundTypeBox(SoundType.UNDEFINED),
                left, right, true, type != PresetType.FACTORY_PRESET, type != PresetType.FITTED_PRESET,
                type == PresetType.FITTED_PRESET ? PresetDeleteStatus.PRESET_IS_FITTED : PresetDeleteStatus.DELETABLE,
                new ArrayList<>());
    }

    private static Preset withLevels(Preset p, String name, ModifierLevels left, ModifierLevels right) {
        return new Preset(p.getId(), p.getBaseProgramId(), p.getPresetType(), name, p.getFactoryPresetType(),
                p.getProgramInstanceKey(), p.getStreamingSourceInfo(), p.getDominantSoundType(), left, right,
                p.getSupportsEAdjust(), p.getCanSave(), p.getCanBeDeleted(), p.getDeleteStatus(),
                p.getEnablingOfPersistedModifications());
    }

    private double volumeOf(ModifierLevels levels) {
        Level l = levels == null ? null : levels.getData().get(Modifiers.VOLUME);
        return l == null ? 0.0 : l.getValue();
    }

    /** Builds the fitted programs and adds what the DataStore holds: custom presets, levels, active. */
    private void loadPresets() {
        presets.clear();
        for (int i = 0; i < FITTED.length; i++) {
            double v = Double.longBitsToDouble(Long.parseLong(dataStore.getString(KEY_LEVELS + i, Long.toString(Double.doubleToLongBits(0.0)))));
            presets.put(i, preset(i, i, PresetType.FITTED_PRESET, FITTED[i].name(), FITTED[i], null, levels(v), levels(v)));
        }
        String stored = dataStore.getString(KEY_CUSTOM_PRESETS, "");
        for (String line : stored.split("\n")) {
            if (line.isEmpty()) continue;
            String[] f = line.split("\t", 6);
            int id = Integer.parseInt(f[0]);
            PresetType type = PresetType.valueOf(f[1]);
            int base = Integer.parseInt(f[2]);
            double v = Double.parseDouble(f[3]);
            FactoryPresetType factory = f[4].equals("-") ? null : FactoryPresetType.valueOf(f[4]);
            String name = f[5];
            Preset basePreset = presets.get(base);
            ProgramType programType = basePreset == null ? ProgramType.CUSTOM : basePreset.getProgramInstanceKey().getProgramType();
            presets.put(id, preset(id, base, type, name, programType, factory, levels(v), levels(v)));
            nextCustomId = Math.max(nextCustomId, id + 1);
        }
        int active = dataStore.getInt(KEY_ACTIVE_PRESET, 0);
        activeId = presets.containsKey(active) ? active : 0;
    }

    private void storePresets() {
        StringBuilder sb = new StringBuilder();
        for (Preset p : presets.values()) {
            if (p.getPresetType() == PresetType.FITTED_PRESET) continue;
            sb.append(p.getId()).append('\t').append(p.getPresetType().name()).append('\t')
                    .append(p.getBaseProgramId()).append('\t').append(volumeOf(p.getLeftModifierLevels())).append('\t');
            sb.append(p.getFactoryPresetType() == null ? "-" : p.getFactoryPresetType().getUnboxed().name()).append('\t');
            sb.append(p.getDisplayName()).append('\n');
        }
        dataStore.setString(KEY_CUSTOM_PRESETS, sb.toString());
        dataStore.setInt(KEY_ACTIVE_PRESET, activeId);
    }

    private ArrayList<Preset> presetList() {
        return new ArrayList<>(presets.values());
    }

    private ArrayList<Integer> presetIds() {
        return new ArrayList<>(presets.keySet());
    }

    private void notifyPresetList() {
        for (PresetKitObserver o : presetObservers) o.presetListChanged(presetList(), presetIds());
    }

    private void notifyActive() {
        Preset active = presets.get(activeId);
        for (PresetKitObserver o : presetObservers) o.activePresetChanged(active);
    }

    private Preset firstCustom() {
        for (Preset p : presets.values()) if (p.getPresetType() == PresetType.CUSTOM_PRESET) return p;
        return null;
    }

    // ---- device model ----------------------------------------------------------------------

    private void setModelState(DeviceModelState state) {
        modelState = state;
        DeviceModelStateBox left = deviceInfos[0] != null || state == DeviceModelState.NOT_READY ? new DeviceModelStateBox(state) : null;
        DeviceModelStateBox right = deviceInfos[1] != null || state == DeviceModelState.NOT_READY ? new DeviceModelStateBox(state) : null;
        BinauralDeviceModelState binaural = new BinauralDeviceModelState(left, right);
        BinauralOptionalDeviceInfo infos = new BinauralOptionalDeviceInfo(deviceInfos[0], deviceInfos[1]);
        for (DeviceModelStateObserver o : modelObservers) o.onDeviceModelStateChanged(binaural, infos);
    }

    private void notifyBattery() {
        BinauralOptionalBatteryState state = new BinauralOptionalBatteryState(
                deviceInfos[0] == null ? null : new BatteryState(100, false),
                deviceInfos[1] == null ? null : new BatteryState(100, false));
        for (BatteryStateObserver o : batteryObservers) o.batteryStateChanged(state);
    }

    private DeviceInfo deviceInfo(Side side, DevicePrivateLabel label, boolean binaural) {
        return new DeviceInfo(side, true, label, binaural, new ArrayList<>(),
                new SupportedFeatures(true, false, false, true, false), 4, 2);
    }

    private void initialize(BinauralOptionalPairedDevice paired) {
        setModelState(DeviceModelState.INITIALIZING);
        PairedDevice left = paired.getLeftValue();
        PairedDevice right = paired.getRightValue();
        if (emulation) {
            // The emulated pair: both sides, whatever devices were passed.
            deviceInfos[0] = deviceInfo(Side.LEFT, DevicePrivateLabel.NO, true);
            deviceInfos[1] = deviceInfo(Side.RIGHT, DevicePrivateLabel.NO, true);
        } else {
            boolean binaural = left != null && right != null;
            for (PairedDevice p : new PairedDevice[]{left, right}) {
                if (p == null) continue;
                if (!p.getDevice().isConnected(p.getClientHandle())) {
                    BinauralError error = new BinauralError(null, null, new RemoteControlError(
                            RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED, "device not connected"));
                    for (ErrorObserver o : errorObservers) o.deviceErrorChanged(error);
                    continue;
                }
                DeviceDescriptor d = p.getDevice().getDeviceDescriptor();
                deviceInfos[d.getSide() == Side.LEFT ? 0 : 1] = deviceInfo(d.getSide(), d.getPrivateLabel(), binaural);
            }
            if (deviceInfos[0] == null && deviceInfos[1] == null) {
                setModelState(DeviceModelState.NOT_READY);
                return;
            }
        }
        loadPresets();
        // Straight to in sync, as with a connected device: the preset kit is made on the first
        // ready state, and the SDK observes it only when that state is in sync with the device.
        notifyBattery();
        notifyPresetList();
        notifyActive();
        setModelState(DeviceModelState.READY_AND_IN_SYNC_WITH_HD);
    }

    private void teardown() {
        setModelState(DeviceModelState.TEARING_DOWN);
        deviceInfos[0] = null;
        deviceInfos[1] = null;
        presets.clear();
        setModelState(DeviceModelState.NOT_READY);
    }

    // ---- the three services ----------------------------------------------------------------

    private final class Services implements RemoteControlService, PresetKitService, TuningService {

        @Override
        public void registerMainObserversAsync(DeviceModelStateObserver deviceModelStateObserver, ErrorObserver errorObserver, WarningObserver warningObserver, BatteryStateObserver batteryStateObserver, CallCompletedCallback callback) {
            async(() -> {
                modelObservers.add(deviceModelStateObserver);
                errorObservers.add(errorObserver);
                warningObservers.add(warningObserver);
                batteryObservers.add(batteryStateObserver);
                callback.completed();
            });
        }

        @Override
        public void unregisterMainObserversAsync(DeviceModelStateObserver deviceModelStateObserver, ErrorObserver errorObserver, WarningObserver warningObserver, BatteryStateObserver batteryStateObserver, CallCompletedCallback callback) {
            async(() -> {
                modelObservers.remove(deviceModelStateObserver);
                errorObservers.remove(errorObserver);
                warningObservers.remove(warningObserver);
                batteryObservers.remove(batteryStateObserver);
                callback.completed();
            });
        }

        @Override
        public void registerAnalyticLoggingObserverAsync(AnalyticLoggingObserver analyticLoggingObserver) {
            async(() -> analyticObservers.add(analyticLoggingObserver));
        }

        @Override
        public void unregisterAnalyticLoggingObserverAsync(AnalyticLoggingObserver analyticLoggingObserverToUnregister) {
            async(() -> analyticObservers.remove(analyticLoggingObserverToUnregister));
        }

        @Override
        public void initializeRemoteControlComponentAsync(BinauralOptionalPairedDevice pairedDevice, PresetPurposeLocalizationCallback presetPurposeLocalizationCallback) {
            async(() -> initialize(pairedDevice));
        }

        @Override
        public void teardownRemoteControlComponentAsync() {
            async(RemoteControlEngineStandIn.this::teardown);
        }

        // PresetKitService

        @Override
        public void registerObserverAsync(PresetKitObserver observer) {
            async(() -> presetObservers.add(observer));
        }

        @Override
        public void unregisterObserverAsync(PresetKitObserver observer, CallCompletedCallback ack) {
            async(() -> {
                presetObservers.remove(observer);
                ack.completed();
            });
        }

        @Override
        public void getPresetListAsync() {
            async(RemoteControlEngineStandIn.this::notifyPresetList);
        }

        @Override
        public void getActivePresetAsync() {
            async(RemoteControlEngineStandIn.this::notifyActive);
        }

        @Override
        public void getPresetAsync(int identifier) {
            async(() -> {
                Preset p = presets.get(identifier);
                if (p != null) for (PresetKitObserver o : presetObservers) o.presetContentChanged(p);
            });
        }

        @Override
        public void getCustomPresetInToggleAsync() {
            async(() -> {
                Preset p = firstCustom();
                for (PresetKitObserver o : presetObservers) o.customPresetInToggleChanged(p);
            });
        }

        @Override
        public void getToggleSequenceOrderingAsync() {
            async(() -> {
                for (PresetKitObserver o : presetObservers) o.toggleSequenceOrderingChanged(presetIds());
            });
        }

        @Override
        public void enterCustomPresetChange() {
        }

        @Override
        public void cancelCustomPresetChange() {
        }

        @Override
        public void processMultipleCustomPresetsAsync(ArrayList<Integer> presetIds, ArrayList<String> ordering, String identifier, CallCompletedCallback completionAck) {
            async(() -> {
                for (Integer id : presetIds) {
                    Preset p = presets.get(id);
                    if (p != null && p.getCanBeDeleted()) presets.remove(id);
                }
                storePresets();
                notifyPresetList();
                completionAck.completed();
            });
        }

        @Override
        public void addCustomPresetBasedOnActivePresetAsync(int baseProgramId, String displayName, boolean newPreset, CallCompletedCallback ack) {
            async(() -> {
                Preset active = presets.get(activeId);
                Preset base = presets.get(baseProgramId);
                ProgramType type = base == null ? ProgramType.CUSTOM : base.getProgramInstanceKey().getProgramType();
                int id = nextCustomId++;
                presets.put(id, preset(id, baseProgramId, PresetType.CUSTOM_PRESET, displayName, type, null,
                        active.getLeftModifierLevels(), active.getRightModifierLevels()));
                storePresets();
                notifyPresetList();
                ack.completed();
            });
        }

        @Override
        public void updateActiveCustomPresetFromActiveLevelsAsync(int baseProgramId, String displayName, CallCompletedCallback ack) {
            async(() -> {
                Preset active = presets.get(activeId);
                if (active.getPresetType() == PresetType.CUSTOM_PRESET) {
                    presets.put(activeId, withLevels(active, displayName, active.getLeftModifierLevels(), active.getRightModifierLevels()));
                    storePresets();
                    for (PresetKitObserver o : presetObservers) o.presetContentChanged(presets.get(activeId));
                }
                ack.completed();
            });
        }

        @Override
        public void renamePresetAsync(int identifier, String newNameAsset, CallCompletedCallback ack) {
            async(() -> {
                Preset p = presets.get(identifier);
                if (p != null) {
                    presets.put(identifier, withLevels(p, newNameAsset, p.getLeftModifierLevels(), p.getRightModifierLevels()));
                    storePresets();
                    for (PresetKitObserver o : presetObservers) o.presetContentChanged(presets.get(identifier));
                }
                ack.completed();
            });
        }

        @Override
        public void removePresetAsync(int identifier, CallCompletedCallback deletionPerformedAck) {
            async(() -> {
                Preset p = presets.get(identifier);
                if (p != null && p.getCanBeDeleted()) {
                    presets.remove(identifier);
                    if (activeId == identifier) {
                        activeId = 0;
                        notifyActive();
                    }
                    storePresets();
                    notifyPresetList();
                }
                deletionPerformedAck.completed();
            });
        }

        @Override
        public Boolean didEverAddPredefinedPresets() {
            synchronized (lock) {
                return dataStore.getBoolean(KEY_PREDEFINED_ADDED, false);
            }
        }

        @Override
        public void addPredefinedPresetsAsync(ArrayList<PredefinedPresetRequest> presetsRequests, AddPredefinedPresetsCallback ack) {
            async(() -> {
                ArrayList<PredefinedPresetPurpose> added = new ArrayList<>();
                for (PredefinedPresetRequest r : presetsRequests) {
                    int id = nextCustomId++;
                    FactoryPresetType type = FactoryPresetType.valueOf(r.getPurpose().name());
                    presets.put(id, preset(id, 0, PresetType.FACTORY_PRESET, r.getDisplayName(), ProgramType.AUTO, type, levels(0.0), levels(0.0)));
                    added.add(r.getPurpose());
                }
                dataStore.setBoolean(KEY_PREDEFINED_ADDED, true);
                storePresets();
                notifyPresetList();
                ack.completed(added);
            });
        }

        @Override
        public void activatePresetAsync(int identifier, boolean isEAdjust, PreemptiveCallCompletedCallback onPresetSetAck) {
            async(() -> {
                if (presets.containsKey(identifier)) {
                    activeId = identifier;
                    dataStore.setInt(KEY_ACTIVE_PRESET, activeId);
                    notifyActive();
                }
                onPresetSetAck.completed();
            });
        }

        @Override
        public void getMainAutomatProgramTypesAsync(GetMainAutomatPresetTypesCallback callback) {
            async(() -> {
                ArrayList<ProgramType> types = new ArrayList<>();
                for (ProgramType t : FITTED) types.add(t);
                callback.onGetMainAutomatPresetTypesCompleted(types);
            });
        }

        @Override
        public void getListOfDeletablePresetsOnExceedingBaseProgramLimitAsync() {
            async(() -> {
                for (PresetKitObserver o : presetObservers) o.listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(new ArrayList<>());
            });
        }

        @Override
        public void getListOfDeletablePresetsOnExceedingCustomPresetLimitAsync() {
            async(() -> {
                for (PresetKitObserver o : presetObservers) o.listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(new ArrayList<>());
            });
        }

        // TuningService

        @Override
        public void startAdjustmentSessionAsync(TuningObserver tuningObserver) {
            async(() -> {
                Preset active = presets.get(activeId);
                if (active == null) {
                    tuningObserver.startAdjustmentSessionFailed(AdjustmentStoppedReason.CONNECTION_FAILURE);
                    return;
                }
                adjustmentSession = true;
                tuningObserver.adjustmentSessionStarted(active, active.getProgramInstanceKey().getProgramType());
            });
        }

        @Override
        public void stopAdjustmentSessionAsync(AdjustmentStoppedReason reason, CallCompletedCallback callCompletedCallback) {
            async(() -> {
                adjustmentSession = false;
                for (TuningObserver o : tuningObservers) o.adjustmentSessionStopped(reason);
                callCompletedCallback.completed();
            });
        }

        @Override
        public void registerTuningObserverAsync(TuningObserver tuningObserver) {
            async(() -> tuningObservers.add(tuningObserver));
        }

        @Override
        public void unregisterTuningObserverAsync(TuningObserver tuningObserver, CallCompletedCallback callCompletedCallback) {
            async(() -> {
                tuningObservers.remove(tuningObserver);
                callCompletedCallback.completed();
            });
        }

        @Override
        public void setAndActivateModifierValuesAsync(int programIdentifier, ModifierValues modifierValues, ModifierValues modifierAdditionalValues) {
            async(() -> {
                Preset p = presets.get(programIdentifier);
                if (p == null) return;
                ModifierLevels left = apply(p.getLeftModifierLevels(), modifierValues, modifierAdditionalValues);
                ModifierLevels right = apply(p.getRightModifierLevels(), modifierValues, modifierAdditionalValues);
                Preset changed = withLevels(p, p.getDisplayName(), left, right);
                presets.put(programIdentifier, changed);
                activeId = programIdentifier;
                for (PresetKitObserver o : presetObservers) o.presetContentChanged(changed);
                notifyActive();
                for (TuningObserver o : tuningObservers) o.adjustedSituationChanged(changed, changed.getProgramInstanceKey().getProgramType());
            });
        }

        private ModifierLevels apply(ModifierLevels levels, ModifierValues values, ModifierValues additional) {
            HashMap<Modifiers, Level> data = new HashMap<>(levels.getData());
            for (ModifierValues v : new ModifierValues[]{values, additional}) {
                if (v == null) continue;
                for (Map.Entry<Modifiers, Double> e : v.getData().entrySet()) {
                    Level old = data.get(e.getKey());
                    if (old == null) continue;
                    double value = Math.max(old.getMinValue(), Math.min(old.getMaxValue(), e.getValue()));
                    data.put(e.getKey(), new Level(old.getMinValue(), old.getMaxValue(), old.getNumSteps(), old.getNominalValue(), value));
                }
            }
            return new ModifierLevels(data);
        }

        @Override
        public ModifierLevels combineModifierLevels(ModifierLevels level1, ModifierLevels level2) {
            HashMap<Modifiers, Level> data = new HashMap<>(level1.getData());
            data.putAll(level2.getData());
            return new ModifierLevels(data);
        }

        @Override
        public void persistActiveModifierValuesAsync(CallCompletedCallback callCompletedCallback) {
            async(() -> {
                Preset p = presets.get(activeId);
                if (p != null) {
                    if (p.getPresetType() == PresetType.FITTED_PRESET) {
                        dataStore.setString(KEY_LEVELS + p.getId(), Long.toString(Double.doubleToLongBits(volumeOf(p.getLeftModifierLevels()))));
                    }
                    storePresets();
                }
                callCompletedCallback.completed();
            });
        }

        @Override
        public void enablePersistedActiveModifierValuesAsync(boolean enable) {
            async(() -> persistedEnabled = enable);
        }

        @Override
        public void enableAllPersistedModifierValuesAsync(boolean enable) {
            async(() -> persistedEnabled = enable);
        }

        @Override
        public void areAllPersistedModifierValuesEnabledAsync(TuningObserver tuningObserver) {
            async(() -> tuningObserver.allPersistedModifiersEnabled(persistedEnabled ? Tristate.ALL : Tristate.NONE));
        }

        @Override
        public void getActivePresetPersistedModificationStateAsync(GetActivePresetPersistedModificationStateCallback callback) {
            async(() -> {
                Preset p = presets.get(activeId);
                if (p == null) return;
                Level volume = p.getLeftModifierLevels().getData().get(Modifiers.VOLUME);
                boolean modified = volume != null && volume.getValue() != volume.getNominalValue();
                callback.onGetActivePresetPersistedModificationStateCompleted(modified, p.getProgramInstanceKey().getProgramType());
            });
        }

        @Override
        public void forceAutomatDominantSituationAsync(ProgramType programType, ForceAutomatDominantSituationCallback callback) {
            async(() -> callback.onForceAutomatDominantSituationCompleted(programType));
        }

        @Override
        public void prepareFittingSoftwareRoundtripAsync(PrepareFittingSoftwareRoundtripCallback callback) {
            async(() -> callback.onPrepareFittingSoftwareRoundtripCompleted(null, ""));
        }
    }
}
