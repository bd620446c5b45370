/*
 * Stand-in for the native library OptimaCommonPackage: the in-memory services the app drives
 * (demo mode, connection, connected devices, volume, programs, pairing, Bluetooth adapter, discovery,
 * authentication, emulation data sets, side selection). They keep their state in memory or in the project's
 * KeyValueStore, answer with what was set and call the registered observers on the project's
 * Dispatcher. Discovery, pairing and connection go through the project's MobileCoreBridge
 * (StandInDevices). Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobileapps.application.AvailableSidesObserver;
import com.galvemex.mobileapps.application.BluetoothAdapterState;
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver;
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection;
import com.galvemex.mobileapps.application.CanExecuteState;
import com.galvemex.mobileapps.application.CommunicationErrorObserver;
import com.galvemex.mobileapps.application.ConnectionState;
import com.galvemex.mobileapps.application.DemoServiceObserver;
import com.galvemex.mobileapps.application.DiscreteVolumeRange;
import com.galvemex.mobileapps.application.EnvironmentType;
import com.galvemex.mobileapps.application.HiConnectionObserver;
import com.galvemex.mobileapps.application.NotificationType;
import com.galvemex.mobileapps.application.OptionalAppProgram;
import com.galvemex.mobileapps.application.Program;
import com.galvemex.mobileapps.application.ProgramCategory;
import com.galvemex.mobileapps.application.ProgramInstanceKey;
import com.galvemex.mobileapps.application.ProgramLegacy;
import com.galvemex.mobileapps.application.ProgramServiceObserver;
import com.galvemex.mobileapps.application.ProgramType;
import com.galvemex.mobileapps.application.SetEnabledCanExecute;
import com.galvemex.mobileapps.application.VolumeFullRangeValue;
import com.galvemex.mobileapps.application.VolumeServiceObserver;
import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver;
import com.galvemex.mobileapps.audiologicalcore.ActionSide;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryObserverBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateFailedReasonBridge;
import com.galvemex.mobileapps.communicationchannelmobilecore.MobileCoreBridge;
import com.galvemex.mobileapps.communicationchanneldispatcher.CommunicationChannelType;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsEnabledObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsStateChangePossibleObserver;
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver;
import com.galvemex.mobileapps.hdpairingservices.DeviceInfo;
import com.galvemex.mobileapps.hdpairingservices.DiscoveryObserver;
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import com.galvemex.mobileapps.hdpairingservices.PairingError;
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode;
import com.galvemex.mobileapps.hdpairingservices.PairingHistory;
import com.galvemex.mobileapps.hdpairingservices.PairingResult;
import com.galvemex.mobileapps.hdpairingservices.PairingServiceGetPairingHistoryObserver;
import com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver;
import com.galvemex.mobileapps.hdpairingservices.PairingStatus;
import com.galvemex.mobileapps.requiredinterface.AuthenticationError;
import com.galvemex.mobileapps.requiredinterface.AuthenticationReceiver;
import com.galvemex.mobileapps.requiredinterface.AuthenticationResult;
import com.galvemex.mobileapps.requiredinterface.HasBinauralPairedDevicesReceiver;
import com.galvemex.mobileapps.requiredinterface.HasPairedDevicesReceiver;
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver;
import com.galvemex.mobileapps.userinterface.EmulationDataSet;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

final class InMemoryServices {
    private InMemoryServices() {
    }

    static final String DEMO_ENABLED_KEY = "StandIn.DemoService.IsEnabled";
    static final String PAIRED_KEY_PREFIX = "StandIn.Pairing.Paired.";
    static final String ADAPTER_ENABLED_KEY = "StandIn.BluetoothAdapter.IsEnabled";
    static final String SIDE_SELECTION_ENABLED_KEY = "StandIn.SideSelection.IsEnabled";
    static final String SLIDER_SPLIT_KEY = "StandIn.SideSelection.IsSliderSplit";

    static boolean isPaired(StandInCore core, Side side) {
        return core.retrieveBool(PAIRED_KEY_PREFIX + side.name(), false);
    }

    static Sides sidesOf(boolean left, boolean right) {
        if (left && right) return Sides.BOTH;
        if (left) return Sides.LEFT;
        if (right) return Sides.RIGHT;
        return Sides.NOT_SET;
    }

    /**
     * Demo mode on or off, kept in the KeyValueStore so it outlives the process like the native
     * setting. On, the core runs on the active emulation data set (the connections move to its
     * emulated devices); off, on the paired devices again.
     */
    static final class DemoService extends com.galvemex.mobileapps.application.DemoService {
        private final StandInCore core;
        private final EmulationDatasetService emulationDatasetService;

        DemoService(StandInCore core, EmulationDatasetService emulationDatasetService) {
            this.core = core;
            this.emulationDatasetService = emulationDatasetService;
        }

        @Override
        public void setIsEnabledAsync(boolean isEnabled) {
            boolean wasEnabled = core.retrieveBool(DEMO_ENABLED_KEY, false);
            core.storeBool(DEMO_ENABLED_KEY, isEnabled);
            if (isEnabled != wasEnabled) core.emulate(isEnabled ? emulationDatasetService.activeEmulation() : null);
            for (DemoServiceObserver observer : core.<DemoServiceObserver>observers(this, "")) notify(observer);
        }

        @Override
        public void registerObserverAsync(DemoServiceObserver observer) {
            core.register(this, "", observer);
            notify(observer);
        }

        @Override
        public void unregisterObserverAsync(DemoServiceObserver observer) {
            core.unregister(this, "", observer);
        }

        private void notify(final DemoServiceObserver observer) {
            final boolean isEnabled = core.retrieveBool(DEMO_ENABLED_KEY, false);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onStateChanged(isEnabled, new SetEnabledCanExecute(!isEnabled, isEnabled));
                }
            });
        }
    }

    /**
     * The connection of each side: the paired sides (in demo mode the sides of the emulation data
     * set) are the available ones; connectAsync opens the connections of the paired sides through
     * the MobileCoreBridge (emulated devices connect at once), and a side whose device does not
     * answer gives up. Observers get (left state, right state, connect can execute) on every change,
     * and on registration once a side is connected. Each connected side becomes the last connected
     * device of the ConnectedDeviceInfo. When the devices the core runs on change (demo mode on or
     * off), the connections are dropped and opened again on the new ones. A side whose connection
     * the bridge reports closed (its device dropped the link) is disconnected.
     */
    static final class ConnectionService extends com.galvemex.mobileapps.application.ConnectionService {
        private final StandInCore core;
        private final com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo connectedDeviceInfo;
        private final EnumMap<Side, ConnectionState> states = new EnumMap<>(Side.class);
        private Sides availableSides = Sides.NOT_SET;

        ConnectionService(StandInCore core, com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo connectedDeviceInfo) {
            this.core = core;
            this.connectedDeviceInfo = connectedDeviceInfo;
            for (Side side : Side.values()) states.put(side, ConnectionState.DISCONNECTED);
            core.connections = this;
            core.onDevicesChanged(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            });
        }

        private boolean isAvailable(Side side) {
            StandInEmulation emulation = core.emulation();
            return emulation != null ? emulation.has(side) : isPaired(core, side);
        }

        /** True when the side's device is connected. */
        synchronized boolean isConnected(Side side) {
            return states.get(side) == ConnectionState.CONNECTED;
        }

        /**
         * Opens the connection of every available side; a side whose device does not answer gives
         * up. Emulated devices are connected anew on each request, and so become the last
         * connected devices anew.
         */
        @Override
        public void connectAsync() {
            StandInEmulation emulation = core.emulation();
            boolean left = isAvailable(Side.LEFT);
            boolean right = isAvailable(Side.RIGHT);
            synchronized (this) {
                if (left && !isConnected(Side.LEFT)) states.put(Side.LEFT, ConnectionState.CONNECTING);
                if (right && !isConnected(Side.RIGHT)) states.put(Side.RIGHT, ConnectionState.CONNECTING);
                changed(sidesOf(left, right));
            }
            if (emulation != null) connectedDeviceInfo.clearLastConnectedDevices(CommunicationChannelType.EMULATION);
            for (Side side : Side.values()) {
                if (!(side == Side.LEFT ? left : right)) continue;
                boolean connected = emulation != null || core.devices.connect(side);
                if (connected) connected(side, emulation);
                synchronized (this) {
                    states.put(side, connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED_GAVE_UP);
                    changed(availableSides);
                }
            }
            core.connectionsChanged();
        }

        /**
         * The connection of a connected side ended (its device dropped the link): the side is
         * disconnected until it is connected again (connectAsync, e.g. the app's reconnect).
         */
        void linkClosed(Side side) {
            synchronized (this) {
                if (states.get(side) != ConnectionState.CONNECTED || core.emulation() != null) return;
                states.put(side, ConnectionState.DISCONNECTED);
                changed(availableSides);
            }
            core.connectionsChanged();
        }

        /** Drops the connections (their state) and opens those of the devices the core now runs on. */
        private void reconnect() {
            synchronized (this) {
                for (Side side : Side.values()) states.put(side, ConnectionState.DISCONNECTED);
                changed(sidesOf(isAvailable(Side.LEFT), isAvailable(Side.RIGHT)));
            }
            connectAsync();
        }

        private void connected(Side side, StandInEmulation emulation) {
            if (emulation != null) {
                connectedDeviceInfo.setLastConnectedDeviceHandle(emulation.serialNumber(side), side, CommunicationChannelType.EMULATION);
            } else {
                connectedDeviceInfo.setLastConnectedDeviceHandle(core.settings().retrieveString(StandInDevices.HANDLE_KEY_PREFIX + side.name(), ""),
                        side, CommunicationChannelType.MOBILE_CORE);
            }
        }

        private synchronized boolean connectCanExecute() {
            for (Side side : Side.values()) {
                if (isAvailable(side) && states.get(side) != ConnectionState.CONNECTED) return true;
            }
            return false;
        }

        /** Tells the observers the states as they are now, and the available sides when they differ. */
        private synchronized void changed(final Sides newSides) {
            final ConnectionState left = states.get(Side.LEFT);
            final ConnectionState right = states.get(Side.RIGHT);
            final boolean canConnect = connectCanExecute();
            for (final HiConnectionObserver observer : core.<HiConnectionObserver>observers(this, "HiConnection")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onConnectionStateChanged(left, right, canConnect);
                    }
                });
            }
            if (newSides != availableSides) availableSidesChanged(newSides);
        }

        private synchronized void availableSidesChanged(final Sides newSides) {
            availableSides = newSides;
            for (final AvailableSidesObserver observer : core.<AvailableSidesObserver>observers(this, "AvailableSides")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onAvailableSidesChanged(newSides);
                    }
                });
            }
        }

        @Override
        public synchronized void registerHiConnectionObserverAsync(final HiConnectionObserver observer) {
            core.register(this, "HiConnection", observer);
            if (isConnected(Side.LEFT) || isConnected(Side.RIGHT)) {
                final ConnectionState left = states.get(Side.LEFT);
                final ConnectionState right = states.get(Side.RIGHT);
                final boolean canConnect = connectCanExecute();
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onConnectionStateChanged(left, right, canConnect);
                    }
                });
            }
        }

        @Override
        public void unregisterHiConnectionObserverAsync(HiConnectionObserver observer) {
            core.unregister(this, "HiConnection", observer);
        }

        @Override
        public synchronized void registerAvailableSidesObserverAsync(final AvailableSidesObserver observer) {
            core.register(this, "AvailableSides", observer);
            final Sides sides = sidesOf(isAvailable(Side.LEFT), isAvailable(Side.RIGHT));
            if (sides != availableSides) {
                availableSidesChanged(sides);
                return;
            }
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onAvailableSidesChanged(sides);
                }
            });
        }

        @Override
        public void unregisterAvailableSidesObserverAsync(AvailableSidesObserver observer) {
            core.unregister(this, "AvailableSides", observer);
        }

        @Override
        public void registerBluetoothAdapterStateObserverAsync(final BluetoothAdapterStateObserver observer) {
            core.register(this, "BluetoothAdapterState", observer);
            final BluetoothAdapterState adapterState = core.retrieveBool(ADAPTER_ENABLED_KEY, true)
                    ? BluetoothAdapterState.ENABLED : BluetoothAdapterState.DISABLED;
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onAdapterStateChanged(adapterState);
                }
            });
        }

        @Override
        public void unregisterBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer) {
            core.unregister(this, "BluetoothAdapterState", observer);
        }

        @Override
        public void registerCommunicationErrorObserverAsync(CommunicationErrorObserver observer) {
            core.register(this, "CommunicationError", observer);
        }

        @Override
        public void unregisterCommunicationErrorObserverAsync(CommunicationErrorObserver observer) {
            core.unregister(this, "CommunicationError", observer);
        }
    }

    /** Volume steps per side within -10..10 around the nominal 0 (both sides: the lower one); observers get each change. */
    static final class VolumeService extends com.galvemex.mobileapps.application.VolumeService {
        static final int MINIMUM = -10;
        static final int MAXIMUM = 10;
        static final int NOMINAL = 0;
        private final StandInCore core;
        private int left = NOMINAL;
        private int right = NOMINAL;

        VolumeService(StandInCore core) {
            this.core = core;
        }

        @Override
        public synchronized void setStepAsync(ActionSide side, byte step) {
            int clamped = Math.max(MINIMUM, Math.min(MAXIMUM, step));
            if (side != ActionSide.RIGHT) left = clamped;
            if (side != ActionSide.LEFT) right = clamped;
            notifyAll(side);
        }

        @Override
        public synchronized void syncToLowestStepAsync() {
            left = right = Math.min(left, right);
            notifyAll(ActionSide.BOTH);
        }

        @Override
        public synchronized void resetStepAsync(ActionSide side) {
            setStepAsync(side, (byte) NOMINAL);
        }

        @Override
        public void registerObserverAsync(VolumeServiceObserver observer, NotificationType notificationType) {
            core.register(this, "", observer);
            notify(observer, ActionSide.BOTH);
        }

        @Override
        public void unregisterObserverAsync(VolumeServiceObserver observer) {
            core.unregister(this, "", observer);
        }

        private void notifyAll(ActionSide side) {
            for (VolumeServiceObserver observer : core.<VolumeServiceObserver>observers(this, "")) notify(observer, side);
        }

        private synchronized void notify(final VolumeServiceObserver observer, ActionSide side) {
            final DiscreteVolumeRange leftRange = range(left);
            final DiscreteVolumeRange rightRange = range(right);
            final DiscreteVolumeRange bothRange = range(Math.min(left, right));
            final CanExecuteState can = new CanExecuteState(true, true);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onStateChanged(Sides.BOTH, leftRange, rightRange, bothRange, new CanExecuteActionSideCollection(can, can, can), can);
                }
            });
        }

        private static DiscreteVolumeRange range(int current) {
            HashMap<Integer, VolumeFullRangeValue> adjustable = new HashMap<>();
            for (int step = MINIMUM; step <= MAXIMUM; step++) adjustable.put(step, new VolumeFullRangeValue(step));
            return new DiscreteVolumeRange(current, NOMINAL, MINIMUM, MAXIMUM, adjustable);
        }
    }

    /**
     * Token requests need the client secret of the project's WebSecretConfigurator and the web:
     * without a secret the answer is CLIENT_SECRET_MISSING, otherwise NETWORK_NOT_AVAILABLE (the
     * stand-in reaches no web service).
     */
    static final class AuthenticationService extends com.galvemex.mobileapps.requiredinterface.AuthenticationService {
        private final StandInCore core;

        AuthenticationService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void getTokenAsync(AuthenticationReceiver receiver) {
            answer(receiver);
        }

        @Override
        public void getAnonymousTokenAsync(AuthenticationReceiver receiver) {
            answer(receiver);
        }

        private void answer(final AuthenticationReceiver receiver) {
            final String token = StandInWeb.token(core); // with a web service set, the plain stand-in sign-in hands out its token
            WebSecretConfigurator secrets = core.nativeTypeProvider.getWebSecretConfigurator();
            String secret = secrets == null ? null : secrets.getClientSecret(EnvironmentType.PRODUCTION);
            final AuthenticationError error = token != null ? AuthenticationError.NONE : secret == null || secret.isEmpty()
                    ? AuthenticationError.CLIENT_SECRET_MISSING : AuthenticationError.NETWORK_NOT_AVAILABLE;
            core.post(new Runnable() {
                @Override
                public void run() {
                    receiver.receive(new AuthenticationResult(token, error));
                }
            });
        }
    }

    /** The stand-in Bluetooth adapter: enabled unless switched off in the KeyValueStore. */
    static final class BluetoothAdapterWorkflowServiceAsync extends com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync {
        private final StandInCore core;

        BluetoothAdapterWorkflowServiceAsync(StandInCore core) {
            this.core = core;
        }

        @Override
        public void isEnabledAsync(final BluetoothAdapterIsEnabledObserver observer) {
            final boolean enabled = core.retrieveBool(ADAPTER_ENABLED_KEY, true);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onIsEnabledResult(enabled);
                }
            });
        }

        @Override
        public void isStateChangePossibleAsync(final BluetoothAdapterIsStateChangePossibleObserver observer) {
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onIsStateChangePossibleResult(true);
                }
            });
        }

        @Override
        public void enableAdapterAsync(final BluetoothAdapterEnableAdapterObserver observer) {
            core.storeBool(ADAPTER_ENABLED_KEY, true);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onEnableAdapterResult(true);
                }
            });
            for (final BluetoothAdapterObserver registered : core.<BluetoothAdapterObserver>observers(this, "")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        registered.stateChanged(true);
                    }
                });
            }
        }

        @Override
        public void registerObserverAsync(BluetoothAdapterObserver observer) {
            core.register(this, "", observer);
        }

        @Override
        public void unregisterObserverAsync(BluetoothAdapterObserver observer) {
            core.unregister(this, "", observer);
        }
    }

    /** Discovery through the MobileCoreBridge's discovery; each discovered device is one fitting. */
    static final class DiscoveryWorkflowServiceAsync extends com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync {
        private final StandInCore core;
        private DiscoveryBridge discovery;

        private final DiscoveryObserverBridge bridgeObserver = new DiscoveryObserverBridge() {
            @Override
            public void deviceButtonPressed(DeviceDescriptorBridge deviceDescriptor) {
                final int handleId = core.devices.remember(deviceDescriptor);
                for (final DiscoveryObserver observer : observers()) {
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.deviceButtonPressed(handleId);
                        }
                    });
                }
            }

            @Override
            public void deviceDisappeared(DeviceDescriptorBridge deviceDescriptor) {
                final int handleId = core.devices.remember(deviceDescriptor);
                for (final DiscoveryObserver observer : observers()) {
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.deviceDisappeared(handleId);
                        }
                    });
                }
            }

            @Override
            public void deviceDiscoveredFromBridge(DeviceDescriptorBridge deviceDescriptor) {
                final FittingDevicesInfo fitting = core.devices.fittingOf(deviceDescriptor);
                for (final DiscoveryObserver observer : observers()) {
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.deviceDiscovered(fitting);
                        }
                    });
                }
            }

            @Override
            public void discoveryStateChanged(DiscoveryStateBridge oldState, DiscoveryStateBridge newState) {
            }
        };

        DiscoveryWorkflowServiceAsync(StandInCore core) {
            this.core = core;
        }

        private java.util.List<DiscoveryObserver> observers() {
            return core.observers(this, "");
        }

        @Override
        public synchronized void startAsync() {
            MobileCoreBridge bridge = core.devices.bridge();
            DiscoveryStateFailedReasonBridge failed = DiscoveryStateFailedReasonBridge.UNKNOWN;
            if (bridge != null) {
                discovery = bridge.getDiscoveryBridge();
                discovery.registerObserver(bridgeObserver);
                failed = discovery.start();
            }
            if (failed != null) {
                final PairingError error = failed == DiscoveryStateFailedReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
                        ? PairingError.BLUETOOTH_DISABLED : PairingError.UNKNOWN;
                for (final DiscoveryObserver observer : observers()) {
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.onError(error);
                        }
                    });
                }
            }
        }

        @Override
        public synchronized void stopAsync() {
            if (discovery != null) {
                discovery.stop();
                discovery.unregisterObserver(bridgeObserver);
                discovery = null;
            }
        }

        @Override
        public void registerObserverAsync(DiscoveryObserver observer) {
            core.register(this, "", observer);
        }

        @Override
        public void unregisterObserverAsync(DiscoveryObserver observer) {
            core.unregister(this, "", observer);
        }
    }

    /** Pairs each device of a discovered fitting through the MobileCoreBridge; paired sides are kept in the KeyValueStore. */
    static final class PairingWorkflowServiceAsync extends com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync {
        private final StandInCore core;
        private final ArrayList<FittingDevicesInfo> history = new ArrayList<>();

        PairingWorkflowServiceAsync(StandInCore core) {
            this.core = core;
        }

        /**
         * Pairs each device of the fitting and, as a binaural fitting is paired whole, the
         * contra-side device its descriptor names when that one was discovered too.
         */
        @Override
        public void pairAsync(FittingDevicesInfo fittingDevicesInfo) {
            boolean anyPaired = false;
            java.util.LinkedHashMap<Side, Integer> handles = new java.util.LinkedHashMap<>();
            for (DeviceInfo deviceInfo : fittingDevicesInfo.getDeviceInfos()) handles.put(deviceInfo.getSide(), fittingDevicesInfo.getHandleId());
            for (int handleId : new ArrayList<>(handles.values())) {
                DeviceDescriptorBridge contra = core.devices.contraOf(handleId);
                if (contra != null && !handles.containsKey(StandInDevices.sideOf(contra))) {
                    handles.put(StandInDevices.sideOf(contra), core.devices.remember(contra));
                }
            }
            for (java.util.Map.Entry<Side, Integer> device : handles.entrySet()) {
                Side side = device.getKey();
                boolean paired = core.devices.pair(device.getValue(), side);
                anyPaired |= paired;
                if (paired) core.storeBool(PAIRED_KEY_PREFIX + side.name(), true);
                final PairingResult result = paired
                        ? new PairingResult(side, PairingStatus.PAIRED, PairingErrorCode.NONE)
                        : new PairingResult(side, PairingStatus.PAIRING_FAILED, PairingErrorCode.FAILED);
                for (final PairingServiceObserver observer : core.<PairingServiceObserver>observers(this, "")) {
                    core.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.onPairDeviceResult(result);
                        }
                    });
                }
            }
            if (!anyPaired) return;
            synchronized (this) {
                history.add(fittingDevicesInfo);
            }
            final PairingHistory pairingHistory = history();
            for (final PairingServiceObserver observer : core.<PairingServiceObserver>observers(this, "")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.pairingHistoryChanged(pairingHistory);
                    }
                });
            }
        }

        private synchronized PairingHistory history() {
            return new PairingHistory(new ArrayList<>(history));
        }

        @Override
        public void getPairingHistoryAsync(final PairingServiceGetPairingHistoryObserver observer) {
            final PairingHistory pairingHistory = history();
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onGetPairingHistory(pairingHistory);
                }
            });
        }

        @Override
        public void removePreviousPairingsAsync(final RemovePreviousPairingsReceiver receiver) {
            core.storeBool(PAIRED_KEY_PREFIX + Side.LEFT.name(), false);
            core.storeBool(PAIRED_KEY_PREFIX + Side.RIGHT.name(), false);
            core.devices.forget(Side.LEFT);
            core.devices.forget(Side.RIGHT);
            synchronized (this) {
                history.clear();
            }
            core.post(new Runnable() {
                @Override
                public void run() {
                    receiver.receive(true);
                }
            });
            for (final PairingServiceObserver observer : core.<PairingServiceObserver>observers(this, "")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.previousPairingsRemoved();
                    }
                });
            }
        }

        @Override
        public void hasBinauralPairedDevicesAsync(final HasBinauralPairedDevicesReceiver receiver) {
            final boolean binaural = isPaired(core, Side.LEFT) && isPaired(core, Side.RIGHT);
            core.post(new Runnable() {
                @Override
                public void run() {
                    receiver.receive(binaural);
                }
            });
        }

        @Override
        public void hasPairedDevicesAsync(final HasPairedDevicesReceiver receiver) {
            final boolean any = isPaired(core, Side.LEFT) || isPaired(core, Side.RIGHT);
            core.post(new Runnable() {
                @Override
                public void run() {
                    receiver.receive(any);
                }
            });
        }

        @Override
        public void registerObserverAsync(PairingServiceObserver observer) {
            core.register(this, "", observer);
        }

        @Override
        public void unregisterObserverAsync(PairingServiceObserver observer) {
            core.unregister(this, "", observer);
        }
    }

    /**
     * The emulation data sets of demo mode: those the app ships (StandInEmulation), and the one
     * the app made active (kept in the KeyValueStore; the first one until one is chosen). Choosing
     * another while demo mode is on moves the core to it.
     */
    static final class EmulationDatasetService extends com.galvemex.mobileapps.userinterface.EmulationDatasetService {
        static final String ACTIVE_KEY = "StandIn.Emulation.ActiveDataset";
        private final StandInCore core;

        EmulationDatasetService(StandInCore core) {
            this.core = core;
            core.emulationDatasets = this;
        }

        /** The active data set, or null when the app ships none. */
        StandInEmulation activeEmulation() {
            ArrayList<StandInEmulation> all = StandInEmulation.all(core);
            KeyValueStore store = core.settings();
            String name = store == null ? "" : store.retrieveString(ACTIVE_KEY, "");
            for (StandInEmulation set : all) {
                if (set.name.equals(name)) return set;
            }
            return all.isEmpty() ? null : all.get(0);
        }

        @Override
        public EmulationDataSet getActiveDataset() {
            StandInEmulation active = activeEmulation();
            return active == null ? null : active.dataSet();
        }

        @Override
        public ArrayList<EmulationDataSet> getAllDatasets() {
            ArrayList<EmulationDataSet> all = new ArrayList<>();
            for (StandInEmulation set : StandInEmulation.all(core)) all.add(set.dataSet());
            return all;
        }

        @Override
        public void setActiveDataset(EmulationDataSet dataset) {
            StandInEmulation chosen = StandInEmulation.named(core, dataset.getName());
            if (chosen == null) return;
            KeyValueStore store = core.settings();
            if (store != null) store.storeString(ACTIVE_KEY, chosen.name);
            if (core.retrieveBool(DEMO_ENABLED_KEY, false)) core.emulate(chosen);
        }
    }

    /** Side selection and slider split, kept in the KeyValueStore; observers get each change. */
    static final class SideSelectionService extends com.galvemex.mobileapps.userinterface.SideSelectionService {
        private final StandInCore core;

        SideSelectionService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void enableAsync(boolean enable) {
            core.storeBool(SIDE_SELECTION_ENABLED_KEY, enable);
            notifyAllObservers();
        }

        @Override
        public void enableSliderSplitAsync(boolean enable) {
            core.storeBool(SLIDER_SPLIT_KEY, enable);
            notifyAllObservers();
        }

        @Override
        public void registerObserverAsync(SideSelectionServiceObserver observer) {
            core.register(this, "", observer);
            notify(observer);
        }

        @Override
        public void unregisterObserverAsync(SideSelectionServiceObserver observer) {
            core.unregister(this, "", observer);
        }

        private void notifyAllObservers() {
            for (SideSelectionServiceObserver observer : core.<SideSelectionServiceObserver>observers(this, "")) notify(observer);
        }

        private void notify(final SideSelectionServiceObserver observer) {
            final boolean enabled = core.retrieveBool(SIDE_SELECTION_ENABLED_KEY, false);
            final boolean split = core.retrieveBool(SLIDER_SPLIT_KEY, false);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onStateChanged(enabled, split, true, true);
                }
            });
        }
    }

    /**
     * The last connected device per side and channel; observers hear of a handle that differs from
     * the one before (the ConnectionService sets them as it connects).
     */
    static final class ConnectedDeviceInfo extends com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo {
        private final StandInCore core;
        private final HashMap<String, String> handles = new HashMap<>();
        private final HashMap<String, com.galvemex.mobileapps.applicationstaterepository.DeviceDescriptor> descriptors = new HashMap<>();

        ConnectedDeviceInfo(StandInCore core) {
            this.core = core;
        }

        private static String key(Side side, CommunicationChannelType channel) {
            return side + "/" + channel;
        }

        @Override
        public synchronized void clearLastConnectedDevices(CommunicationChannelType channel) {
            for (Side side : Side.values()) {
                handles.remove(key(side, channel));
                descriptors.remove(key(side, channel));
            }
        }

        @Override
        public synchronized String getLastConnectedDeviceHandle(Side side, CommunicationChannelType channel) {
            String handle = handles.get(key(side, channel));
            return handle == null ? "" : handle;
        }

        @Override
        public void setLastConnectedDeviceHandle(final String handle, final Side side, CommunicationChannelType channel) {
            final String previous;
            synchronized (this) {
                previous = handles.put(key(side, channel), handle);
            }
            if (handle.equals(previous)) return;
            for (final ConnectedDeviceInfoObserver observer : core.<ConnectedDeviceInfoObserver>observers(this, "")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onLastConnectedDeviceHandleChanged(side, previous == null ? "" : previous, handle);
                    }
                });
            }
        }

        @Override
        public void updateLastConnectedDeviceHandle(String handle, Side side, CommunicationChannelType channel) {
            setLastConnectedDeviceHandle(handle, side, channel);
        }

        @Override
        public synchronized com.galvemex.mobileapps.applicationstaterepository.DeviceDescriptor getDeviceDescriptor(Side side, CommunicationChannelType channel) {
            return descriptors.get(key(side, channel));
        }

        @Override
        public synchronized void setDeviceDescriptor(com.galvemex.mobileapps.applicationstaterepository.DeviceDescriptor descriptor, Side side, CommunicationChannelType channel) {
            descriptors.put(key(side, channel), descriptor);
        }

        @Override
        public void registerObserver(ConnectedDeviceInfoObserver observer) {
            core.register(this, "", observer);
        }

        @Override
        public void unregisterObserver(ConnectedDeviceInfoObserver observer) {
            core.unregister(this, "", observer);
        }
    }

    /**
     * The programs of the hearing devices, as the connected device holds them (the first connected
     * side's PROGRAM_INSTANCE_KEY_TABLE; its optional ones are those its available optional
     * scenario contexts name, shown when added). With no device connected, and in demo mode (the
     * emulation data sets name no program types), the core reports its own two: an automatic and
     * a manual program. Observers get the programs shown (the home's: those not optional and the
     * added optional ones) and all of them, as the app reads the two lists (available, supported),
     * and the optional ones. The active program and custom names are what was set. Setting the active
     * program (in either form) or a name, or a change of the connections, tells every observer; a
     * registered observer gets the current state at once.
     */
    static final class ProgramService extends com.galvemex.mobileapps.application.ProgramService {
        private final StandInCore core;
        private final HashMap<Short, String> names = new HashMap<>();
        private short active = 0;

        /** One program of the devices. */
        static final class Entry {
            final short identifier;
            final ProgramType type;
            final boolean isOptional;
            final boolean isAdded;

            Entry(short identifier, ProgramType type, boolean isOptional, boolean isAdded) {
                this.identifier = identifier;
                this.type = type;
                this.isOptional = isOptional;
                this.isAdded = isAdded;
            }

            boolean isShown() {
                return !isOptional || isAdded;
            }
        }

        ProgramService(StandInCore core) {
            this.core = core;
            core.onConnectionsChanged(new Runnable() {
                @Override
                public void run() {
                    notifyAllObservers();
                }
            });
        }

        /** The side whose device the programs are read from: the first connected one, or null. */
        Side programSide() {
            for (Side side : Side.values()) {
                if (core.isConnected(side)) return side;
            }
            return null;
        }

        /** The sides whose devices an optional program is added to or removed from: the connected ones. */
        ArrayList<Side> connectedSides() {
            ArrayList<Side> sides = new ArrayList<>();
            for (Side side : Side.values()) {
                if (core.isConnected(side)) sides.add(side);
            }
            return sides;
        }

        ArrayList<Entry> programs() {
            ArrayList<Entry> programs = new ArrayList<>();
            Side side = core.emulation() == null ? programSide() : null;
            byte[] table = side == null ? null : core.devices.read(side, DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE.getValue());
            if (table == null || table.length < 2) {
                programs.add(new Entry((short) 0, ProgramType.AUTO, false, false));
                programs.add(new Entry((short) 1, ProgramType.SPEECH_IN_NOISE, false, false));
                return programs;
            }
            java.util.Set<Integer> available = keys(core.devices.read(side, DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS.getValue()));
            java.util.Set<Integer> added = keys(core.devices.read(side, DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS.getValue()));
            for (int i = 0; i + 1 < table.length; i += 2) {
                int code = table[i] & 0xFF;
                if (code >= ProgramType.values().length) continue;
                short id = (short) (i / 2);
                programs.add(new Entry(id, ProgramType.values()[code], available.contains((int) id), added.contains((int) id)));
            }
            return programs;
        }

        /** The keys of a scenario context key list (UInt8 foreign keys; 0xFF is an empty entry). */
        static java.util.Set<Integer> keys(byte[] list) {
            java.util.LinkedHashSet<Integer> keys = new java.util.LinkedHashSet<>();
            for (int i = 0; list != null && i < list.length; i++) {
                if ((list[i] & 0xFF) != StandInDevices.NO_KEY) keys.add(list[i] & 0xFF);
            }
            return keys;
        }

        static byte[] keyList(java.util.Set<Integer> keys) {
            byte[] list = new byte[StandInDevices.KEY_LIST_LENGTH];
            java.util.Arrays.fill(list, (byte) StandInDevices.NO_KEY);
            int i = 0;
            for (int key : keys) {
                if (i < list.length) list[i++] = (byte) key;
            }
            return list;
        }

        @Override
        public void setActiveProgramLegacyAsync(ProgramLegacy program) {
            activate(program.getIdentifier());
        }

        @Override
        public void setActiveProgramAsync(Program program) {
            activate(program.getIdentifier());
        }

        void activate(short identifier) {
            for (Entry entry : programs()) {
                if (entry.identifier == identifier) {
                    synchronized (this) {
                        active = identifier;
                    }
                    break;
                }
            }
            notifyAllObservers();
        }

        @Override
        public void syncActiveProgramAsync() {
            notifyAllObservers();
        }

        @Override
        public void setProgramNameLegacyAsync(ProgramLegacy program, String customName) {
            rename(program.getIdentifier(), customName);
        }

        @Override
        public void setProgramNameAsync(Program program, String customName) {
            rename(program.getIdentifier(), customName);
        }

        @Override
        public void resetProgramNameLegacyAsync(ProgramLegacy program) {
            rename(program.getIdentifier(), "");
        }

        @Override
        public void resetProgramNameAsync(Program program) {
            rename(program.getIdentifier(), "");
        }

        private void rename(short identifier, String customName) {
            synchronized (this) {
                names.put(identifier, customName);
            }
            notifyAllObservers();
        }

        @Override
        public void setMediaSenseAutomatWorkingPointToSpeechOnlyAsync() {
        }

        @Override
        public void registerObserverAsync(ProgramServiceObserver observer) {
            core.register(this, "", observer);
            notify(observer, state());
        }

        @Override
        public void unregisterObserverAsync(ProgramServiceObserver observer) {
            core.unregister(this, "", observer);
        }

        void notifyAllObservers() {
            State state = state();
            for (ProgramServiceObserver observer : core.<ProgramServiceObserver>observers(this, "")) notify(observer, state);
        }

        /** The programs as the observers get them; the active one is the one set, else the first shown. */
        static final class State {
            final ArrayList<ProgramLegacy> legacy = new ArrayList<>();
            final ArrayList<ProgramLegacy> legacyShown = new ArrayList<>();
            final ArrayList<Program> programs = new ArrayList<>();
            final ArrayList<Program> programsShown = new ArrayList<>();
            final ArrayList<OptionalAppProgram> optional = new ArrayList<>();
            ProgramLegacy activeLegacy;
            Program activeProgram;
        }

        State state() {
            ArrayList<Entry> entries = programs();
            short activeId;
            HashMap<Short, String> customNames;
            synchronized (this) {
                activeId = active;
                customNames = new HashMap<>(names);
            }
            boolean activeKnown = false;
            for (Entry entry : entries) activeKnown |= entry.identifier == activeId && (entry.isShown() || entry.isOptional);
            if (!activeKnown) {
                for (Entry entry : entries) {
                    if (entry.isShown()) {
                        activeId = entry.identifier;
                        break;
                    }
                }
            }
            State state = new State();
            byte priority = 0;
            for (Entry entry : entries) {
                String name = customNames.containsKey(entry.identifier) ? customNames.get(entry.identifier) : "";
                boolean isActive = entry.identifier == activeId;
                ProgramLegacy legacy = new ProgramLegacy(isActive, entry.type == ProgramType.AUTO,
                        new ProgramInstanceKey(entry.type, null, null, (byte) 1), name, entry.identifier, entry.type.name());
                Program program = new Program(isActive, entry.type, (short) 1, name, entry.identifier);
                state.legacy.add(legacy);
                state.programs.add(program);
                if (entry.isShown()) {
                    state.legacyShown.add(legacy);
                    state.programsShown.add(program);
                }
                if (entry.isOptional) state.optional.add(new OptionalAppProgram(legacy, program, priority++, entry.isAdded));
                if (isActive) {
                    state.activeLegacy = legacy;
                    state.activeProgram = program;
                }
            }
            return state;
        }

        private void notify(final ProgramServiceObserver observer, final State state) {
            final boolean any = !state.legacy.isEmpty();
            final CanExecuteState can = new CanExecuteState(any, any);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onStateChanged(state.activeLegacy, state.legacyShown, state.legacy, state.activeProgram,
                            state.programs, state.programsShown, state.optional,
                            new ProgramCategory(new ArrayList<com.galvemex.mobileapps.application.AutomaticProgram>(),
                                    new ArrayList<com.galvemex.mobileapps.application.ManualProgram>(),
                                    state.optional,
                                    new ArrayList<com.galvemex.mobileapps.application.DynamicProgram>()),
                            can, can, can, can);
                }
            });
        }
    }

}
