/*
 * Stand-in for the native library OptimaCommonPackage: the in-memory services the app drives
 * (demo mode, connection, connected devices, volume, programs, pairing, Bluetooth adapter, discovery,
 * authentication, emulation data sets, side selection). They keep their state in memory or in the project's
 * KeyValueStore, answer with what was set and call the registered observers on the project's
 * Dispatcher. Discovery, pairing and connection go through the project's MobileCoreBridge
 * (StandInDevices). Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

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
import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver;

import java.util.ArrayList;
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

    /** Demo mode on or off, kept in the KeyValueStore so it outlives the process like the native setting. */
    static final class DemoService extends com.galvemex.mobileapps.application.DemoService {
        private final StandInCore core;

        DemoService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setIsEnabledAsync(boolean isEnabled) {
            core.storeBool(DEMO_ENABLED_KEY, isEnabled);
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
     * Opens the connections of the paired sides through the MobileCoreBridge and, in demo mode,
     * connects both demo devices; with no side connected it gives up. Observers get every change, and the current state on
     * registration once connected. Each connected side becomes the last connected device of the ConnectedDeviceInfo.
     */
    static final class ConnectionService extends com.galvemex.mobileapps.application.ConnectionService {
        private final StandInCore core;
        private final com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo connectedDeviceInfo;
        private ConnectionState state = ConnectionState.DISCONNECTED;
        private Sides availableSides = Sides.NOT_SET;

        ConnectionService(StandInCore core, com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo connectedDeviceInfo) {
            this.core = core;
            this.connectedDeviceInfo = connectedDeviceInfo;
        }

        @Override
        public void connectAsync() {
            boolean demo = core.retrieveBool(DEMO_ENABLED_KEY, false);
            boolean left = demo || core.devices.connect(Side.LEFT);
            boolean right = demo || core.devices.connect(Side.RIGHT);
            change(ConnectionState.CONNECTING, availableSides);
            if (left) connected(Side.LEFT, demo);
            if (right) connected(Side.RIGHT, demo);
            if (left || right) {
                change(ConnectionState.CONNECTED, sidesOf(left, right));
            } else {
                change(ConnectionState.DISCONNECTED_GAVE_UP, Sides.NOT_SET);
            }
        }

        private void connected(Side side, boolean demo) {
            String handle = demo ? "Demo." + side.name()
                    : core.settings().retrieveString(StandInDevices.HANDLE_KEY_PREFIX + side.name(), "");
            connectedDeviceInfo.setLastConnectedDeviceHandle(handle, side, demo ? CommunicationChannelType.EMULATION : CommunicationChannelType.MOBILE_CORE);
        }

        private synchronized void change(final ConnectionState newState, final Sides newSides) {
            final ConnectionState previous = state;
            state = newState;
            for (final HiConnectionObserver observer : core.<HiConnectionObserver>observers(this, "HiConnection")) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onConnectionStateChanged(previous, newState, false);
                    }
                });
            }
            if (newSides != availableSides) {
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
        }

        @Override
        public synchronized void registerHiConnectionObserverAsync(final HiConnectionObserver observer) {
            core.register(this, "HiConnection", observer);
            if (state == ConnectionState.CONNECTED) {
                core.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onConnectionStateChanged(ConnectionState.CONNECTED, ConnectionState.CONNECTED, false);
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
            final Sides sides = availableSides;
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

        @Override
        public void pairAsync(FittingDevicesInfo fittingDevicesInfo) {
            boolean anyPaired = false;
            for (DeviceInfo deviceInfo : fittingDevicesInfo.getDeviceInfos()) {
                boolean paired = core.devices.pair(fittingDevicesInfo.getHandleId(), deviceInfo.getSide());
                anyPaired |= paired;
                if (paired) core.storeBool(PAIRED_KEY_PREFIX + deviceInfo.getSide().name(), true);
                final PairingResult result = paired
                        ? new PairingResult(deviceInfo.getSide(), PairingStatus.PAIRED, PairingErrorCode.NONE)
                        : new PairingResult(deviceInfo.getSide(), PairingStatus.PAIRING_FAILED, PairingErrorCode.FAILED);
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

    /** The emulation data sets of demo mode: the one set, and the one the app made active. */
    static final class EmulationDatasetService extends com.galvemex.mobileapps.userinterface.EmulationDatasetService {
        static final EmulationDataSet DEMO_MODE = new EmulationDataSet("DemoMode", "");
        private EmulationDataSet active = DEMO_MODE;

        EmulationDatasetService(StandInCore core) {
        }

        @Override
        public synchronized EmulationDataSet getActiveDataset() {
            return active;
        }

        @Override
        public synchronized ArrayList<EmulationDataSet> getAllDatasets() {
            ArrayList<EmulationDataSet> all = new ArrayList<>();
            all.add(DEMO_MODE);
            if (!DEMO_MODE.equals(active)) all.add(active);
            return all;
        }

        @Override
        public synchronized void setActiveDataset(EmulationDataSet dataset) {
            active = dataset;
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
     * The programs of the hearing devices: an automatic and a manual program, the first one active.
     * Setting the active program (in either form) or a name tells every observer; a registered
     * observer gets the current state at once.
     */
    static final class ProgramService extends com.galvemex.mobileapps.application.ProgramService {
        private final StandInCore core;
        private final ProgramType[] types = {ProgramType.AUTO, ProgramType.SPEECH_IN_NOISE};
        private final String[] names = {"", ""};
        private int active = 0;

        ProgramService(StandInCore core) {
            this.core = core;
        }

        @Override
        public void setActiveProgramLegacyAsync(ProgramLegacy program) {
            activate(program.getIdentifier());
        }

        @Override
        public void setActiveProgramAsync(Program program) {
            activate(program.getIdentifier());
        }

        private void activate(short identifier) {
            synchronized (this) {
                if (identifier >= 0 && identifier < types.length) active = identifier;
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
                if (identifier >= 0 && identifier < names.length) names[identifier] = customName;
            }
            notifyAllObservers();
        }

        @Override
        public void setMediaSenseAutomatWorkingPointToSpeechOnlyAsync() {
        }

        @Override
        public void registerObserverAsync(ProgramServiceObserver observer) {
            core.register(this, "", observer);
            notify(observer);
        }

        @Override
        public void unregisterObserverAsync(ProgramServiceObserver observer) {
            core.unregister(this, "", observer);
        }

        private void notifyAllObservers() {
            for (ProgramServiceObserver observer : core.<ProgramServiceObserver>observers(this, "")) notify(observer);
        }

        private synchronized void notify(final ProgramServiceObserver observer) {
            final ArrayList<ProgramLegacy> legacy = new ArrayList<>();
            final ArrayList<Program> programs = new ArrayList<>();
            for (short id = 0; id < types.length; id++) {
                legacy.add(new ProgramLegacy(id == active, id == 0,
                        new ProgramInstanceKey(types[id], null, null, (byte) 1), names[id], id, types[id].name()));
                programs.add(new Program(id == active, types[id], (short) 1, names[id], id));
            }
            final ProgramLegacy activeLegacy = legacy.get(active);
            final Program activeProgram = programs.get(active);
            final CanExecuteState can = new CanExecuteState(true, true);
            core.post(new Runnable() {
                @Override
                public void run() {
                    observer.onStateChanged(activeLegacy, legacy, legacy, activeProgram, programs, programs,
                            new ArrayList<OptionalAppProgram>(),
                            new ProgramCategory(new ArrayList<com.galvemex.mobileapps.application.AutomaticProgram>(),
                                    new ArrayList<com.galvemex.mobileapps.application.ManualProgram>(),
                                    new ArrayList<OptionalAppProgram>(),
                                    new ArrayList<com.galvemex.mobileapps.application.DynamicProgram>()),
                            can, can, can, can);
                }
            });
        }
    }

}
