/*
 * Tracks, for one device, what the caller wants (the State wish) apart from the link state stored
 * on the device, and sends connect, disconnect or reboot calls to the ConnectionManager.
 * Connection sets wishes, asks needRemove, needConnect and needDisconnect, and calls the matching
 * action. didConnect and didDisconnect keep the same request from being sent twice until a
 * DISCONNECTED state resets them.
 */
package com.galvemex.remotesupport.model.device;

import com.galvemex.remotesupport.manager.connection.ConnectionManager;

public class DeviceControl {

    private static final String TAG = "DeviceControl";

    /**
     * SHOULD_BE_ANY means no pending action; SHOULD_BE_REMOVED is cleared only by
     * setShouldBeRemoved(false).
     */
    enum State {SHOULD_BE_ANY, SHOULD_BE_REMOVED,SHOULD_BE_DISCONNECTED,SHOULD_BE_CONNECTED }

    private final ConnectionManager manager;
    private final Device device;

    private State state;
    private boolean didConnect;
    private boolean didDisconnect;

    public DeviceControl(ConnectionManager manager, Device device, int deviceHandle) {
        this.manager = manager;
        // Works on its own copy, so the caller's Device never sees handle or state changes made
        // here.
        this.device = device.clone();

        this.device.setHandle(deviceHandle);
        state = State.SHOULD_BE_ANY;
    }

    public Device.State getDeviceState(){
        return device.getState();
    }

    public void setDeviceState(Device.State state){

        switch(state) {
            case DISCONNECTED :
                // Only DISCONNECTED clears both flags, allowing a new connect once the link is
                // fully down.
                didDisconnect = false;
                didConnect = false;
                break;

            case CONNECTING :
            case CONNECTED  :
            case DISCONNECTING:
                break;
        }

        device.setState(state);
    }

    public void setShouldBeConnected(boolean should){

        if(state!=State.SHOULD_BE_REMOVED){

            // Example: a connect wish while DISCONNECTING records SHOULD_BE_CONNECTED, but
            // needConnect stays false until DISCONNECTED clears didConnect.
            if(should){
                switch(getDeviceState()){
                    case DISCONNECTED:
                    case DISCONNECTING:
                        state = State.SHOULD_BE_CONNECTED;
                        break;

                    default:
                        // Already connecting or connected: only a pending disconnect is cancelled.
                        if(state==State.SHOULD_BE_DISCONNECTED)
                            state = State.SHOULD_BE_ANY;
                        break;
                }
            }
            else{
                // only a connected device can be disconnected, for a disconnected device nothing can be done
                // for that reason only the following values can be set to disconnected
                switch(getDeviceState()){
                    case CONNECTED:
                    case CONNECTING:
                        state = State.SHOULD_BE_DISCONNECTED;
                        break;

                    default:
                        if(state==State.SHOULD_BE_CONNECTED)
                            state = State.SHOULD_BE_ANY;
                        break;
                }
            }
        }
    }

    public void setShouldBeRemoved(boolean should){

        if(should)
            state = State.SHOULD_BE_REMOVED;
        else if(state==State.SHOULD_BE_REMOVED)
            state = State.SHOULD_BE_ANY;

    }

    public boolean needRemove(){
        return (state==State.SHOULD_BE_REMOVED) && (device.getState()==Device.State.DISCONNECTED);
    }

    public boolean needConnect(){
        return (state==State.SHOULD_BE_CONNECTED) && (device.getState()!=Device.State.CONNECTED) && !didConnect;
    }

    public void connect(int deviceHandle) {
        device.setHandle(deviceHandle);
        didConnect = true;

        // The wish is used up here, so a failed attempt is not retried unless a new connect wish
        // is recorded.
        if (state == State.SHOULD_BE_CONNECTED)
            state = State.SHOULD_BE_ANY;

        manager.connect(deviceHandle, device.getSerializedPairedDeviceHandle());
    }

    public boolean needDisconnect(){
        // didConnect must be true, so only a device this control connected is disconnected, and
        // only once until DISCONNECTED resets the flags.
        return (state == State.SHOULD_BE_DISCONNECTED || state == State.SHOULD_BE_REMOVED) && (device.getState()!=Device.State.DISCONNECTED) && didConnect && !didDisconnect;
    }

    public void disconnect(){
        didDisconnect = true;

        if(state==State.SHOULD_BE_DISCONNECTED)
            state = State.SHOULD_BE_ANY;

        manager.disconnect(device.getHandle());
    }

    /**
     * Counts as the disconnect step: sets the same flag and clears the same wish as disconnect().
     */
    public void rebootHd(){
        didDisconnect = true;

        if(state==State.SHOULD_BE_DISCONNECTED)
            state = State.SHOULD_BE_ANY;

        manager.rebootHd(device.getHandle());
    }

    public Device getDevice() {
        return device;
    }
}
