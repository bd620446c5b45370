/*
 * IceLink audio capture source whose routeToBluetoothHeadset writes a single warning through the
 * manager log and does no routing.
 */
package com.galvemex.remotesupport.manager.ds.conference;

import android.content.Context;

import com.galvemex.remotesupport.common.utils.Manager;

import fm.icelink.AudioConfig;
import fm.icelink.android.AudioRecordSource;

public class AudioRecordSourceWOHeadsetRouting extends AudioRecordSource {

    private static final String TAG = "AudioRecordSourceWOHeadsetRouting";

    /**
     * Passes the context and audio configuration unchanged to the base source.
     */
    public AudioRecordSourceWOHeadsetRouting(Context context, AudioConfig configuration) {
        super(context, configuration);
    }

    public void routeToBluetoothHeadset() {
        // Audio is deliberately kept off the bluetooth headset; only logged.
        Manager.Log.w(TAG,"Audio is NOT routed to bluetooth headset.");
    }

}
