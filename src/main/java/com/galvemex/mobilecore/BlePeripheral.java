/*
 * Wraps one Android Bluetooth LE device in a blocking API built on the asynchronous
 * BluetoothGattCallback events. Each public operation holds connectionApiLock, sends a
 * BluetoothGatt request, then waits on a lock for that operation. The wait ends when the matching
 * callback sets a flag or status and calls notifyAll, or when the deadline passes. Shared
 * connection state such as bluetoothGatt and connectionState is guarded by connectionLock, and
 * onConnectionStateChange, the only callback that nests locks, takes connectionLock first. connect
 * must succeed before services can be discovered, and discovery must succeed before
 * characteristics can be looked up for notifications, reads and writes. A requested disconnect or
 * a reported link loss closes the GATT handle, drops registered notification callbacks and clears
 * the cached MTU flag.
 */
package com.galvemex.mobilecore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galvemex.mobilecore.broadcastreceivers.BluetoothConnectionReceiver;
import com.galvemex.mobilecore.broadcastreceivers.BluetoothConnectionReceiverCallback;
import com.galvemex.mobilecore.exception.ConnectFailedException;
import com.galvemex.mobilecore.exception.ConnectTimeoutException;
import com.galvemex.mobilecore.exception.DisableNotificationException;
import com.galvemex.mobilecore.exception.DisconnectFailedException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;
import com.galvemex.mobilecore.exception.EnableNotificationException;
import com.galvemex.mobilecore.exception.GetMtuFailedException;
import com.galvemex.mobilecore.exception.InsufficientAuthenticationException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadRssiFailedException;
import com.galvemex.mobilecore.exception.ReadValueException;
import com.galvemex.mobilecore.exception.WriteValueException;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Receives GATT events as its own BluetoothGattCallback, since connect passes this to connectGatt.
 * It also receives ACL disconnects as a BluetoothConnectionReceiverCallback. Both are turned into
 * state that the blocking API methods wait on.
 */
class BlePeripheral 
          extends BluetoothGattCallback
          implements BluetoothConnectionReceiverCallback{
	
    private static final String TAG = "BlePeripheral";

    private final LogService logService;

    /**
     * GATT status reported when authentication failed (0x89).
     */
    private static final int GATT_AUTH_FAIL = 0x89;
    
//#region Inner classes
    private enum ServiceDiscoveryState {
        /**
         * Initial state, and also the state a failed onServicesDiscovered leaves; discoverServices
         * keeps waiting while in it.
         */
        NOTDISCOVERED,
        /**
         * Set by discoverServices once the stack has accepted the discovery request.
         */
        DISCOVERING,
        /**
         * Set only by a successful onServicesDiscovered; it is the only state that ends
         * discoverServices' wait before its deadline.
         */
        DISCOVERED
    }

    /**
     * Tracks the single in-flight characteristic write. It is shared by all characteristics of
     * this peripheral, so writes go one at a time.
     */
    private enum WriteState {
        /** no ongoing writeValue operation */
        IDLE,

        /** writeValue operation ongoing (writeCharacteristic has been called, waiting for response)*/
        WRITING,

        /** onCharacteristicWrite callback received with status=0 */
        WRITTEN,

        /** onCharacteristicWrite timed out*/
        WRITINGTIMEOUT,

        /** onCharacteristicWrite callback received with status!=0 */
        NOTWRITTEN
    }
//#endregion

    private Context context;

    /**
     * The device this peripheral was built for; onAclDisconnected compares events against it with
     * equals, so ACL events for other devices are only logged.
     */
    private android.bluetooth.BluetoothDevice bluetoothDevice;

    /** bluetoothGatt is created in the connect method, and destroyed in the BluetoothGattCallback when the connection is lost. */
    private BluetoothGatt bluetoothGatt;

    /**
     * Notification callbacks keyed by characteristic UUID alone, so there is at most one callback
     * per UUID across all services. Filled by enableNotification, emptied by disableNotification,
     * disconnect and a reported link loss, and read on the executor thread; guarded by
     * characteristicLock.
     */
    private HashMap<UUID, GattCharacteristicCallback> gattCharacteristicCallbacks =
            new HashMap<UUID, GattCharacteristicCallback>();
    /**
     * Guarded by writeLock; writeValue moves it to WRITING, and onCharacteristicWrite, or
     * writeValue on timeout, moves it out again.
     */
    private WriteState gattCharacteristicWriteState = WriteState.IDLE;

    /** 
	 * Current GATT connection state (used to track connection state changes).
	 */
    private int connectionState = BluetoothGatt.STATE_DISCONNECTED;

    /**
     * Connection state of the ACL link to this device, set to STATE_DISCONNECTED when the ACL
     * disconnect is reported.
     */
    private int aclConnectionState = BluetoothGatt.STATE_DISCONNECTED;

    /**
     * Guarded by serviceDiscoveryLock and written only by discoverServices and
     * onServicesDiscovered.
     */
    private ServiceDiscoveryState serviceDiscoveryState = ServiceDiscoveryState.NOTDISCOVERED;

    /**
     * Last MTU reported by a successful onMtuChanged; it stays 0 until then, and getMtu only
     * returns it once mtuIsSet is true. Guarded by mtuLock.
     */
    private int mtu = 0;
    /**
     * Cache flag for getMtu: when true, no new requestMtu is sent. It is cleared when the link
     * goes down, so the next connection negotiates again.
     */
    private boolean mtuIsSet = false;

    /**
     * rssi and rssiIsRead are guarded by rssiReadLock. readRssi clears rssiIsRead before each
     * request, and only a successful onReadRemoteRssi sets it.
     */
    private int rssi = 0;
    private boolean rssiIsRead = false;

    /**
     * Guarded by descriptorWriteLock; set by a successful onDescriptorWrite and reset by
     * enableNotification before each CCCD write.
     */
    private boolean descrIsWritten = false;
    /**
     * characteristicIsRead, characteristicReadValue and gattReadStatus form one read result
     * guarded by characteristicReadLock. readValue resets all three before sending a read, and the
     * onCharacteristicRead overloads fill them.
     */
    private boolean characteristicIsRead = false;
    private byte[] characteristicReadValue = new byte[0];

    private int gattReadStatus = BluetoothGatt.GATT_SUCCESS;

    /**
     * Fixed deadline for readRssi, which takes no timeout argument: the request and its callback
     * must both complete within 200 ms.
     */
    private static final long readRssiTimeoutMs = 200;

    /**
     * Guarded by connectionLock; set only after connect succeeds, and nulled by disconnect or
     * after one onDisconnect call. An unsolicited link loss is therefore reported at most once per
     * connection, and a requested disconnect is not reported.
     */
    private BleDeviceConnectCallback connectCallback;

    /**
     * The standard Client Characteristic Configuration Descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the remote device to start sending notifications.
     */
    private static final UUID UUID_CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Used for calling the callback methods on a separate thread
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Serializes the API calls of this peripheral.
	 */
	private final Object connectionApiLock = new Object();
	
    /**
     * Guards bluetoothGatt, connectionState, aclConnectionState and connectCallback; connect and
     * disconnect wait on it for state changes.
     */
    private final Object connectionLock = new Object();

    /**
     * Monitor for serviceDiscoveryState; discoverServices holds it across its request so
     * onServicesDiscovered cannot notify before the wait starts.
     */
    private final Object serviceDiscoveryLock = new Object();

    /**
     * Monitor for mtu and mtuIsSet; getMtu waits on it.
     */
    private final Object mtuLock = new Object();

    /**
     * Monitor for rssi and rssiIsRead; readRssi waits on it.
     */
    private final Object rssiReadLock = new Object();

    /**
     * Monitor for gattCharacteristicWriteState; writeValue holds it from the pre-wait through the
     * request, so onCharacteristicWrite only runs once writeValue is waiting.
     */
    private final Object writeLock = new Object();

    /**
     * Monitor for descrIsWritten; enableNotification waits on it.
     */
    private final Object descriptorWriteLock = new Object();

    /**
     * Guards gattCharacteristicCallbacks against concurrent changes from API calls, disconnects
     * and the executor thread.
     */
    private final Object characteristicLock = new Object();

    /**
     * Monitor for the read result fields; readValue waits on it.
     */
    private final Object characteristicReadLock = new Object();

    /**
     * The device address, or a fixed placeholder when the device reports none.
     */
    private String address;

    /**
     * Static, so one lock is shared by every BlePeripheral: RSSI reads on different devices never
     * overlap, while the other operations are only serialized per instance.
     */
    private static final ReentrantLock rssiMutex = new ReentrantLock();

    /**
     * Source of onAclDisconnected events; this object is registered as its observer after a
     * successful connect and unregistered by disconnect.
     */
    private BluetoothConnectionReceiver btConnReceiver;
	
//#region Private methods
    private BluetoothGattService getBluetoothGattService(GattServiceUuid serviceUuidEnum)
                                                      throws DisconnectedException,
                                                             DiscoverServicesException {
        // UUID.fromString throws IllegalArgumentException if the enum's string value is not a
        // valid UUID.
        UUID serviceUuid = UUID.fromString(serviceUuidEnum.getValue());
        BluetoothGattService bluetoothGattService;

        // The lookup runs under connectionLock so that onConnectionStateChange cannot close and
        // null bluetoothGatt between the null check and getService.
        synchronized(connectionLock) {
            if (bluetoothGatt == null) {
                throw new DisconnectedException("getBluetoothGattService(): no bluetoothGatt");
            }

            bluetoothGattService = bluetoothGatt.getService(serviceUuid);
        }
        
        // A null service means discovery has not run or failed, or the device has no such service;
        // callers see all three as DiscoverServicesException.
        if (bluetoothGattService == null) {
            throw new DiscoverServicesException(
                    "getBluetoothGattService(): no service uuid=" + serviceUuidEnum.getValue());
        }

        return bluetoothGattService;
    }

    /**
     * Resolves the service first, so it throws DisconnectedException and DiscoverServicesException
     * in the same cases. It then looks up the characteristic on the service object outside
     * connectionLock.
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(GattServiceUuid serviceUuid,
                                                                       GattCharacteristicUuid characteristicUuidEnum)
                                                                    throws DisconnectedException,
                                                                           DiscoverServicesException {
        BluetoothGattService bluetoothGattService = 
            getBluetoothGattService(serviceUuid);

        UUID characteristicsUuid = UUID.fromString(characteristicUuidEnum.getValue());
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(characteristicsUuid);     
        
        // A missing characteristic is also reported as DiscoverServicesException.
        if (bluetoothGattCharacteristic == null) {
            throw new DiscoverServicesException("getBluetoothGattCharacteristic(): no service uuid=" + characteristicUuidEnum.getValue());
        }

        return bluetoothGattCharacteristic;
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31, S), so older
     * releases always pass. Every method that calls into BluetoothGatt checks this first and turns
     * false into its own exception type.
     */
    protected boolean checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }

        if (context.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }
//#endregion

    BlePeripheral(LogService logService, Context context, android.bluetooth.BluetoothDevice bluetoothDevice) {

        this.logService = logService;

        this.context = context;
        this.bluetoothDevice = bluetoothDevice;

        // getAddress may return null; the placeholder keeps address non-null.
        address = bluetoothDevice.getAddress();
        if (address == null) {
            address = "???";
        }

        // Created here, but this peripheral is only registered as its observer after connect
        // succeeds.
        btConnReceiver = new BluetoothConnectionReceiver(logService, context);
    }

//#region Callback overrides
    @Override
    public void onAclDisconnected(android.bluetooth.BluetoothDevice btDevice) {
        // Check that the callback refers to this device
        if(btDevice.equals(bluetoothDevice)) {
            logService.debug(TAG, "ACL Disconnected this device: ****");    

            // Only the ACL half of a disconnect is recorded here. disconnect waits for both this
            // and the GATT state to reach DISCONNECTED, so this notify ends that wait when the ACL
            // event arrives last.
            synchronized(connectionLock) {
                aclConnectionState = BluetoothGatt.STATE_DISCONNECTED;

                // Wake up any thread which may be waiting for the disconnect to finish
                connectionLock.notifyAll();
            }
        }
        else{
            logService.debug(TAG, "ACL Disconnected another device: ****");
        }
	}

    /**
     * A failed status leaves rssiIsRead false. The notify still wakes readRssi, which re-checks
     * the flag and keeps waiting until its 200 ms deadline, then times out.
     */
    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        synchronized (rssiReadLock) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logService.debug(TAG, "rssi: " + rssi + ", status: " + status);
                rssiIsRead = true;
                this.rssi = rssi;
            } else {
                logService.error(TAG, "rssiIsRead: " + rssiIsRead + ", status: " + status);
            }

            rssiReadLock.notifyAll();
        }
    }

    /**
     * Runs on a Bluetooth callback thread. With connectionLock held it either completes a pending
     * connect or, on any DISCONNECTED report, resets per-connection state, closes the GATT handle
     * and reports an unsolicited disconnect.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String msg = "address: ****, status: " + status + ", newState: " + newState;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            logService.info(TAG, msg);
        } else {
            logService.error(TAG, msg);
        }

        // close() needs BLUETOOTH_CONNECT on Android 12 and later, so without it the handler
        // returns before any state change or notify, and waiting threads rely on their own
        // deadlines.
        if (!checkPermission()) {
            return;
        }

        synchronized(connectionLock) {
            // CONNECTED is accepted only while a connect is pending; a CONNECTED report in any
            // other state, such as DISCONNECTING, leaves connectionState unchanged. Reports other
            // than CONNECTED and DISCONNECTED only cause the notify below.
            if (newState == BluetoothGatt.STATE_CONNECTED && connectionState == BluetoothGatt.STATE_CONNECTING) {
                connectionState = newState;
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // Any DISCONNECTED report, requested or a link loss, ends the connection. Cached
                // MTU and RSSI flags and notification callbacks are dropped so the next connection
                // does not reuse them.
                connectionState = newState;

                // mtuLock, rssiReadLock and characteristicLock are taken inside connectionLock
                // here, and no other method takes connectionLock while holding one of these three.
                synchronized (mtuLock) {
                    mtuIsSet = false;
                }

                synchronized (rssiReadLock) {
                    rssiIsRead = false;
                }

                synchronized (characteristicLock) {
                    gattCharacteristicCallbacks.clear();
                }

                // Closing here releases the handle even when no thread is inside disconnect;
                // connect and disconnect then see bluetoothGatt as null.
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                } else {
                    logService.error(TAG,
                            "State change to DISCONNECTED while bluetoothGatt is null should not"
                                    + " happen!");
                }

                bluetoothGatt = null;

                // connectCallback is non-null only after a successful connect and before
                // disconnect is called, so only unsolicited disconnects reach onDisconnect.
                // Example: a status of 19 gives REMOTE_USER_TERMINATED_CONNECTION, and any other
                // status gives UNDEFINED.
                if (connectCallback != null) {
                    BleDeviceDisconnectionReason disconnectionReason;
                    // 19: remote user terminated connection
                    if (status == 19) {
                        disconnectionReason =
                                BleDeviceDisconnectionReason.REMOTE_USER_TERMINATED_CONNECTION;
                    } else {
                        disconnectionReason = BleDeviceDisconnectionReason.UNDEFINED;
                    }

                    // onDisconnect runs synchronously on the Bluetooth callback thread while
                    // connectionLock is held.
                    connectCallback.onDisconnect(disconnectionReason);

                    // When disconnect is called connectCallback has already been set to NULL
                    connectCallback = null;
                }
            }

            // Wake up any thread which may be waiting for connect/disconnect to finish
            connectionLock.notifyAll();
        }
    }

    /**
     * A failure sets NOTDISCOVERED, which does not end discoverServices' wait: that method keeps
     * waiting until its deadline and then throws OperationTimeoutException.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        synchronized (serviceDiscoveryLock) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                serviceDiscoveryState = ServiceDiscoveryState.DISCOVERED;
            } else {
                serviceDiscoveryState = ServiceDiscoveryState.NOTDISCOVERED;
            }
            
            serviceDiscoveryLock.notifyAll();
        }
    }
    
    /**
     * Used from API 33, where the value arrives as an argument. The status is stored even when it
     * is an error, and characteristicIsRead is set either way, so readValue stops waiting and
     * decides from gattReadStatus.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic,
                                     byte[] characteristicReadValue,
                                     int gattReadStatus) {

        logService.debug(TAG, Integer.toString(gattReadStatus));

        synchronized (characteristicReadLock) {
            this.gattReadStatus = gattReadStatus;
            this.characteristicReadValue = characteristicReadValue;
            characteristicIsRead = true;
		    characteristicReadLock.notifyAll();
        }
    }

    /*
     * This was deprecated in API 33 (replaced by onCharacteristicRead(gatt, characteristic, value,
     * status)) and is overridden in order to support those API levels properly, while keeping the
     * interface towards the observer the same
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic,
                                     int gattReadStatus) {

        logService.debug(TAG, Integer.toString(gattReadStatus));

        synchronized (characteristicReadLock) {
            this.gattReadStatus = gattReadStatus;

            // Before API 33 the read value is the cached value of the characteristic
            byte[] characteristicReadValue = characteristic.getValue();
            // A null cached value is replaced by an empty array, so readValue never returns null
            // from this path.
            if (characteristicReadValue == null) {
                characteristicReadValue = new byte[0];
            }
            this.characteristicReadValue = characteristicReadValue;

            characteristicIsRead = true;
		    characteristicReadLock.notifyAll();
        }
    }

    /**
     * Advances the shared write state machine. Only WRITING is an expected state here; the other
     * states mean a callback arrived with no write waiting for it.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic,
                                      int status) {
        synchronized(writeLock){
            switch(gattCharacteristicWriteState) {
                case IDLE:
                    logService.error(TAG, "WriteState.intValue: " + "IDLE");
                    break;

                // The status decides the result: 0 gives WRITTEN and anything else gives
                // NOTWRITTEN, and writeValue's wait loop ends on either.
                case WRITING:
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        gattCharacteristicWriteState = WriteState.WRITTEN;
                    } else {
                        logService.error(TAG,
                                "writeState.intValue: " + "WRITING" + "; status: " + status);
                        gattCharacteristicWriteState = WriteState.NOTWRITTEN;
                    }		
                    break;
                // writeValue has already given up on this write, so the late callback only returns
                // the state to IDLE.
                case WRITINGTIMEOUT:
                    logService.error(TAG, "WriteState.intValue: " + "WRITINGTIMEOUT");
                    gattCharacteristicWriteState = WriteState.IDLE;
                    break;
                // WRITTEN is set back to IDLE by writeValue on success; NOTWRITTEN stays until the
                // next write sets WRITING.
                default: //WRITTEN, NOTWRITTEN
                    logService.error(TAG, "WriteState: " + gattCharacteristicWriteState);
                    break;
                }
            // Notifies even for unexpected states; waiters re-check the state, so a wakeup without
            // a change just resumes the wait.
            writeLock.notifyAll();
        }
    }

    /**
     * Common dispatch for both onCharacteristicChanged overloads, run on singleThreadExecutor. The
     * lookup happens under characteristicLock, but the callback runs after the lock is released. A
     * notification for a UUID with no registered callback, such as one removed by
     * disableNotification, is logged and dropped.
     */
    private void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] val){
        GattCharacteristicCallback callback;
        synchronized(characteristicLock){
            callback = gattCharacteristicCallbacks.get(characteristic.getUuid());
        }
        
        if (callback != null) {
            callback.onGattCharacteristicValueChanged(val);
        }else{
            logService.error(TAG, "callback is null");
        }
    }
	
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, 
                                        BluetoothGattCharacteristic characteristic,
                                        byte[] val){                                 
        // Handing the work to the single-thread executor keeps notifications in arrival order. It
        // also keeps the observer's work off the Bluetooth callback thread, which returns as soon
        // as the task is queued.
        singleThreadExecutor.submit(new java.lang.Runnable() {
            @Override
            public void run() {
                onCharacteristicChanged(characteristic, val);
            }
        });
    }

    /*
     * In API 33 the onCharacteristicChange was deprecated, but is overridden in order to support
     * those API levels properly, while keeping the interface towards the observer the same
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {

        // Take the value now, before it can change, and pass it on to the common handler
        final byte[] val = characteristic.getValue();

        // The same executor as the API 33 overload is used, so both paths share one delivery
        // order.
        singleThreadExecutor.submit(new java.lang.Runnable() {
            @Override
            public void run() {
                onCharacteristicChanged(characteristic, val);
            }
        });
    }
	
    /**
     * The descriptor argument is not checked; enableNotification holds connectionApiLock, so it
     * has at most one CCCD write outstanding. A failed status leaves descrIsWritten false, and
     * enableNotification then waits until its deadline.
     */
    @Override                                
    public void onDescriptorWrite(BluetoothGatt gatt,
                                  BluetoothGattDescriptor descriptor,
                                  int status){
        synchronized(descriptorWriteLock){
            logService.debug(TAG, "");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                descrIsWritten = true;
            } else {
                logService.error(TAG, "status: " + status);
            }

            descriptorWriteLock.notifyAll(); 
        }
    }

    /**
     * A failure leaves mtuIsSet unchanged, which is false after a fresh connect, so getMtu keeps
     * waiting until its deadline. A success caches the negotiated MTU for later getMtu calls on
     * the same connection.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        synchronized (mtuLock){
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuIsSet = true;
                this.mtu = mtu;

                logService.info(TAG, "mtu: " + mtu);
            } else {
                logService.error(TAG, "mtuIsSet: " + mtuIsSet + ", status: " + status);
            }

            mtuLock.notifyAll();
        }
    }
//#endregion

//#region  Public methods
    void connect(BleDeviceConnectCallback connectCallback,
                 ConnectCancelCallback cancelCallback,
                 long totalTimeoutMs)
                 throws ConnectFailedException,
                        ConnectTimeoutException {

		// connectionApiLock is held for the whole connect, waits included, so every other API call
		// on this peripheral, isConnected among them, blocks until connect returns.
		synchronized(connectionApiLock) {
        
            logService.info(TAG, "address: ****");

            if (!checkPermission()) {
                throw new ConnectFailedException("BLUETOOTH_CONNECT permission not granted");
            }

            // The caller's budget covers the whole connect.
            long startTime = System.currentTimeMillis();
            // One deadline covers the whole connect, cancellation checks included. Example:
            // totalTimeoutMs 5000 starting at time 1000 gives endTime 6000.
            final long endTime = startTime + totalTimeoutMs;

            synchronized(connectionLock) {
                // Only a fully disconnected peripheral may connect; CONNECTING, CONNECTED or
                // DISCONNECTING gives a RuntimeException rather than ConnectFailedException.
                if (!(connectionState == BluetoothGatt.STATE_DISCONNECTED)) {
                    throw new RuntimeException("connect(): address: ****, connectionState: " + connectionState + " (expected STATE_DISCONNECTED)");
                }

                // autoConnect false makes a direct connection attempt, and TRANSPORT_LE forces LE
                // on a dual-mode device. connectionLock is held, so onConnectionStateChange cannot
                // apply its update until the wait below releases the lock, and by then it sees
                // CONNECTING.
                bluetoothGatt = 
                    bluetoothDevice.connectGatt(context, false, this, android.bluetooth.BluetoothDevice.TRANSPORT_LE);
                    
                connectionState =  BluetoothGatt.STATE_CONNECTING;

                long timeRemainingMs = endTime - System.currentTimeMillis();
                // Waits in one-second slices so the cancel callback is polled about once a second;
                // the deadline is only re-checked after each slice. Example: with totalTimeoutMs
                // 2500 and no notify, waits start near 0, 1000 and 2000 ms, and the timeout is
                // detected near 3000 ms.
                while (connectionState != BluetoothGatt.STATE_CONNECTED && 0 < timeRemainingMs) {
					CleanupAndThrowOnCancel(cancelCallback);
                    try {
                        connectionLock.wait(1000);
                    } catch (InterruptedException e) {
                    }
                    
                    // A state change to DISCONNECTED while still connecting means the link failed,
                    // so this throws at once instead of waiting out the budget.
                    if (connectionState == BluetoothGatt.STATE_DISCONNECTED 
                        || connectionState == BluetoothGatt.STATE_DISCONNECTING) {
                        // When the state is DISCONNECTED, onConnectionStateChange has already
                        // closed and nulled bluetoothGatt. connectCallback is still unset at that
                        // point, so the failed attempt sends no onDisconnect.
                        throw new ConnectFailedException("connectionState: " + connectionState + ", address: ****");
                    }
                    
                    startTime = System.currentTimeMillis();
                    timeRemainingMs = endTime - startTime;
                }

                // If the state is still CONNECTING at the deadline, CleanupFailedConnect
                // disconnects and closes the pending handle before the timeout is thrown.
                // connectionState is left at DISCONNECTED, so another connect can be tried.
                if (connectionState != BluetoothGatt.STATE_CONNECTED) {
                    // connectionState is STATE_CONNECTING
                    String msg = "TIMEOUT, address: ****, totalTimeoutMs: " + totalTimeoutMs;
                    logService.error(TAG, msg);

                    CleanupFailedConnect();

                    throw new ConnectTimeoutException(msg);
                }

                // connect succeeded
                CleanupAndThrowOnCancel(cancelCallback);

                // Set only after the last cancel check, so a connection torn down by that check
                // never reports onDisconnect.
                this.connectCallback = connectCallback;

                // From here on, ACL disconnect events for this device reach onAclDisconnected,
                // which disconnect relies on to finish.
                btConnReceiver.registerObserver(this);
                logService.info(TAG, "Successful, address: ****");
            }
        }
    }

    /**
     * Requests a GATT disconnect and blocks until both the GATT state and the ACL link report
     * DISCONNECTED. At the deadline it forces a local teardown and throws
     * OperationTimeoutException. Holding connectionApiLock, it cannot overlap a connect that is in
     * progress.
     */
    void disconnect(long timeoutMs) throws DisconnectFailedException, OperationTimeoutException {
		synchronized(connectionApiLock) {
        
            logService.info(TAG, "address: ****");

            if (!checkPermission()) {
                throw new DisconnectFailedException("BLUETOOTH_CONNECT permission not granted");
            }

            /*
             * Once the GATT disconnect has been reported, wait at most extraTimeMs longer for the
             * ACL disconnect.
             */
            final long totalTimeoutMs = timeoutMs;
            final long extraTimeMs = 2000;
            long startTime = System.currentTimeMillis();
            long endTime = startTime + totalTimeoutMs;
            boolean calledForLongerTimeout = false;

            // Callbacks are dropped before the disconnect request, so notifications already queued
            // or arriving later find no callback.
            synchronized(characteristicLock){
                gattCharacteristicCallbacks.clear();
            }

            synchronized(connectionLock) {
                // Clearing connectCallback first means the DISCONNECTED report caused by this call
                // is not passed to onDisconnect.
                connectCallback = null;

                if (bluetoothGatt != null) {
                    bluetoothGatt.disconnect();
                    // Both states are set to DISCONNECTING, so the loop below needs both a GATT
                    // DISCONNECTED report and an ACL disconnect event.
                    connectionState = BluetoothGatt.STATE_DISCONNECTING;
                    aclConnectionState = BluetoothGatt.STATE_DISCONNECTING;
                } else {
                    // With no handle the link is already down, either closed by
                    // onConnectionStateChange or never opened, so only the receiver registration
                    // is undone.
                    logService.info(TAG, "Already disconnected");

                    btConnReceiver.unregisterObserver(this);
                    return;
                }

                long timeRemainingMs = endTime - System.currentTimeMillis();
                while (!((connectionState == BluetoothGatt.STATE_DISCONNECTED) 
                    && (aclConnectionState == BluetoothGatt.STATE_DISCONNECTED)) 
                    && 0 < timeRemainingMs 
                    ) {
                    try {
                        // Unlike connect, this waits for the whole remaining time; only notifies
                        // from onConnectionStateChange or onAclDisconnected wake it early.
                        connectionLock.wait(timeRemainingMs);
                    } catch (InterruptedException e) {
                    }

                    if (!((connectionState == BluetoothGatt.STATE_DISCONNECTED) 
                        && (aclConnectionState == BluetoothGatt.STATE_DISCONNECTED))) {
                        // Once the GATT side is down, the wait for the ACL event is shortened, and
                        // only once. Example: timeoutMs 10000 from t=0 with the GATT report at
                        // t=1500 gives endTime min(3500, 10000) = 3500. With timeoutMs 2500
                        // instead, endTime stays 2500.
                        if (connectionState == BluetoothGatt.STATE_DISCONNECTED && !calledForLongerTimeout) {
                            // GATT is disconnected: limit the remaining wait for the ACL disconnect
                            endTime = Math.min(System.currentTimeMillis() + extraTimeMs, endTime);
                            calledForLongerTimeout = true;
                        }

                        startTime = System.currentTimeMillis();
                        timeRemainingMs = endTime - startTime;
                    }
                }

                if ((connectionState == BluetoothGatt.STATE_DISCONNECTED) 
                    && (aclConnectionState == BluetoothGatt.STATE_DISCONNECTED)) {
                    logService.info(TAG, "Successful, address: ****");
                } else {
                    // On this timeout path the peripheral is forced into the disconnected state
                    // locally, and the handle is closed if no GATT report closed it. A later
                    // connect can then pass its state check even though OperationTimeoutException
                    // is thrown.
                    synchronized(mtuLock){
                        mtuIsSet = false;
                    }

                    connectionState = BluetoothGatt.STATE_DISCONNECTED;
                    aclConnectionState = BluetoothGatt.STATE_DISCONNECTED;

                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                        bluetoothGatt = null;
                    }

                    btConnReceiver.unregisterObserver(this);

                    throw new OperationTimeoutException(
                        "TIMEOUT, address: ****"
                        + ", connectionState: "
                        + connectionState
                        + ", totalTimeoutMs: "
                        + totalTimeoutMs);
                }
            }
            // On success the observer is unregistered only after connectionLock is released; the
            // other exits unregister before they return or throw.
            btConnReceiver.unregisterObserver(this);
        }
    }
    
    /**
     * Starts GATT service discovery and waits for onServicesDiscovered. It then checks that
     * serviceUuid exists and returns a GattServiceImpl built from this peripheral and that UUID.
     */
    GattService discoverServices(GattServiceUuid serviceUuid, long timeoutMs)
                                                             throws DisconnectedException,
                                                                    DiscoverServicesException,
                                                                    OperationTimeoutException {
		synchronized(connectionApiLock) {
        
            logService.info(TAG, "address: ****");

            if (!checkPermission()) {
                throw new DiscoverServicesException("BLUETOOTH_CONNECT permission not granted");
            }

            final long totalTimeoutMs = timeoutMs;
            long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // serviceDiscoveryLock is held from before the request until the wait, so
            // onServicesDiscovered blocks until the state below is DISCOVERING and the wait has
            // begun. The nested connectionLock keeps bluetoothGatt from being closed during the
            // request.
            synchronized(serviceDiscoveryLock) {
                synchronized(connectionLock) {
                    if (bluetoothGatt == null) {
                        throw new DisconnectedException("BluetoothGatt not valid, address: ****");
                    }

                    // false means the stack refused to start discovery; this is reported as
                    // DisconnectedException.
                    boolean discoveryStarted = bluetoothGatt.discoverServices();
                    if(!discoveryStarted) {
                        throw new DisconnectedException("discoverServices failed, address: ****");
                    }
                }
                
                serviceDiscoveryState = ServiceDiscoveryState.DISCOVERING;

                long timeRemainingMs = endTime - System.currentTimeMillis();
                // Only DISCOVERED ends the wait early; a failed discovery sets NOTDISCOVERED, and
                // the loop keeps waiting until endTime.
                while (serviceDiscoveryState != ServiceDiscoveryState.DISCOVERED 
					&& 0 < timeRemainingMs) {
						
                    try {
                        serviceDiscoveryLock.wait(timeRemainingMs);
                    } catch (InterruptedException e) {
                        
                    }
                    
                    startTime = System.currentTimeMillis();
                    timeRemainingMs = endTime - startTime;
                }

                if(serviceDiscoveryState != ServiceDiscoveryState.DISCOVERED) {
                    throw new OperationTimeoutException(
                        "Timeout, address: ****"
                        + ", serviceDiscoveryState: "
                        + serviceDiscoveryState
                        + ", totalTimeoutMs: "
                        + totalTimeoutMs);
                }

                // discoverServices succeeded
                logService.debug(TAG, "Successful, address: ****");
            }
            
            // A successful discovery does not mean the requested service exists; this throws
            // DiscoverServicesException if it is missing.
            getBluetoothGattService(serviceUuid); 

            GattService gattService = new GattServiceImpl(this, serviceUuid); 

            return gattService;
        }
    }
    
    /**
     * Checks that the characteristic exists right now and returns a GattCharacteristicImpl built
     * from this peripheral and the two UUID enums. No GATT request is sent and no permission check
     * is made.
     */
    GattCharacteristic getCharacteristic(GattServiceUuid serviceUuid,
                                         GattCharacteristicUuid characteristicUuid)
                                      throws DisconnectedException,
                                             DiscoverServicesException {
        synchronized (connectionApiLock) {
            getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);
            return new GattCharacteristicImpl(this, serviceUuid, characteristicUuid);
        }
    }
    
    /**
     * Registers characteristicCallback and turns on local notification delivery. Unless
     * skipCccdWrite is true, it then writes ENABLE_NOTIFICATION_VALUE to the CCCD and waits for
     * onDescriptorWrite. The callback is registered first, so notifications sent as soon as the
     * remote enables them already find it.
     */
    void enableNotification(GattServiceUuid serviceUuid,
        GattCharacteristicUuid characteristicUuid,
        GattCharacteristicCallback characteristicCallback,
        ConnectCancelCallback cancelCallback,
        boolean skipCccdWrite,
        long timeoutMs) throws EnableNotificationException,
        DisconnectedException,
        OperationTimeoutException {
        
        synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new EnableNotificationException("BLUETOOTH_CONNECT permission not granted");
            }
            
            final long totalTimeoutMs = timeoutMs;
            long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;
            
            BluetoothGattCharacteristic bluetoothGattCharacteristic 
                = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);
                
            // descriptorWriteLock is held through the rest of the method, so onDescriptorWrite
            // cannot set the flag between this reset and the wait.
            synchronized (descriptorWriteLock) {
                descrIsWritten = false;
                synchronized (characteristicLock) {
                    // A second enable for the same UUID is rejected and the existing registration
                    // is kept; disableNotification has to remove it first.
                    if(gattCharacteristicCallbacks.get(bluetoothGattCharacteristic.getUuid()) != null) {
                        throw new EnableNotificationException("Callback already added"
                            + " address: ****");
                    }
                    gattCharacteristicCallbacks.put(bluetoothGattCharacteristic.getUuid(), characteristicCallback);
                }

                synchronized (connectionLock) {
                    if (bluetoothGatt == null) {
                        // The registration is undone on this failure and on the later disconnect,
                        // timeout and cancel paths, so those exits leave no callback behind.
                        gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                        throw new DisconnectedException("No bluetoothGatt for"
                            + " setCharacteristicNotification(), address: ****");
                    }

                    // This only enables local delivery; the remote side is asked to send
                    // notifications by the CCCD write below.
                    bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                }

                // With skipCccdWrite the call returns right after enabling local delivery, with
                // the callback still registered and no wait.
                if (skipCccdWrite) {
                    logService.debug(TAG, "Skipping CCCD write");

					return;
                }
                
                BluetoothGattDescriptor descriptor = 
                    bluetoothGattCharacteristic.getDescriptor(UUID_CCCD); 

                // A characteristic without a CCCD keeps local delivery enabled and its callback
                // registered, and the method returns without writing or waiting.
                if (descriptor != null) {
                    logService.info(
                        TAG, 
                        "Enable notifications for uuid: "
                        + characteristicUuid.getValue());

                    synchronized(connectionLock) {
                        if (bluetoothGatt == null) {
                            gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                            throw new DisconnectedException("No bluetoothGatt for"
                                + " writeDescriptor(), address: ****");
                        }

                        // Android 13 (TIRAMISU) takes the value as an argument to writeDescriptor;
                        // older releases need the value set on the descriptor object first.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            bluetoothGatt.writeDescriptor(
                                descriptor,
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        } else {
                            descriptor.setValue(
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            
                            bluetoothGatt.writeDescriptor(descriptor);
                        }
                    }

                    long timeRemainingMs = endTime - System.currentTimeMillis();
                    // One-second slices let the cancel callback be polled while waiting; a cancel
                    // removes the callback and throws EnableNotificationException.
                    while(!descrIsWritten && 0 < timeRemainingMs){
                        CleanupEnableNotifThrowOnCancel(cancelCallback, bluetoothGattCharacteristic.getUuid());
                        try {
                            descriptorWriteLock.wait(1000);
                        } catch (InterruptedException e) {
                        }
                        startTime = System.currentTimeMillis();
                        timeRemainingMs = endTime - startTime;
                    }

                    // A failed write status and a missing callback look the same here: both end as
                    // OperationTimeoutException once the deadline passes.
                    if(!descrIsWritten) {
                        //timeout
                        gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
                        throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                    }

                    // A final cancel check means a cancel that arrived during the last wait still
                    // removes the registration, even though the write completed.
                    CleanupEnableNotifThrowOnCancel(cancelCallback, bluetoothGattCharacteristic.getUuid());
                }
            }
        }
    }

    /**
     * Turns off local notification delivery and drops the callback without writing the CCCD, so
     * the remote device's setting is left as it is.
     */
    void disableNotification(GattServiceUuid serviceUuid,
        GattCharacteristicUuid characteristicUuid)
        throws DisableNotificationException,
        DisconnectedException {
        synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new DisableNotificationException("BLUETOOTH_CONNECT permission not granted");
            }
            
            BluetoothGattCharacteristic bluetoothGattCharacteristic = 
                getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            synchronized(connectionLock){
                if (bluetoothGatt == null) {
                    throw new DisconnectedException("No bluetoothGatt, address: ****");
                }

                bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, false);
            }

            // The callback is removed only after the GATT call; a DisconnectedException above
            // leaves it registered, though a reported disconnect clears the map.
            synchronized(characteristicLock){
                gattCharacteristicCallbacks.remove(bluetoothGattCharacteristic.getUuid());
            }

            // Not waiting for status of stop notification
        }
    }

    /**
     * Writes value to one characteristic and blocks until onCharacteristicWrite reports the
     * result. WRITINGTIMEOUT or NOTWRITTEN left by earlier calls does not block a new write.
     */
    void writeValue(GattServiceUuid serviceUuid,
        GattCharacteristicUuid characteristicUuid,
        byte[] value,
        long timeoutMs) throws OperationTimeoutException {
        
        synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new WriteValueException("BLUETOOTH_CONNECT permission not granted");
            }
            
            BluetoothGattCharacteristic bluetoothGattCharacteristic
                = getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            final long totalTimeoutMs = timeoutMs;
            long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // writeLock stays held from here until the waits, so this write's callback can only
            // run once writeValue is waiting and the state has become WRITING.
            synchronized(writeLock){
                // Wait for previous call to finish if there is one
                long timeRemainingMs = endTime - System.currentTimeMillis();
                // The wait here and the wait for the write's own result share one endTime, so
                // timeoutMs covers both.
                while (gattCharacteristicWriteState == WriteState.WRITING
                    && 0 < timeRemainingMs) {
                    try {
                        writeLock.wait(timeRemainingMs);
                    } catch (InterruptedException e) {
                        
                    }

                    startTime = System.currentTimeMillis();
                    timeRemainingMs = endTime - startTime;
                }

                if (gattCharacteristicWriteState == WriteState.WRITING) {
                    throw new OperationTimeoutException("Initial writeState != null, totalTimeoutMs: "
                            + totalTimeoutMs);
                } 

                synchronized(connectionLock){
                    if (bluetoothGatt == null) {
                        throw new DisconnectedException("No bluetoothGatt, address: ****");
                    }

                    // From Android 13 the value is passed with the call and the result is a status
                    // code; before that the value is set on the characteristic and
                    // writeCharacteristic returns a boolean. Either refusal throws
                    // WriteValueException before the state changes.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        int writeResult = bluetoothGatt.writeCharacteristic(
                            bluetoothGattCharacteristic, 
                            value, 
                            bluetoothGattCharacteristic.getWriteType());

                        if (writeResult != BluetoothGatt.GATT_SUCCESS) {
                            throw new WriteValueException(
                                "Write characteristic failed uuid: "
                                + characteristicUuid.getValue());
                        }
                    } else {
                        bluetoothGattCharacteristic.setValue(value);
                        if (!bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic)) {
                            throw new WriteValueException(
                                "Write characteristic failed uuid: "
                                + characteristicUuid.getValue());
                        }
                    }
                }

                // Set after the request is queued; the callback cannot see the earlier state
                // because writeLock is still held.
                gattCharacteristicWriteState = WriteState.WRITING;

                // wait for call to finish or timeout
                timeRemainingMs = endTime - System.currentTimeMillis();
                while (gattCharacteristicWriteState == WriteState.WRITING 
                    && 0 < timeRemainingMs) {
                    try {
                        writeLock.wait(timeRemainingMs);
                    } catch (InterruptedException e) {
                        
                    }

                    startTime = System.currentTimeMillis();
                    timeRemainingMs = endTime - startTime;
                }

                // On timeout the state becomes WRITINGTIMEOUT, so a late callback resets it to
                // IDLE instead of being taken as a result. NOTWRITTEN is left in place until the
                // next write sets WRITING.
                if (gattCharacteristicWriteState == WriteState.WRITING) {
                    gattCharacteristicWriteState = WriteState.WRITINGTIMEOUT;
                    throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                } else if (gattCharacteristicWriteState == WriteState.NOTWRITTEN) {
                    throw new WriteValueException("Not written");
                } else {
                    //success
                    gattCharacteristicWriteState = WriteState.IDLE;
                }
            }
        }
    }

    /**
     * Reads one characteristic and returns the bytes delivered to onCharacteristicRead.
     * Authentication statuses become InsufficientAuthenticationException and other error statuses
     * become ReadValueException.
     */
    byte[] readValue(GattServiceUuid serviceUuid,
                     GattCharacteristicUuid characteristicUuid,
                     long timeoutMs)
              throws InsufficientAuthenticationException,
                     OperationTimeoutException {
        synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new ReadValueException("BLUETOOTH_CONNECT permission not granted");
            }

            BluetoothGattCharacteristic bluetoothGattCharacteristic =
                    getBluetoothGattCharacteristic(serviceUuid, characteristicUuid);

            final long totalTimeoutMs = timeoutMs;
            final long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;

            // Clearing the result before the read is sent keeps a value from an earlier read from
            // being taken as this one's.
            synchronized (characteristicReadLock) {
                gattReadStatus = BluetoothGatt.GATT_SUCCESS;
				characteristicReadValue = new byte[0];
                characteristicIsRead = false;
            }

            // bluetoothGatt is copied into a local once, so the null check and readCharacteristic
            // use the same handle.
            BluetoothGatt gatt = bluetoothGatt;
            if (gatt == null) {
                throw new DisconnectedException("No bluetoothGatt, address: ****");
            }

            // false means the request was not queued, so no callback will follow and there is
            // nothing to wait for.
            boolean readInitiated = gatt.readCharacteristic(bluetoothGattCharacteristic);
            if (!readInitiated) {
                throw new ReadValueException("ReadCharacteristic failed to initiate");
            }

            logService.debug(TAG, "Waiting for done");

            long currTime = System.currentTimeMillis();
            long timeRemainingMs = endTime - currTime;
            boolean read = false;
            // characteristicIsRead is set for failures too, so this wait ends on any callback; the
            // status is checked afterwards.
            synchronized (characteristicReadLock) {
                while (!characteristicIsRead && 0 < timeRemainingMs) {
                    try {
                        characteristicReadLock.wait(timeRemainingMs);
                    } catch (InterruptedException e) {

                    }

                    currTime = System.currentTimeMillis();
                    timeRemainingMs = endTime - currTime;
                }
                read = characteristicIsRead;
            }


            if (!read) {
                throw new OperationTimeoutException(
                        "Timeout of " + totalTimeoutMs
                        + "ms occurred");
            }

            // Either the standard insufficient-authentication status or GATT_AUTH_FAIL gives
            // InsufficientAuthenticationException, so callers can tell authentication failures
            // apart from other read errors.
            if (gattReadStatus == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION
                    || gattReadStatus == GATT_AUTH_FAIL) {
                throw new InsufficientAuthenticationException("Insufficient authentication");
            } else if (gattReadStatus != BluetoothGatt.GATT_SUCCESS) {
                throw new ReadValueException("General failure");
            }

            logService.debug(TAG, "Done");

            // Returns the array stored by the callback; from API 33 this is the array the stack
            // passed in.
            return characteristicReadValue;
        }
    }

    /**
     * Returns the negotiated MTU and sends a request only when none is cached for the current
     * connection. Example: the first call after connect sends requestMtu and waits for
     * onMtuChanged. A later call on the same connection returns the cached value at once.
     */
    int getMtu(long timeoutMs) throws OperationTimeoutException, GetMtuFailedException {
		synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new GetMtuFailedException("BLUETOOTH_CONNECT permission not granted");
            }
            
            int mtu;
            
            final long totalTimeoutMs = timeoutMs;
            long startTime = System.currentTimeMillis();
            final long endTime = startTime + totalTimeoutMs;
            
            boolean requestMtu;
            synchronized (mtuLock) {
                requestMtu = !mtuIsSet;
            }

            // connectionLock is not taken while mtuLock is held, matching the order used by
            // onConnectionStateChange.
            if (requestMtu) {
                synchronized (connectionLock){
                    if(bluetoothGatt == null){
                        throw new DisconnectedException("No bluetoothGatt, address: ****");
                    }

                    // Request the maximum MTU
                    bluetoothGatt.requestMtu(517);
                }
            }

            // Waits under mtuLock until onMtuChanged succeeds; a failed negotiation leaves
            // mtuIsSet false and ends in OperationTimeoutException at endTime. When requestMtu is
            // false the cached mtu is returned without waiting.
            synchronized (mtuLock) {
                if (requestMtu) {
                    
                    long timeRemainingMs = endTime - System.currentTimeMillis();
                    while (!mtuIsSet && 0 < timeRemainingMs) {
                        try {
                            mtuLock.wait(timeRemainingMs);
                        } catch (InterruptedException e) {
                            
                        }
                        
                        startTime = System.currentTimeMillis();
                        timeRemainingMs = endTime - startTime;
                    }
                    
                    if (!mtuIsSet) {
                        throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                    }                
                } 
                mtu = this.mtu;
            }
            
            return mtu;
        }
    }

    /**
     * Reads the connected device's RSSI with a fixed 200 ms deadline. rssiMutex also serializes
     * this across all peripherals, and the finally block releases it on every exit, including the
     * return from inside the synchronized block.
     */
    int readRssi() throws OperationTimeoutException, ReadRssiFailedException {
        synchronized (connectionApiLock) {
            if (!checkPermission()) {
                throw new ReadRssiFailedException("BLUETOOTH_CONNECT permission not granted");
            }

            rssiMutex.lock();
            try {
                final long totalTimeoutMs = readRssiTimeoutMs;
                long startTime = System.currentTimeMillis();
                final long endTime = startTime + totalTimeoutMs;
                
                // Cleared before the request so that the result of an earlier read is not returned
                // for this one.
                synchronized (rssiReadLock) {
                    rssiIsRead = false;
                }

                // connectionLock is not taken while rssiReadLock is held, matching the order used
                // by onConnectionStateChange.
                synchronized (connectionLock) {
                    if (bluetoothGatt == null) {
                        throw new DisconnectedException("No bluetoothGatt, address: ****");
                    }

                    // false means no onReadRemoteRssi will follow, so the method throws instead of
                    // waiting.
                    boolean succeeded = bluetoothGatt.readRemoteRssi();

                    if (!succeeded) {
                        logService.error(TAG, "readRemoteRssi could not be started");
                        throw new ReadRssiFailedException("readRemoteRssi could not be started");
                    }
                }

                synchronized (rssiReadLock) {
                    
                    long timeRemainingMs = endTime - System.currentTimeMillis();
                    // Only a successful callback sets rssiIsRead, so a failed status waits out the
                    // 200 ms and then throws OperationTimeoutException.
                    while (!rssiIsRead && 0 < timeRemainingMs) {
                        try {
                            rssiReadLock.wait(timeRemainingMs);
                        } catch (InterruptedException e) {

                        }
                        
                        startTime = System.currentTimeMillis();
                        timeRemainingMs = endTime - startTime;
                    }
                    
                    if (!rssiIsRead) {
                        throw new OperationTimeoutException("totalTimeoutMs: " + totalTimeoutMs);
                    }                
                    
                    return rssi;
                }
            } finally {
                rssiMutex.unlock();
            }
        }
    }

    /**
     * True only in STATE_CONNECTED, so CONNECTING and DISCONNECTING both read as not connected.
     * Because it takes connectionApiLock, it blocks while any other API call, such as a connect
     * still waiting, is running.
     */
    boolean isConnected() {
        synchronized (connectionApiLock) {
            boolean isConnected;

            synchronized(connectionLock){
                isConnected = connectionState == BluetoothGatt.STATE_CONNECTED;
            }
            return isConnected;
        }
    }
