package com.galvemex.remotesupport.common.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionInfo extends Message {

    /**
     * Short wire keys; the peer reads these exact strings, so renaming one breaks the JSON it
     * expects.
     */
    private final static String IS_APP_IN_BACKGROUND = "is_bg";
    private final static String CONNECTION_TYPE = "conn_type";
    private final static String CONNECTION_STRENGTH = "conn_str";
    private final static String BATTERY_STATUS = "btr_status";
    private final static String IS_AUDIO_MUTED = "is_a_muted";
    private final static String IS_VIDEO_MUTED= "is_v_muted";

    private final static String STRING_DEFAULT_VALUE = "unknown";
    /**
     * Sentinel meaning no reading yet; both numeric fields start at -1.0 until set.
     */
    private final static double DOUBLE_DEFAULT_VALUE = -1.0;

    private boolean isAudioMuted = false;
    private boolean isVideoMuted = false;
    private boolean isAppInBackground = false;
    private String connectionType = STRING_DEFAULT_VALUE;
    private double connectionStrength = DOUBLE_DEFAULT_VALUE;
    private double batteryStatus = DOUBLE_DEFAULT_VALUE;

    /**
     Set network technology type
     @param networkTechnologyType Type of network the device is connected to. If device not connected to any network pass unknown string value.
     @return true if param updated successfully otherwise false
     */
    public boolean setConnectionType(String networkTechnologyType) {
        // Passing null throws NullPointerException here, because equals is called on the current
        // value, which starts as "unknown".
        if(!this.connectionType.equals(networkTechnologyType)) {
            this.connectionType = networkTechnologyType;
            return true;
        }
        return false;
    }


    /**
     Set tech specific metric to measure strength of network connectivity
     @param networkConnectionStrength double value representing strength of network connectivity
     @return true if param updated successfully otherwise false
     */
    public boolean setConnectionStrength(double networkConnectionStrength) {
        // Double.compare treats NaN as equal to NaN and -0.0 as different from 0.0, unlike ==.
        if(Double.compare(this.connectionStrength,networkConnectionStrength) != 0) {
            this.connectionStrength = networkConnectionStrength;
            return true;
        }
        return false;
    }

    /**
     Set battery status of the mobile device or hearing aid
     @param batteryStatus double value representing battery charge
     @return true if param updated successfully otherwise false
     */
    public boolean setBatteryStatus(double batteryStatus) {
        if(Double.compare(this.batteryStatus,batteryStatus) != 0) {
            this.batteryStatus = batteryStatus;
            return true;
        }
        return false;
    }

    @Override
    public Type getType() {
        return Type.PEER_INFO;
    }

    @Override
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(IS_APP_IN_BACKGROUND,Boolean.valueOf(isAppInBackground));
            jsonObject.put(CONNECTION_TYPE,connectionType);
            jsonObject.put(CONNECTION_STRENGTH,Double.valueOf(connectionStrength));
            jsonObject.put(BATTERY_STATUS,Double.valueOf(batteryStatus));
            jsonObject.put(IS_AUDIO_MUTED,Boolean.valueOf(isAudioMuted));
            jsonObject.put(IS_VIDEO_MUTED,Boolean.valueOf(isVideoMuted));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public boolean setIsAppInBackground(boolean isAppInBackground) {
        if(this.isAppInBackground != isAppInBackground) {
            this.isAppInBackground = isAppInBackground;
            return true;
        }
        return false;
    }

    public boolean setIsAudioMuted(boolean isAudioMuted) {
        if(this.isAudioMuted != isAudioMuted) {
            this.isAudioMuted = isAudioMuted;
            return true;
        }
        return false;
    }

    public boolean setIsVideoMuted(boolean isVideoMuted) {
        if(this.isVideoMuted != isVideoMuted) {
            this.isVideoMuted = isVideoMuted;
            return true;
        }
        return false;
    }
}
