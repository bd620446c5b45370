/*
 * Keeps one DeviceControl per paired device, keyed by serial number, and turns caller and observer
 * requests into connect, disconnect or reboot calls on the ConnectionManager. Public requests only
 * record what each device should be doing and post update() to a main-thread Handler. update()
 * then compares each control's wish with its reported state and issues the calls. Manager status
 * and data callbacks and pairing callbacks are posted to the same Handler, so map changes and
 * observer notifications made there run one at a time in posting order. Removing the last bound
 * observer schedules a delayed disconnect of every device; registered observers get the same
 * notifications without that effect.
 */
package com.galvemex.remotesupport.model.connection;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.ConnectionStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.connection.ConnectionManager;
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener;
import com.galvemex.remotesupport.model.device.Device;
import com.galvemex.remotesupport.model.device.DeviceControl;
import com.galvemex.remotesupport.model.fitting.FittingMediator;
import com.galvemex.remotesupport.model.pairing.Pairing;
import com.galvemex.remotesupport.model.pairing.PairingObserver;
import com.galvemex.remotesupport.model.scan.ScannedDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Connection implements ConnectionManagerListener, PairingObserver {
    private static final String TAG = "Connection";

    /**
     * Milliseconds updateUnbind() waits after the last bound observer leaves before disconnecting
     * everything, so a quick rebind can cancel it.
     */
    private static final int DELAY = 200;

    private final ConnectionManager manager;
    /**
     * Bound observers; when this list becomes empty through unbindObserver, the delayed disconnect
     * of all devices is scheduled.
     */
    private final List<ConnectionObserver> observers;
    /**
     * Registered observers receive the same device callbacks as bound ones but play no part in the
     * delayed disconnect.
     */
    private final List<ConnectionObserver> registeredObservers;
    private final Handler handler;
    /**
     * Result of binding to the pairing in the constructor; when false, later add and remove
     * callbacks from the pairing are ignored.
     */
    private final boolean didBindPairing;

    /**
     * Counts successful bindObserver calls; updateUnbind compares a captured copy with it to
     * detect a rebind during the delay.
     */
    private long bindContext = 0;
    /**
     * Last handle handed out; pre-incremented for every new control and every connect, so each
     * connection attempt gets a fresh number and older handles stop matching in getControl.
     */
    private int deviceHandle;
    private Hashtable<String,DeviceControl> controls = new Hashtable<String,DeviceControl>();
    /**
     * Set by connectAll and kept until the next connectAll call; decides in update() whether a
     * pending disconnect becomes a reboot.
     */
    private boolean fromFittingSoftware;

    private FittingMediator mediator;

    public Connection(ConnectionManager manager, Pairing pairing) {
        this.manager = manager;
        manager.addListener(this);

        didBindPairing = pairing.bindObserver(this);
        observers = new ArrayList<ConnectionObserver>();
        registeredObservers = new ArrayList<ConnectionObserver>();

        // Tasks posted here run on the main looper one after another, so callbacks and update() do
        // not interleave with each other.
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * An observer already present gets true without a second initializeDevices call. Otherwise it
     * is added, and bindContext bumped, only if initializeDevices returns true; a false return
     * leaves it unbound.
     */
    public boolean bindObserver(ConnectionObserver observer) {
        boolean result;

        if (observers.contains(observer)) {
            Model.Log.w(TAG, "bindObserver() contains: true, observer: " + observer);

            result = true;
        }
        else {
            Model.Log.i(TAG, "bindObserver() observer: " + observer);

            // The list holds the Device objects owned by the controls, not clones, so observers
            // see their later handle and state changes; order follows Hashtable iteration and is
            // unspecified.
            List<Device> devices = new ArrayList<Device>();
            for(DeviceControl control:controls.values())
                devices.add(control.getDevice());

            result = observer.initializeDevices(devices);

            if (result) {
                bindContext++;
                observers.add(observer);
            }
            else
                Model.Log.e(TAG, "bindObserver() initialize: false");
        }

        return result;
    }

    /**
     * Same steps as bindObserver, but into registeredObservers and without touching bindContext.
     */
    public boolean registerObserver(ConnectionObserver observer) {
        boolean result;
        Model.Log.i(TAG, "registerObserver() observer=" + observer);
        if (registeredObservers.contains(observer)) {
            Model.Log.w(TAG, "registerObserver() contains: true, observer: " + observer);
            result = true;
        }
        else {
            List<Device> devices = new ArrayList<Device>();
            for (DeviceControl control : controls.values())
                devices.add(control.getDevice());

            result = observer.initializeDevices(devices);

            if (result)
                registeredObservers.add(observer);
            else
                Model.Log.e(TAG, "registerObserver() initialize: false");
        }

        return result;
    }

    /**
     * Only records the wish on the control found by serial number; the manager call, if any,
     * happens when the posted update() runs.
     */
    public void connect(Device device) {
        DeviceControl control = controls.get(device.getSerialNumber());

        if (control!=null){
            Model.Log.i(TAG, "connect() device: " + device);

            control.setShouldBeConnected(true);

            handler.post(Connection.this::update);
        }
        else
            Model.Log.e(TAG, "connect() control: null, device: " + device);
    }

    public void connectAll(boolean fromFittingSoftware){
        Model.Log.i(TAG, "connectAll() fromFittingSoftware: "+fromFittingSoftware);
        // With true here, a later disconnect or disconnectAll turns into a reboot, until
        // connectAll is called again with false.
        this.fromFittingSoftware = fromFittingSoftware;

        for(DeviceControl control:controls.values())
            control.setShouldBeConnected(true);

        handler.post(Connection.this::update);
    }

    public void sendData(int deviceHandle, byte[] data){

        // The handle must belong to a current control; handles change on each connect, so one
        // taken before a reconnect is rejected here.
        if(getControl(deviceHandle)!=null){
            manager.send(deviceHandle, data);
        }else{
            Model.Log.w(TAG, "sendData() control: null, deviceHandle: "+deviceHandle+", length: "+data.length);

        }
    }

    public void rebootHd(int deviceHandle){

        if(getControl(deviceHandle)!=null){
            Model.Log.i(TAG, "rebootHd() deviceHandle: "+deviceHandle);

            manager.rebootHd(deviceHandle);
        }else{
            Model.Log.w(TAG, "rebootHd() control: null, deviceHandle: "+deviceHandle);
        }
    }

    public void disconnect(Device device){
        DeviceControl control = controls.get(device.getSerialNumber());

        if (control!=null) {
            Model.Log.i(TAG, "disconnect() device: " + device);

            control.setShouldBeConnected(false);

            handler.post(Connection.this::update);
        }
        else
            Model.Log.w(TAG, "disconnect() control: null, device: " + device);
    }

    public void disconnectAll(){
        Model.Log.i(TAG, "disconnectAll()");

        for(DeviceControl control:controls.values())
            control.setShouldBeConnected(false);

        handler.post(Connection.this::update);
    }

    public boolean unbindObserver(ConnectionObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.i(TAG, "unbindObserver()");
            observers.remove(observer);

            // Only bound observers lead to the delayed disconnect check; unregisterObserver has no
            // such step.
            updateUnbind();
        }
        else{
            Model.Log.w(TAG, "unbindObserver() contains: false, observer=" + observer);
        }


        return false;
    }

    public boolean unregisterObserver(ConnectionObserver observer) {
        if(registeredObservers.contains(observer)){
            Model.Log.i(TAG, "unregisterObserver()");
            registeredObservers.remove(observer);

        }
        else {
            Model.Log.w(TAG, "unregisterObserver() contains: false observer: " + observer);
        }

        return false;
    }

    @Override
    public void didChangeConnectionStatus(ConnectionStatus status) {
        handler.post(()->{
            // The status handle is matched against the devices' current handles, so a late status
            // for a superseded handle is only logged.
            DeviceControl control = getControl(status.getDeviceHandle());

            if(control!=null){
                Device.State prior = control.getDeviceState();

                switch (status.getState()){
                    case DISCONNECTED:
                        control.setDeviceState(Device.State.DISCONNECTED);
                        break;

                    case CONNECTING:
                        control.setDeviceState(Device.State.CONNECTING);
                        break;

                    case CONNECTED:
                        control.setDeviceState(Device.State.CONNECTED);
                        break;

                    case DISCONNECTING:
                        control.setDeviceState(Device.State.DISCONNECTING);
                        break;

                    // Any other state returns before observers are told and before update() runs.
                    default:
                        Model.Log.e(TAG, "didChangeConnectionStatus() status: "+status);
                        return;
                }

                Model.Log.i(TAG,"didChangeConnectionStatus() status: "+status);

                // Observers hear about a status only when the state actually changed or an error
                // came with it; a repeated CONNECTED without error is silent.
                if(status.getError()!=null || prior!=control.getDeviceState()){
                    for(ConnectionObserver observer:observers)
                        observer.didChangeDevice(control.getDevice(),status.getError());

                    for(ConnectionObserver observer:registeredObservers)
                        observer.didChangeDevice(control.getDevice(),status.getError());
                }

                // After an error the connect wish is dropped: for a DISCONNECTED device this turns
                // SHOULD_BE_CONNECTED into SHOULD_BE_ANY, so update() does not retry.
                if(status.getError()!=null){
                    control.setShouldBeConnected(false);
                }

                // Re-evaluates every control, which is how a device marked for removal is dropped
                // once its DISCONNECTED status arrives.
                update();
            }
            else{
                Model.Log.w(TAG,"didChangeConnectionStatus() control: null, status="+status);
            }
        });
    }

    @Override
    public void didReceiveConnectionData(int deviceHandle, byte[] data) {

        handler.post(()->{
            DeviceControl control = getControl(deviceHandle);
            // Data for an unknown handle is only logged; for a known one, mediator must already
            // have been set through setMediator.
            if(control!=null){
                // forward message to fitting Mediator
                mediator.didReceiveConnectionData(deviceHandle, data);
            }else{
                Model.Log.w(TAG, "didReceiveConnectionData() control: null, deviceHandle: "+deviceHandle+", length: "+data.length);

            }
        });

    }

    /**
     * Builds a fresh map from the pairing's list, each control with its own copy and a new handle;
     * the previous map is dropped without observer callbacks, and a repeated serial number keeps
     * the last device.
     */
    @Override
    public boolean initializePairing(List<Device> devices) {
        Model.Log.i(TAG,"initializePairing() devices: "+devices);

        Hashtable<String,DeviceControl> controls_ = new Hashtable<String,DeviceControl>();

        for(Device device:devices){
            String key = device.getSerialNumber();
            DeviceControl control = new DeviceControl(manager, device.clone(), ++deviceHandle);
            controls_.put(key, control);
        }

        this.controls = controls_;

        return true;
    }

    // no-op
    @Override
    public void didFailPairScannedDevice(ScannedDevice scannedDevice, RemoteSupportError error) {}


    /**
     * A control already under this serial number is replaced by a new one with a new handle,
     * losing its wish and flags, and observers are not told; only a new serial number produces
     * didAddDevice.
     */
    @Override
    public void didAddPairedDevice(Device device, String serializedPairedDeviceHandle) {

        handler.post(()->{
            if(!didBindPairing){
                Model.Log.w(TAG,"didAddPairedDevice() didBindPairing: false, device: "+device);
                return;
            }

            Model.Log.i(TAG,"didAddPairedDevice() device: "+device);


            String key = device.getSerialNumber();
            DeviceControl old = controls.get(key);
            DeviceControl control = new DeviceControl(manager, device.clone(), ++deviceHandle );

            controls.put(key,control);

            if(old!=null){
                Model.Log.w(TAG,"didAddPairedDevice() old: "+old+", device: "+device);
            }
            else{
                for(ConnectionObserver observer:observers)
                    observer.didAddDevice(control.getDevice());

                for(ConnectionObserver observer:registeredObservers)
                    observer.didAddDevice(control.getDevice());
            }
        });
    }

    @Override
    public void didRemovePairedDevice(Device device) {

        handler.post(()->{
            if(!didBindPairing){
                Model.Log.w(TAG,"didRemovePairedDevice() didBindPairing: false, device: "+device);
                return;
            }

            Model.Log.i(TAG,"didRemovePairedDevice() device: "+device);

            String key = device.getSerialNumber();
            DeviceControl control = controls.get(key);

            if(control!=null){
                // Removal waits for DISCONNECTED: update() first disconnects the device if this
                // control connected it, or removes it at once if it is already disconnected.
                control.setShouldBeRemoved(true);
                update();
            }
            else
                Model.Log.w(TAG,"didRemovePairedDevice() control: null, device: "+device);
        });
    }

    /**
     * Example: unbinding with bindContext 4 captures 4; a successful bindObserver within DELAY
     * makes the field 5 and the delayed task does nothing, otherwise every device is told to
     * disconnect.
     */
    private void updateUnbind() {
        if (observers.isEmpty()) {
            // This local copy, which shadows the field, is the value from scheduling time that the
            // lambda compares with the field at run time.
            long  bindContext = this.bindContext;

            handler.postDelayed(() -> {
                if(bindContext == this.bindContext) {
                    for (DeviceControl control : controls.values())
                        control.setShouldBeConnected(false);

                    update();
                }
            }, DELAY);
        }
    }

    private void update(){
        // Removal walks a copy because removing from the Hashtable while iterating its own values
        // view would make that iterator fail.
        List<DeviceControl> controls_ = new ArrayList<DeviceControl>(controls.values());

        for(DeviceControl control:controls_){
            if(control.needRemove()){
                Device device = control.getDevice();

                controls.remove(device.getSerialNumber());

                for(ConnectionObserver observer:observers)
                    observer.didRemoveDevice(control.getDevice());

                for(ConnectionObserver observer:registeredObservers)
                    observer.didRemoveDevice(control.getDevice());
            }
        }

        // Each control gets at most one of connect or disconnect per pass; controls removed above
        // are no longer in the map.
        for(DeviceControl control:controls.values()){
            if(control.needConnect()){
                // Each connect uses a new handle, also stored on the device so getControl can find
                // later status and data for it.
                control.connect(++deviceHandle);
            }
            else if(control.needDisconnect()){

                // when requested from the fitting software, reboot the device instead of disconnecting
                if(fromFittingSoftware){
                    control.rebootHd();
                }
                else{
                    control.disconnect();
                }
            }
        }
    }

    /**
     * Linear scan over the current controls; null when no device has this handle.
     */
    private DeviceControl getControl(int deviceHandle){
        for(DeviceControl control:controls.values()){
            if(control.getDevice().getHandle()==deviceHandle){
                return control;
            }
        }

        return null;
    }

    public void setMediator(FittingMediator mediator) {
        this.mediator = mediator;
    }
}
