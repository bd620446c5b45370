/*
 * Describes one paired hearing device: fixed identity and product fields plus a mutable connection
 * handle, link state and fitting details, with nested enums for side, link state and product
 * categories. Connection code keeps its own copy inside each DeviceControl and changes handle and
 * state on that copy. equals and hashCode cover these mutable fields too, so a device stops
 * equalling its own earlier clone once its handle or state changes, and its hash changes with
 * them.
 */
package com.galvemex.remotesupport.model.device;

import com.galvemex.remotesupport.common.dto.DeviceFittingSide;
import com.galvemex.remotesupport.common.dto.PairedDevice;

import java.util.Objects;

public class Device {

    public enum Position {
        LEFT, RIGHT
    }

    /**
     * Set from connection status updates in Connection; the shorter constructors start at
     * DISCONNECTED.
     */
    public enum State {
        DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
    }

    public enum Distributor {
        NONE                    // 0
        ,PHONAK                 // 1
        ,UNITRON                // 2
        ,KIND                   // 3
        ,LAPPERRE               // 4
        ,NHS                    // 5
        ,QUEBEC                 // 6
        ,SPECSAVER              // 7
        ,VIA                    // 8
        ,LAPPERREBRAND          // 9
        ,UNITRONGENERICPL       // 10
        ,COSTCO                 // 11
        ,ARGOSYBRAND            // 12
        ,ISTOK                  // 13
        ,BALANCE                // 14
        ,VA                     // 15
        ,AUDIONOVA              // 16
        ,ADVANCEDBIONICS        // 17
        ,AMPLIFON               // 18
    }

    public enum Compatibility {
        SUPPORTED
        ,NOT_WHITELISTED
        ,NOT_SUPPORTED_FSW_DISTRIBUTOR
        ,NOT_SUPPORTED_HEARING_TYPE
        ,FIRMWARE_MISMATCH
    }

    public enum HearingSystemType{
        BIMODAL,
        UNKNOWN
    }

    public enum FittingType {
        UNKNOWN, DEFAULT, CUSTOMER, LOCKED;
    }

    /**
     * Key Connection uses to find a device's control; fixed for the object's lifetime.
     */
    private final String serialNumber;
    private long binauralGroupId;

    private final String bluetoothName;
    private final String type;
    private final String version;
    private final Position position;
    /**
     * DeviceControl passes this to ConnectionManager.connect to name the paired device.
     */
    private final String serializedPairedDeviceHandle;
    /**
     * Connection handle; 0 until a DeviceControl assigns one.
     */
    private int handle;
    private State state;

    private int privateLabel;
    private FittingType fittingType;
    private int mainBrand;
    private HearingSystemType hearingSystemType;

    /**
     * Leaves handle 0, state DISCONNECTED, fitting type UNKNOWN, main brand 0 and hearing system
     * type UNKNOWN.
     */
    public Device(String serialNumber, long binauralGroupId, String bluetoothName, String type, String version, int privateLabel,
                  Position position, String serializedPairedDeviceHandle) {
        this(serialNumber, binauralGroupId, bluetoothName, type, version, position, serializedPairedDeviceHandle, 0, State.DISCONNECTED,FittingType.UNKNOWN,0,privateLabel, HearingSystemType.UNKNOWN);
    }