//#endregion

//#region Private methods
    private void CleanupFailedConnect() {
        // Called only from connect with connectionLock held, which connectionLock.wait requires.
        // It disconnects, waits up to 100 ms so that onConnectionStateChange can close the handle
        // itself, and closes the handle here if that did not happen.
        if(bluetoothGatt != null){
            if (!checkPermission()) {
                throw new ConnectFailedException("BLUETOOTH_CONNECT permission not granted");
            }
            
            bluetoothGatt.disconnect();

            try {
                connectionLock.wait(100);
            } catch (InterruptedException e) {
            }

            // If onConnectionStateChange ran during the 100 ms, it has already closed and nulled
            // the handle, so the handle is closed only once.
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
                bluetoothGatt = null; 
            }             
        }

        synchronized(mtuLock){
            mtuIsSet = false;
        }

        // Resetting to DISCONNECTED lets the next connect pass its state check even if no
        // DISCONNECTED report arrived.
        connectionState = BluetoothGatt.STATE_DISCONNECTED;
    }

    private void CleanupAndThrowOnCancel(ConnectCancelCallback cancelCallback) {
        // Called only from connect, with connectionLock held, so the cleanup's wait is valid. A
        // cancel tears down the pending or just-made connection and becomes
        // ConnectFailedException.
        if (cancelCallback.isCancellationRequested()) {
            logService.info(TAG, "Connect cancellation requested, address: ****");
            
            // If a stop/'disconnect' is received and we're attempting to connect, then
            // manually ensuring that a proper disconnect occur
            CleanupFailedConnect();

            throw new ConnectFailedException("Connect cancellation requested, address: ****");
        }
    }

    /**
     * Cancel check for enableNotification: drops the callback registered for uuid and throws
     * EnableNotificationException; the local notification setting is not changed.
     */
    private void CleanupEnableNotifThrowOnCancel(
        ConnectCancelCallback cancelCallback, UUID uuid) {
        if (cancelCallback.isCancellationRequested()) {
            logService.info(TAG, "Connect cancellation requested during EnableNotification, address: ****");            
             
            gattCharacteristicCallbacks.remove(uuid);
            
            throw new EnableNotificationException(
            "Connect cancellation requested during EnableNotification, address: ****");
        }
    }
//#endregion
}
