/*
 * Turns the callback-driven Android GATT client for one BluetoothDevice into blocking calls for
 * connecting, disconnecting, discovering services, enabling and disabling notifications, writing,
 * reading and negotiating the MTU. Each of those package-level operations holds connectionApiLock,
 * so only one runs at a time. Each starts an asynchronous BluetoothGatt request and then waits on
 * its own monitor until the matching callback override records the outcome and calls notifyAll, or
 * until the caller's deadline passes. connectionLock guards bluetoothGatt and both connection
 * states, and every BluetoothGatt call is made inside it, because a DISCONNECTED callback can
 * close and null the handle at any time. connect must succeed before the other operations can
 * reach the device, and service and characteristic lookups throw DiscoverServicesException until
 * discovery has found the service.
 */
package com.galvemex.deviceabstraction;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.galvemex.deviceabstraction.broadcastreceivers.BluetoothConnectionReceiver;
import com.galvemex.deviceabstraction.broadcastreceivers.BluetoothConnectionReceiverCallback;
import com.galvemex.deviceabstraction.exception.ConnectFailedException;
import com.galvemex.deviceabstraction.exception.ConnectTimeoutException;
import com.galvemex.deviceabstraction.exception.DisconnectedException;
import com.galvemex.deviceabstraction.exception.DiscoverServicesException;
import com.galvemex.deviceabstraction.exception.EnableNotificationException;
import com.galvemex.deviceabstraction.exception.InsufficientAuthenticationException;
import com.galvemex.deviceabstraction.exception.OperationTimeoutException;
import com.galvemex.deviceabstraction.exception.ReadValueException;
import com.galvemex.deviceabstraction.exception.WriteValueException;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceConnectCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceDisconnectionReason;
import com.galvemex.mobileapps.deviceabstractionhardware.ConnectCancelCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.GattCharacteristic;
import com.galvemex.mobileapps.deviceabstractionhardware.GattCharacteristicCallback;
import com.galvemex.mobilecore.GattCharacteristicUuid;
import com.galvemex.mobileapps.deviceabstractionhardware.GattService;
import com.galvemex.mobilecore.GattServiceUuid;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The same object is passed to connectGatt as the GATT callback and is registered with
 * BluetoothConnectionReceiver for ACL events. Callbacks therefore arrive on threads other than the
 * caller's, and they meet the blocking API methods only through the lock objects' wait and
 * notifyAll.
 */
class BlePeripheral extends BluetoothGattCallback implements BluetoothConnectionReceiverCallback {
    private static final String TAG = "BlePeripheral";
    private final LogService logService;

    private Context context;
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt bluetoothGatt;
    private BleDeviceConnectCallback connectCallback;

    /**
     * Holds at most one callback per characteristic UUID, guarded by characteristicLock. It is
     * cleared when a DISCONNECTED state arrives and at the start of disconnect, so registrations
     * from one connection do not outlive it.
     */
    private HashMap<UUID, GattCharacteristicCallback> gattCharacteristicCallbacks = new HashMap<>();

    /**
     * Tracks the one outstanding characteristic write. writeValue moves it to WRITING,
     * onCharacteristicWrite moves it to WRITTEN or NOTWRITTEN, and writeValue returns a WRITTEN
     * state to IDLE. WRITINGTIMEOUT marks a write whose wait expired, so that a late callback puts
     * the state back to IDLE instead of recording a result.
     */
    private enum WriteState
    {
        IDLE,
        WRITING,
        WRITTEN,
        WRITINGTIMEOUT,
        NOTWRITTEN
    }
    /**
     * Guarded by writeLock. writeValue blocks only while the state is WRITING, so a NOTWRITTEN or
     * WRITINGTIMEOUT left by an earlier call does not hold up the next write.
     */
    private WriteState gattCharacteristicWriteState = WriteState.IDLE;

    /**
     * Descriptor looked up on the characteristic in enableNotification and written with
     * ENABLE_NOTIFICATION_VALUE, so the peripheral starts sending notifications.
     */
    private static final UUID UUID_CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * readValue treats this status the same as GATT_INSUFFICIENT_AUTHENTICATION: both raise
     * InsufficientAuthenticationException instead of the generic ReadValueException.
     */
    private static final int GATT_AUTH_FAIL = 137;

    // Connection
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    // ACL connection
    private int aclConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    // Service discovery
    private enum ServiceDiscoveryState {
        NOTDISCOVERED,
        DISCOVERING,
        DISCOVERED
    }
    /**
     * Guarded by serviceDiscoveryLock. onServicesDiscovered sets it to NOTDISCOVERED on failure,
     * but discoverServices leaves its wait only on DISCOVERED, so a failed discovery reaches the
     * caller as an OperationTimeoutException once the full timeout has elapsed.
     */
    private ServiceDiscoveryState serviceDiscoveryState = ServiceDiscoveryState.NOTDISCOVERED;