    public Device(String serialNumber, long binauralGroupId, String bluetoothName, String type, String version, Position position, String serializedPairedDeviceHandle, int handle, State state, FittingType fittingType, int mainBrand, int privateLabel, HearingSystemType hearingSystemType) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = bluetoothName;
        this.type = type;
        this.version = version;
        this.position = position;
        this.serializedPairedDeviceHandle = serializedPairedDeviceHandle;
        this.handle = handle;
        this.state = state;
        this.fittingType = fittingType;
        this.mainBrand = mainBrand;
        this.privateLabel = privateLabel;
        this.hearingSystemType = hearingSystemType;
    }

    /**
     * Fields not assigned here keep Java defaults: binauralGroupId, handle and mainBrand are 0,
     * fittingType and hearingSystemType are null.
     */
    public Device(PairedDevice pairedDevice){
        serialNumber = pairedDevice.getSerialNumber();
        bluetoothName = pairedDevice.getBluetoothName();

        // The product id is split only when it has a semicolon after its first character; a
        // leading semicolon or none gives "unknown" for both. Example: "A;2;x" gives type "A" and
        // version "2", and the limit -1 keeps trailing empties, so "A;" gives version "".
        if(pairedDevice.getProductId() != null && pairedDevice.getProductId().indexOf(";")>0 ){
            String[] tokens = pairedDevice.getProductId().split(";", -1);

            type = tokens[0];
            version = tokens[1];
        }
        else{
            type = "unknown";
            version = "unknown";
        }

        serializedPairedDeviceHandle = pairedDevice.getSerializedPairedDeviceHandle();
        // Any side other than LEFT, including null, maps to RIGHT.
        position = (pairedDevice.getSide() == DeviceFittingSide.LEFT) ? Position.LEFT : Position.RIGHT;
        state = State.DISCONNECTED;

        privateLabel = pairedDevice.getPrivateLabel();
    }

    @Override
    public String toString() {
        return "Device{" +
                "serialNumber='" + serialNumber + '\'' +
                ", binauralGroupId='" + binauralGroupId + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", position=" + position +
                ", serializedPairedDeviceHandle='" + serializedPairedDeviceHandle + '\'' +
                ", handle=" + handle +
                ", state=" + state +
                ", fittingType=" + fittingType +
                ", mainBrand=" + mainBrand +
                ", privateLabel=" + privateLabel +
                ", hearingSystemType=" + hearingSystemType +
                '}';
    }

    /**
     * Compares every field except hearingSystemType, including the mutable handle and state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Device device = (Device) o;

        if (handle != device.handle) return false;
        if (!Objects.equals(serialNumber, device.serialNumber)) return false;
        if(binauralGroupId != device.binauralGroupId) return false;
        if (!Objects.equals(bluetoothName, device.bluetoothName))
            return false;
        if (!Objects.equals(type, device.type)) return false;
        if (!Objects.equals(version, device.version)) return false;
        if (position != device.position) return false;
        if (!Objects.equals(serializedPairedDeviceHandle, device.serializedPairedDeviceHandle))
            return false;
        return state == device.state && fittingType == device.fittingType
                && mainBrand == device.mainBrand && privateLabel == device.privateLabel;
    }

    /**
     * Uses the same fields as equals; the long group id is cast to int, keeping only its low 32
     * bits.
     */
    @Override
    public int hashCode() {
        int result = serialNumber != null ? serialNumber.hashCode() : 0;
        result = 31 * result + (int)binauralGroupId;
        result = 31 * result + (bluetoothName != null ? bluetoothName.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (serializedPairedDeviceHandle != null ? serializedPairedDeviceHandle.hashCode() : 0);
        result = 31 * result + handle;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (fittingType != null ? fittingType.hashCode() : 0);
        result = 31 * result + mainBrand;
        result = 31 * result + privateLabel;
        return result;
    }

    /**
     * Builds a new instance through the full constructor instead of calling super.clone, so the
     * class needs no Cloneable; strings and enums are shared references.
     */
    @Override
    public Device clone() {
        return new Device(serialNumber, binauralGroupId, bluetoothName, type, version, position, serializedPairedDeviceHandle, handle, state, fittingType, mainBrand, privateLabel, hearingSystemType);
    }

    public long getBinauralGroupId() {
        return binauralGroupId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public FittingType getFittingType() {
        return fittingType;
    }

    public int getHandle() {
        return handle;
    }

    public HearingSystemType getHearingSystemType() {
        return hearingSystemType;
    }

    public int getMainBrand() {
        return mainBrand;
    }

    public Position getPosition() {
        return position;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSerializedPairedDeviceHandle() {
        return serializedPairedDeviceHandle;
    }

    public State getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setFittingType(FittingType fittingType) {
        this.fittingType = fittingType;
    }

    /**
     * DeviceControl changes this on each connect, which also changes equals and hashCode results.
     */
    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setMainBrand(int mainBrand) {
        this.mainBrand = mainBrand;
    }

    public void setPrivateLabel(int privateLabel) {
        this.privateLabel = privateLabel;
    }

    public void setState(State state) {
        this.state = state;
    }
}
