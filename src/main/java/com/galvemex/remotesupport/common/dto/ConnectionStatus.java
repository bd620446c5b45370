/*
 * Immutable snapshot of one device connection: an integer handle, one of four connection states
 * and an error text, set by the constructor and read through getters.
 */
package com.galvemex.remotesupport.common.dto;

public class ConnectionStatus {

    private final int deviceHandle;
    private final State state;
    private final String error;

    /**
     * No argument is checked, so state or error may be null; toString then prints error in quotes
     * as 'null'.
     */
    public ConnectionStatus(int deviceHandle, State state, String error) {
        this.deviceHandle = deviceHandle;
        this.state = state;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{" +
                "deviceHandle=" + deviceHandle +
                ", state=" + state +
                ", error='" + error + '\'' +
                '}';
    }

    public int getDeviceHandle() {
        return deviceHandle;
    }

    public String getError() {
        return error;
    }

    public State getState() {
        return state;
    }

    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }
}