    // MTU request
    private int mtu = 0;
    /**
     * Guarded by mtuLock. It becomes true only on a successful onMtuChanged and is cleared on
     * every DISCONNECTED state, so getMtu asks again after a reconnect. mtu keeps its last value
     * in the meantime but is returned only while this flag is true.
     */
    private boolean mtuIsSet = false;

    // Descriptor write
    private boolean descrIsWritten = false;

    // Characteristic read
    private boolean characteristicIsRead = false;
    /**
     * Status of the last read completion. readValue resets it to GATT_SUCCESS before each request,
     * so a stale failure is never reported for a new read.
     */
    private int gattReadStatus = BluetoothGatt.GATT_SUCCESS;

    /**
     * A single-thread executor runs tasks one at a time in submission order, so notification
     * callbacks are never run concurrently and see values in the order the stack delivered them.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Registered with this object only at the end of a successful connect, and unregistered on
     * each return path of disconnect.
     */
    private BluetoothConnectionReceiver btConnReceiver;

    /**
     * Used only in log and exception messages.
     */
    private String address;

    /**
     * Stores the device and creates the ACL receiver but does not connect or register anything;
     * connect does that.
     */
    BlePeripheral(LogService logService, Context context, BluetoothDevice bluetoothDevice)
    {
        this.logService = logService;
        this.context = context;
        this.bluetoothDevice = bluetoothDevice;
        this.address = this.bluetoothDevice.getAddress();
        // Substitutes a placeholder when the device reports no address, so the messages built from
        // it never contain "null".
        if(null == this.address) {
            this.address = "???";
        }
        this.btConnReceiver = new BluetoothConnectionReceiver(logService, context);
    }

    /**
     * Resolves a service on the current connection. It throws DisconnectedException when there is
     * no BluetoothGatt and DiscoverServicesException when the service is absent, for example
     * before discovery has run.
     */
    private BluetoothGattService getBluetoothGattService(GattServiceUuid serviceUuid) throws DisconnectedException, DiscoverServicesException {
        BluetoothGattService service;
        // UUID.fromString throws IllegalArgumentException for a malformed string, before any lock
        // is taken.
        UUID uuid = UUID.fromString(serviceUuid.getValue());

        // Synchronized to always see a valid bluetoothGatt
        synchronized (this.connectionLock) {
            if (null == bluetoothGatt) {
                throw new DisconnectedException("getBluetoothGattService(): no bluetoothGatt");
            }
            // The lookup stays inside connectionLock because onConnectionStateChange can null
            // bluetoothGatt from another thread. The returned service object is used after the
            // lock is released.
            service = bluetoothGatt.getService(uuid);
        }

        if (null == service) {
            throw new DiscoverServicesException("getBluetoothGattService(): no service uuid=" + serviceUuid.getValue());
        }

        return service;
    }

    /**
     * Two-step lookup built on getBluetoothGattService, so it raises the same
     * DisconnectedException and DiscoverServicesException cases, plus DiscoverServicesException
     * when the service lacks the characteristic.
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid) throws DisconnectedException, DiscoverServicesException {
        BluetoothGattService service = getBluetoothGattService(serviceUuid);
        UUID characteristicUUID = UUID.fromString(characteristicUuid.getValue());

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);

        if (null == characteristic) {
            throw new DiscoverServicesException("getBluetoothGattCharacteristic(): no service uuid=" + characteristicUuid.getValue());
        }

        return characteristic;
    }

    // --- BluetoothConnectionReceiverCallback ---

    @Override
    public void onAclDisconnected(BluetoothDevice device) {
        // ACL broadcasts for other devices are only logged. For this device the ACL state becomes
        // DISCONNECTED and disconnect's waiting loop is woken, since that loop needs both the GATT
        // and the ACL state to be DISCONNECTED.
        if (device.equals(bluetoothDevice)) {
            logService.info(TAG, "ACL Disconnected this device: " + device.toString());
            synchronized (connectionLock) {
                aclConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                connectionLock.notifyAll();
            }
        } else {
            logService.info(TAG, "ACL Disconnected another device: " + device.toString());
        }
    }



    // --- BluetoothGattCallback ---

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String statusNewStateString = "address: " + this.address + ", status: " + status + ", newState: " + newState;

        // Any non-success status is logged at error level, whatever the new state is.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            logService.info(TAG, statusNewStateString);
        } else {
            logService.error(TAG, statusNewStateString);
        }

        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // MTU is reset after getting disconnected; done outside connectionLock because getMtu
            // takes mtuLock -> connectionLock.
            synchronized (mtuLock) {
                mtuIsSet = false;
            }
        }

        synchronized (connectionLock) {
            // Every reported state is stored. connect's loop looks for CONNECTED, or for
            // DISCONNECTED or DISCONNECTING as a failure, and disconnect's loop looks for
            // DISCONNECTED.
            connectionState = newState;
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                // Locks are nested connectionLock -> characteristicLock here. Change the nesting
                // order in one place only with care for the others.
                synchronized (characteristicLock) {
                    // Notifications already queued on the executor after this point find no
                    // callback and are logged as errors.
                    gattCharacteristicCallbacks.clear();
                }

                // After close and null, each API method that needs bluetoothGatt throws
                // DisconnectedException until the next connect.
                if (null != bluetoothGatt) {
                    bluetoothGatt.close();
                } else {
                    logService.error(TAG, "State change to DISCONNECTED while bluetoothGatt is null should not happen!");
                }
                bluetoothGatt = null;

                // connectCallback is set only at the end of a successful connect, so a failed
                // attempt produces no onDisconnect. Clearing it afterwards makes a repeated
                // DISCONNECTED report a no-op for the caller.
                if (null != connectCallback) {
                    // Status 19: connection terminated by the remote user
                    connectCallback.onDisconnect(status == 19 ?
                            BleDeviceDisconnectionReason.REMOTE_USER_TERMINATED_CONNECTION : BleDeviceDisconnectionReason.UNDEFINED);
                    connectCallback = null;
                }
            }
            // Wakes whichever waiter holds connectionLock: connect waiting for CONNECTED,
            // disconnect waiting for DISCONNECTED, or CleanupFailedConnect's short wait.
            connectionLock.notifyAll();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        logService.debug(TAG, "address: " + this.address + ", status: " + status);
        synchronized (serviceDiscoveryLock) {
            // Only success moves the state to DISCOVERED. Any other status resets it, and the
            // waiter keeps waiting.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                serviceDiscoveryState = ServiceDiscoveryState.DISCOVERED;
            } else {
                serviceDiscoveryState = ServiceDiscoveryState.NOTDISCOVERED;
            }

            serviceDiscoveryLock.notifyAll();
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        logService.debug(TAG, Integer.toString(status));
        synchronized (characteristicReadLock) {
            // The status is stored before the flag, under the same lock, so readValue sees a
            // matching status once characteristicIsRead is true.
            gattReadStatus = status;
            characteristicIsRead = true;
            characteristicReadLock.notifyAll();
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        synchronized (writeLock) {
            // WRITTEN and NOTWRITTEN fall into the default branch. A callback that arrives when no
            // write is waiting only logs and leaves the state as it is.
            switch (gattCharacteristicWriteState)
            {
                case IDLE:
                    logService.error(TAG, "WriteState.intValue: IDLE");
                    break;
                case WRITING:
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        gattCharacteristicWriteState = WriteState.WRITTEN;
                    } else {
                        logService.error(TAG, "writeState.intValue: WRITING; status: " + status );
                        gattCharacteristicWriteState = WriteState.NOTWRITTEN;
                    }
                    break;
                // A completion for a write whose waiter already timed out returns the state to
                // IDLE and discards its status.
                case WRITINGTIMEOUT:
                    logService.error(TAG,"WriteState.intValue: WRITINGTIMEOUT");
                    gattCharacteristicWriteState = WriteState.IDLE;
                    break;
                default:
                    logService.error(TAG, "WriteState: " + gattCharacteristicWriteState);
                    break;
            }
            // Wakes writeValue whether the write succeeded, failed or was stale; writeValue
            // decides from the state.
            writeLock.notifyAll();
        }
    }

    /**
     * Runs on the single executor thread. It holds characteristicLock while the user callback
     * runs, so enableNotification, disableNotification and disconnect wait for an in-progress
     * delivery. A callback that blocks therefore delays them too.
     */
    private void onCharacteristicChanged(final BluetoothGattCharacteristic characteristic, final byte[] data) {
        synchronized (characteristicLock) {
            GattCharacteristicCallback callback = gattCharacteristicCallbacks.get(characteristic.getUuid());
            if (callback != null) {
                callback.onGattCharacteristicValueChanged(data);
            } else {
                logService.error(TAG, "callback is null");
            }
        }
    }

    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        // The value is taken here on the callback thread rather than inside the task. The task
        // then delivers the value from this notification, not whatever the characteristic holds
        // when the executor reaches it.
        final byte[] value = characteristic.getValue();

        singleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                onCharacteristicChanged(characteristic, value);
            }
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        synchronized (descriptorWriteLock) {
            logService.debug(TAG, "");

            // Only success sets the flag. A failure just wakes enableNotification, which keeps
            // waiting and reports OperationTimeoutException when its deadline passes.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                descrIsWritten = true;
            } else {
                logService.error(TAG,"status: " +  status);
            }

            descriptorWriteLock.notifyAll();
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int newMtu, int status) {
        synchronized (mtuLock) {
            // There is always an mtu; no additional check needed
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuIsSet = true;
                mtu = newMtu;
            } else {
                // On failure mtuIsSet keeps its old value. getMtu, which calls this only when the
                // flag was false, therefore waits out its full timeout.
                logService.error(TAG, "mtuIsSet: " + mtuIsSet + ", status: " + status);
            }

            mtuLock.notifyAll();
        }
    }

    // --- BlePeripheral -------

    // API lock to ensure calls are processed one at a time
    private final Object connectionApiLock = new Object();

    // CONNECTING operation
    private final Object connectionLock = new Object();
    /**
     * Starts a GATT connection and blocks until it is CONNECTED. It throws RuntimeException if the
     * state is not DISCONNECTED, and ConnectFailedException on cancellation or when the stack
     * reports DISCONNECTED or DISCONNECTING. It throws ConnectTimeoutException when the deadline
     * passes, after tearing the attempt down. connectionLock is held throughout; each wait
     * releases it so onConnectionStateChange can record the new state.
     */
    void connect(BleDeviceConnectCallback connectCallback, ConnectCancelCallback cancelCallback, long totalTimeoutMs) throws ConnectFailedException, ConnectTimeoutException {
        synchronized (connectionApiLock) {
            logService.info(TAG, "address: " + this.address);
            final long startTime = System.currentTimeMillis();
            // Connect uses the caller's budget; with a start of t=1000 ms and 22000 ms the loop
            // gives up once the clock reaches 23000 ms, so the deadline is checked about once per
            // second.
            final long endTime = startTime + totalTimeoutMs;

            // ------------------------ connectionLock ----------------------------
            synchronized (connectionLock) {
                if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
                    // For example, a second connect while the first connection is still up fails
                    // here before connectGatt is called again.
                    throw new RuntimeException("connect(): address: " + this.address +", connectionState: " + connectionState + " (expected STATE_DISCONNECTED)");
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API level M the transport-taking connectGatt is public, so the
                    // connection is forced onto LE. autoConnect is false on every path, so the
                    // stack makes a direct attempt.
                    bluetoothGatt = bluetoothDevice.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
                }
                else {
                    // Invoke the LE transport variant via reflection
                    try {
                        // Below M the LE-transport overload and the TRANSPORT_LE constant are
                        // looked up by reflection. Any reflection failure falls back to the
                        // overload without a transport argument.
                        Method m = bluetoothDevice.getClass().getDeclaredMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class);
                        Field f = bluetoothDevice.getClass().getDeclaredField("TRANSPORT_LE");
                        int TRANSPORT_LE = f.getInt(null);
                        bluetoothGatt = (BluetoothGatt) m.invoke(bluetoothDevice, context, false, this, TRANSPORT_LE);
                    } catch (NullPointerException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | InvocationTargetException e) {
                        logService.info(TAG, "connect method could not be invoked, fall back to classic method");
                        bluetoothGatt = bluetoothDevice.connectGatt(context, false, this);
                    }
                }

                // Set only after connectGatt so that the loop below does not mistake the initial
                // DISCONNECTED for a failed attempt. The callback cannot slip in between, because
                // connectionLock is held until the first wait.
                connectionState = BluetoothProfile.STATE_CONNECTING;

                // Wait for state to be CONNECTED, or timeout
                while ((connectionState != BluetoothProfile.STATE_CONNECTED) &&
                        (System.currentTimeMillis() < endTime)) {

                    // Cancellation is polled before every wait, at least once per second while the
                    // connection is pending.
                    CleanupAndThrowOnCancel(cancelCallback);

                    try {
                        connectionLock.wait(1000); // use a smaller value to check frequently for cancellation
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }

                    // When the stack reports DISCONNECTED, onConnectionStateChange has already
                    // closed and cleared bluetoothGatt, so the loop can throw without further
                    // cleanup.
                    if (connectionState == BluetoothProfile.STATE_DISCONNECTED ||
                        connectionState == BluetoothProfile.STATE_DISCONNECTING) {
                        // Connection attempt failed, get out of loop
                        throw new ConnectFailedException("connectionState: " + connectionState + ", address: " + this.address);
                    }
                }

                // Reached only when the deadline passed without CONNECTED. CleanupFailedConnect
                // disconnects and closes the handle and resets the state, so a later connect
                // passes its precondition.
                if (connectionState != BluetoothProfile.STATE_CONNECTED) {
                    String str = "TIMEOUT, address: " + this.address + ", totalTimeoutMs: " + totalTimeoutMs;
                    logService.error(TAG, str);
                    CleanupFailedConnect();
                    throw new ConnectTimeoutException(str);
                }

                // A cancellation raised between the last wait and now still tears down the
                // established connection rather than reporting success.
                CleanupAndThrowOnCancel(cancelCallback);
                // Assigned only after success, so onDisconnect is reported only for connections
                // the caller was told about.
                this.connectCallback = connectCallback;
                this.btConnReceiver.registerObserver(this);
                logService.info(TAG, "Successful, address: "+ this.address);
            }
        }
    }

    final private Object serviceDiscoveryLock = new Object();
    final private Object mtuLock = new Object();
    final private Object writeLock = new Object();

    // DISCONNECTING operation
    void disconnect(long totalTimeoutMs) throws OperationTimeoutException {
        // Disconnects and blocks until both the GATT and the ACL state are DISCONNECTED. It
        // returns quietly when there is no BluetoothGatt. On timeout it closes the handle, forces
        // both states to DISCONNECTED and throws OperationTimeoutException, so a later connect is
        // not blocked by its precondition.
        synchronized (connectionApiLock) {
            logService.info(TAG, "address: " + this.address);
            final long startTime = System.currentTimeMillis();
            long endTime = startTime + totalTimeoutMs;

            // Callbacks are dropped before the disconnect is issued, so notifications arriving
            // while it is in progress are not delivered to the caller.
            synchronized (characteristicLock) {
                gattCharacteristicCallbacks.clear();
            }

            boolean longTimeoutUpdated = false;
            // ------------------------ connectionLock ----------------------------
            synchronized (connectionLock) {

                // Clearing it first means the DISCONNECTED callback triggered below does not call
                // onDisconnect for a disconnect the caller asked for.
                connectCallback = null; // explicit clean-up (already cleaned-up in BluetoothGattCallback.onConnectionStateChange() normally)

                // Nothing to wait for. The observer is still unregistered, so a caller can use
                // disconnect as cleanup after a lost connection.
                if (null == bluetoothGatt) {
                    logService.info(TAG, "Already disconnected");
                    btConnReceiver.unregisterObserver(this);
                    return;
                }

                bluetoothGatt.disconnect();
                // Both states are set by hand so that the loop waits for fresh DISCONNECTED
                // reports from the GATT callback and the ACL broadcast.
                connectionState = BluetoothProfile.STATE_DISCONNECTING;
                aclConnectionState = BluetoothProfile.STATE_DISCONNECTING;  // this will be set to Disconnected from Acl broadcast event
                // Wait for both states to be DISCONNECTED, or timeout
                long currentTime;
                while ((connectionState != BluetoothProfile.STATE_DISCONNECTED || aclConnectionState != BluetoothProfile.STATE_DISCONNECTED) &&
                        ((currentTime = System.currentTimeMillis()) < endTime)) {

                    try {
                        // Each wait uses only the time left until endTime, and the loop re-checks
                        // both states after every wakeup.
                        connectionLock.wait(endTime - currentTime);
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }

                    // Once GATT is disconnected, wait at most 7 s more for the ACL disconnection
                    if (!longTimeoutUpdated && connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                        // For example, with a 20000 ms budget starting at t=0, a GATT disconnect
                        // seen at t=2000 moves the deadline to min(9000, 20000) = 9000; one seen
                        // at t=15000 leaves it at min(22000, 20000) = 20000. The flag applies the
                        // cut only once.
                        endTime = Math.min(System.currentTimeMillis() + 7000, endTime);
                        longTimeoutUpdated = true;
                    }
                }
                if (connectionState != BluetoothProfile.STATE_DISCONNECTED || aclConnectionState != BluetoothProfile.STATE_DISCONNECTED) {
                    // On timeout the handle may still be open, because no DISCONNECTED callback
                    // closed it, so it is closed here.
                    if (null != bluetoothGatt) {
                        bluetoothGatt.close();
                        bluetoothGatt = null;
                    }
                    connectionState = BluetoothProfile.STATE_DISCONNECTED;
                    aclConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                    btConnReceiver.unregisterObserver(this);
                    throw new OperationTimeoutException("TIMEOUT, address: " + this.address + ", connectionState: " + connectionState +  ", totalTimeoutMs: " + totalTimeoutMs);
                }
                logService.info(TAG, "Successful, address: " + this.address );
            }
            // The observer is removed only after the wait, so the ACL broadcast can still reach
            // onAclDisconnected during the loop.
            btConnReceiver.unregisterObserver(this);
        }
        // ------------------------ connectionApiLock ----------------------------
    }

    /**
     * Locks are taken in the order serviceDiscoveryLock, then connectionLock. It throws
     * DisconnectedException when there is no BluetoothGatt or discoverServices refuses to start.
     * It throws OperationTimeoutException when discovery does not succeed in time, and
     * DiscoverServicesException when discovery succeeds but the requested service is absent.
     */
    GattService discoverServices(GattServiceUuid serviceUuid, long totalTimeoutMs) throws DisconnectedException, DiscoverServicesException, OperationTimeoutException {
        synchronized (connectionApiLock) {
            logService.info(TAG, "address: " + this.address);
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // ------------------------ serviceDiscoveryLock ----------------------------
            synchronized (serviceDiscoveryLock) {
                // ------------------------ connectionLock ----------------------------
                synchronized (connectionLock) { // Note: Any call to BluetoothGatt should be done within connectionLock
                    if (null == bluetoothGatt) {
                        throw new DisconnectedException("BluetoothGatt not valid, address: " + this.address);
                    }

                    if (! bluetoothGatt.discoverServices()) {
                        throw new DisconnectedException("discoverServices failed, address: " + this.address);
                    }
                }

                // Mark as busy
                serviceDiscoveryState = ServiceDiscoveryState.DISCOVERING;

                // Wait for state to be DISCOVERED, or timeout
                long currentTime;
                // Only DISCOVERED ends the wait early. A failure reported as NOTDISCOVERED runs on
                // to the deadline.
                while ((serviceDiscoveryState != ServiceDiscoveryState.DISCOVERED) && ((currentTime = System.currentTimeMillis()) < endTime)) {
                    try {
                        serviceDiscoveryLock.wait(endTime - currentTime);
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }
                }

                if (serviceDiscoveryState != ServiceDiscoveryState.DISCOVERED) {
                    throw new OperationTimeoutException("Timeout, address: " + this.address + ", serviceDiscoveryState: " + serviceDiscoveryState +  ", totalTimeoutMs: " +  totalTimeoutMs);
                }
                logService.debug(TAG, "Successful, address: " + this.address );
            }

            // Check service is there
            getBluetoothGattService(serviceUuid);

            // The returned handle is built from this peripheral and the service UUID; the service
            // is looked up again whenever it is needed.
            return new GattServiceImpl(this, serviceUuid);
        }
    }

    /**
     * Validates that the service and characteristic exist on the current connection. The looked-up
     * characteristic is discarded, and the returned handle is built from the UUIDs.
     */
    GattCharacteristic getCharacteristic(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid) throws DisconnectedException, DiscoverServicesException {
        synchronized (connectionApiLock) {
            // Check the GATT service and characteristic are there
            getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            return new GattCharacteristicImpl(this, serviceUuid, characteristicUuid);
        }
    }


    final private Object descriptorWriteLock = new Object();
    final private Object characteristicLock = new Object();

    /**
     * Registers characteristicCallback, turns on local notification delivery and, unless
     * skipCccdWrite is set, writes the notification descriptor and waits for the write to
     * complete. Each failure path removes the callback it registered. The lookup,
     * DisconnectedException and EnableNotificationException are thrown without being declared, so
     * those exception types are unchecked.
     */
    void enableNotification(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid, GattCharacteristicCallback characteristicCallback, ConnectCancelCallback cancelCallback, boolean skipCccdWrite, long totalTimeoutMs) throws OperationTimeoutException {
        synchronized (connectionApiLock) {
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // Check the GATT service and characteristic are there
            BluetoothGattCharacteristic bluetoothGattCharacteristic = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            // ------------------------ descriptorWriteLock ----------------------------
            synchronized (descriptorWriteLock) {
                // Reset while descriptorWriteLock is held. The lock stays held until the wait,
                // which releases it, so the true from onDescriptorWrite cannot be lost.
                descrIsWritten = false;

                // ------------------------ characteristicLock ----------------------------
                synchronized (characteristicLock) {

                    // Add callback; only one callback per characteristic UUID is supported
                    Object value = gattCharacteristicCallbacks.get(bluetoothGattCharacteristic.getUuid());
                    // A second registration for the same UUID is rejected and the existing
                    // callback stays in place.
                    if (value != null) {
                        throw new EnableNotificationException("Callback already added address: " + this.address);
                    }
                    gattCharacteristicCallbacks.put(bluetoothGattCharacteristic.getUuid(), characteristicCallback);
                }

                // ------------------------ connectionLock ----------------------------
                synchronized (connectionLock) {
                    if (null == bluetoothGatt) {
                        // Rolls back the registration made just above before reporting the lost
                        // connection.
                        gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                        throw new DisconnectedException("No bluetoothGatt for setCharacteristicNotification(), address: " + this.address);
                    }

                    // This call only enables delivery of notifications on the local side; the
                    // descriptor write below asks the peripheral to send them.
                    bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                }

                // When skipCccdWrite is set, the CCCD write is not done here
                if(skipCccdWrite){
                    // skip the remaining part of this method
                    logService.debug(TAG,"Skipping CCCD write");
                } else {
                    // Enable notifications by writing the CCCD descriptor
                    BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(UUID_CCCD);
                    // When the characteristic has no such descriptor, the method returns without
                    // error and leaves the callback registered.
                    if (null != descriptor) {
                        logService.info(TAG, "Enable notifications for uuid: " + characteristicUuid.getValue());
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                        // ------------------------ connectionLock ----------------------------
                        synchronized (connectionLock) {
                            if (null == bluetoothGatt) {
                                gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                                throw new DisconnectedException("No bluetoothGatt for writeDescriptor(), address: " + this.address);
                            }

                            // The completion is reported through onDescriptorWrite, which sets
                            // descrIsWritten under descriptorWriteLock.
                            bluetoothGatt.writeDescriptor(descriptor);
                        }

                        // Wait for descriptor write complete
                        while (!descrIsWritten && System.currentTimeMillis() < endTime) {

                            // interim check for cancellation during enabling notification
                            CleanupEnableNotifThrowOnCancel(cancelCallback, bluetoothGattCharacteristic.getUuid());

                            try {
                                // The wait releases descriptorWriteLock so onDescriptorWrite can
                                // run. The one-second cap keeps the cancellation check above
                                // running.
                                descriptorWriteLock.wait(1000); // use a smaller value to check frequently for cancellation
                            }
                            catch (InterruptedException e) {
                                // if interrupted, try again
                            }
                        }

                        // This covers both a real timeout and a failed descriptor write, since a
                        // failure never sets the flag.
                        if (!descrIsWritten) {
                            gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                            throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                        }

                        // A cancellation raised after a successful write still removes the
                        // callback and throws EnableNotificationException.
                        CleanupEnableNotifThrowOnCancel(cancelCallback, bluetoothGattCharacteristic.getUuid());
                    }
                }
            }
        }
    }

    /**
     * Turns off local notification delivery and then drops the callback. Lookup failures and
     * DisconnectedException propagate unchecked. A disabled or missing registration is not an
     * error.
     */
    void disableNotification(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid) {
        synchronized (connectionApiLock) {
            // Check the GATT service and characteristic are there
            BluetoothGattCharacteristic bluetoothGattCharacteristic = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            // ------------------------ connectionLock ----------------------------
            synchronized (connectionLock) {
                if (null == bluetoothGatt) {
                    throw new DisconnectedException("No bluetoothGatt, address: " + this.address);
                }

                bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, false);
            }

            // ------------------------ characteristicLock ----------------------------
            synchronized (characteristicLock) {
                // Removed after delivery is disabled. A notification already queued on the
                // executor then finds no callback and is only logged.
                gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
            }
        }
    }


    /**
     * Writes one value and blocks until onCharacteristicWrite reports it. It throws
     * OperationTimeoutException when a previous write is still WRITING or the write is not
     * confirmed in time. It throws WriteValueException when the write cannot be started or the
     * stack reports failure, and DisconnectedException without a connection.
     */
    void writeValue(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid, byte[] value, long totalTimeoutMs) throws OperationTimeoutException {
        synchronized (connectionApiLock) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // ------------------------ writeLock ----------------------------
            synchronized (writeLock) {
                // Wait for state to be not WRITING, or timeout
                long currentTime;
                while ((gattCharacteristicWriteState == WriteState.WRITING) && ((currentTime = System.currentTimeMillis()) < endTime)) {
                    try {
                        writeLock.wait(endTime - currentTime);
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }
                }
                if (gattCharacteristicWriteState == WriteState.WRITING) {
                    throw new OperationTimeoutException("Initial writeState != null, totalTimeoutMs: " + totalTimeoutMs);
                }

                // The payload is placed on the shared characteristic object before the write is
                // issued, because writeCharacteristic sends the characteristic's current value.
                bluetoothGattCharacteristic.setValue(value);

                // ------------------------ connectionLock ----------------------------
                synchronized (connectionLock) {
                    if (null == bluetoothGatt) {
                        throw new DisconnectedException("No bluetoothGatt, address: " + this.address);
                    }

                    // A refused write leaves the state unchanged, not WRITING, so the next
                    // writeValue is not blocked by it.
                    if (!bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic)) {
                        throw new WriteValueException("Write characteristic failed uuid: " + characteristicUuid.getValue());
                    }
                }

                // Mark as writing
                gattCharacteristicWriteState = WriteState.WRITING;

                // Wait for state to be not WRITING, or timeout
                while ((gattCharacteristicWriteState == WriteState.WRITING) && ((currentTime = System.currentTimeMillis()) < endTime)) {
                    try {
                        writeLock.wait(endTime - currentTime);
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }
                }

                // Marking the write WRITINGTIMEOUT lets its late callback reset the state to IDLE.
                // A NOTWRITTEN state is left in place when WriteValueException is thrown.
                if (gattCharacteristicWriteState == WriteState.WRITING) {
                    gattCharacteristicWriteState = WriteState.WRITINGTIMEOUT;
                    throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                }
                else if (gattCharacteristicWriteState == WriteState.NOTWRITTEN) {
                    throw new WriteValueException("Not written");
                }

                // Reached only on WRITTEN, which returns the state to IDLE for the next write.
                gattCharacteristicWriteState = WriteState.IDLE;
            }
        }
    }

    final private Object characteristicReadLock = new Object();

    /**
     * Reads one characteristic and blocks until onCharacteristicRead reports it. Authentication
     * failures become InsufficientAuthenticationException, other failures ReadValueException, a
     * lost connection DisconnectedException, and a missing completion OperationTimeoutException.
     */
    byte[] readValue(GattServiceUuid serviceUuid, GattCharacteristicUuid characteristicUuid, long totalTimeoutMs) throws InsufficientAuthenticationException, OperationTimeoutException {
        synchronized (connectionApiLock) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // ------------------------ characteristicReadLock ----------------------------
            synchronized (characteristicReadLock) {
                // Both fields are reset before the read is issued, so a completion from an earlier
                // read cannot satisfy this one.
                gattReadStatus = BluetoothGatt.GATT_SUCCESS;
                characteristicIsRead = false;
            }

            synchronized (connectionLock) {
                if (null == bluetoothGatt) {
                    throw new DisconnectedException("No bluetoothGatt, address: " + this.address);
                }

                // Start reading the value
                if (!bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic)) {
                    throw new ReadValueException("ReadCharacteristic failed to initiate");
                }
            }

            logService.debug(TAG, "Waiting for done");

            // ------------------------ characteristicReadLock ----------------------------
            synchronized (characteristicReadLock) {
                // Wait for read completion, or timeout
                long currentTime;
                while (!characteristicIsRead && ((currentTime = System.currentTimeMillis()) < endTime)) {
                    try {
                        // Each wait uses only the time left until endTime, so, for example, a 5000
                        // ms budget with 1200 ms already spent on the lookup waits at most 3800
                        // ms.
                        characteristicReadLock.wait(endTime - currentTime);
                    }
                    catch (InterruptedException e) {
                        // if interrupted, try again
                    }
                }
            }

            if (!characteristicIsRead) {
                throw new OperationTimeoutException("Timeout of " + totalTimeoutMs + "ms occurred");

            }
            // Both authentication statuses are checked before the generic failure branch, so they
            // get their own exception type.
            if (gattReadStatus == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION ||
                    gattReadStatus == GATT_AUTH_FAIL) {
                throw new InsufficientAuthenticationException("Insufficient authentication");
            }
            else if (gattReadStatus != BluetoothGatt.GATT_SUCCESS) {
                throw new ReadValueException("General failure");
            }

            // The value comes from the characteristic object that the stack filled on completion.
            // A null value is returned as an empty array, so callers never receive null.
            byte[] value = bluetoothGattCharacteristic.getValue();
            if (null == value) {
                value = new byte[0];
            }

            logService.debug(TAG, "Done");

            return value;
        }
    }



    /**
     * Returns the negotiated MTU, asking the stack for it only while mtuIsSet is false. Later
     * calls return the cached value without contacting the device until a disconnect clears the
     * flag. It takes mtuLock before connectionLock, the order that onConnectionStateChange avoids
     * reversing.
     */
    int getMtu(long totalTimeoutMs) throws OperationTimeoutException {
        synchronized (connectionApiLock) {
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // ------------------------ mtuLock ----------------------------
            synchronized (mtuLock) {
                if (!mtuIsSet) {
                    // ------------------------ connectionLock ----------------------------
                    synchronized (connectionLock) {
                        if (null == bluetoothGatt) {
                            throw new DisconnectedException("No bluetoothGatt, address: " + this.address);
                        }

                        // Request the maximum ATT MTU
                        bluetoothGatt.requestMtu(517);
                    }

                    // Wait for mtu changed, or timeout
                    long currentTime;
                    // Only a successful onMtuChanged ends the wait early; a failed negotiation
                    // runs to the deadline.
                    while (!mtuIsSet && ((currentTime = System.currentTimeMillis()) < endTime)) {
                        try {
                            mtuLock.wait(endTime - currentTime);
                        }
                        catch (InterruptedException e) {
                            // if interrupted, try again
                        }
                    }

                    if (!mtuIsSet) {
                        throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                    }
                }

                // The value is whatever the stack negotiated and may be smaller than the size
                // requested.
                return mtu;
            }
        }
    }

    /**
     * Because it takes connectionApiLock, this blocks while another operation, such as a connect
     * waiting out its timeout, is in progress.
     */
    boolean isConnected()
    {
        synchronized (connectionApiLock) {
            synchronized (connectionLock) {
                return (connectionState == BluetoothProfile.STATE_CONNECTED);
            }
        }
    }


    /**
     * Callers must already hold connectionLock, both so that wait is legal and so that
     * bluetoothGatt cannot change between the checks. The 100 ms wait gives
     * onConnectionStateChange a chance to close and null the handle itself.
     */
    private void CleanupFailedConnect() {
        // Disconnect, then wait very shortly for callback
        if (null != bluetoothGatt) {
            bluetoothGatt.disconnect();

            try {
                connectionLock.wait(100);
            }
            catch (InterruptedException e) {
                // if interrupted, go on
            }

            // Still non-null means no DISCONNECTED callback arrived within the short wait, so the
            // handle is closed here to release it.
            if (null != bluetoothGatt) { // no DISCONNECTED callback arrived in time
                // Close it ourselves
                bluetoothGatt.close();
                bluetoothGatt = null;
            }
        }

        // Forced to DISCONNECTED so the next connect passes its precondition, whatever the stack
        // reports later.
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
    }

    // Cleans-up if a cancel request has been made and throws
    private void CleanupAndThrowOnCancel(ConnectCancelCallback cancelCallback) {
        // Called from connect with connectionLock held, as CleanupFailedConnect requires.
        if (cancelCallback.isCancellationRequested()) {
            String str = "Connect cancellation requested, address: " + this.address;
            logService.info(TAG, str);

            CleanupFailedConnect();

            throw new ConnectFailedException(str);
        }
    }

    /**
     * Called from enableNotification while descriptorWriteLock is held. It drops the callback
     * registered by that call before throwing EnableNotificationException.
     */
    private void CleanupEnableNotifThrowOnCancel(ConnectCancelCallback cancelCallback, UUID characteristicUUID) {
        if (cancelCallback.isCancellationRequested()) {
            String str = "Connect cancellation requested during EnableNotification, address: " + this.address;
            logService.info(TAG, str);

            gattCharacteristicCallbacks.remove(characteristicUUID);

            throw new EnableNotificationException(str);
        }
    }
}
