/*
 * Coalesces requests to the monitoring manager by request type. The first callback for a type
 * sends one request, and callbacks that arrive while it is pending join the same list without a
 * new request. On completion, every waiting callback gets the result and the type's entry is
 * removed, so the next call starts a fresh request. Registration and completion are both posted to
 * the main-thread handler, so the pending map is only touched there.
 */
package com.galvemex.remotesupport.model.monitoring;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.remotesupport.common.dto.RendezvousIdRead;
import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.manager.monitoring.MonitoringListener;
import com.galvemex.remotesupport.manager.monitoring.MonitoringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Monitoring implements MonitoringListener {

    private final static String TAG = Monitoring.class.getSimpleName();
    private final static String LOG_MESSAGE_REQUEST_TYPE = "handleResponse: No request pending for RequestType: ";

    /**
     * Pending callbacks per request type; a key is present only while its request is outstanding.
     */
    private final Map<RequestType, ArrayList<MonitoringCallback>> requests;
    private final Handler handler;
    private final MonitoringManager monitoringManager;

    public Monitoring(MonitoringManager monitoringManager) {
        this.monitoringManager = monitoringManager;
        monitoringManager.addListener(this);
        handler = new Handler(Looper.getMainLooper());
        requests = new HashMap<>();
    }

    /**
     * Requests the Rendezvous Ids of the devices.
     *
     * @param callback callback which receives the read Rendezvous Ids
     */
    public void readRendezvousId(ReadRendezvousIdCallback callback) {
        Model.Log.i(TAG, "readRendezvousId()");
        addRequest(RequestType.READ_RENDEZVOUS_ID, callback);
    }

    @Override
    public void readRendezvousIdCompleted(Map<String, RendezvousIdRead> objectsRead) {
        // Moves to the main thread before the pending map is read.
        handler.post(() -> handleRendezvousIdResponse(objectsRead));
    }

    private void handleRendezvousIdResponse(Map<String, RendezvousIdRead> objectsRead) {
        Model.Log.i(TAG, "handleRendezvousIdResponse() objectsRead: " + objectsRead);
        RequestType requestType = RequestType.READ_RENDEZVOUS_ID;
        ArrayList<MonitoringCallback> callbacks = requests.get(requestType);
        if (callbacks != null) {
            for (MonitoringCallback callback : callbacks) {
                // The cast holds because readRendezvousId registers only ReadRendezvousIdCallback
                // instances under READ_RENDEZVOUS_ID.
                ReadRendezvousIdCallback rendezvousIdCallback = (ReadRendezvousIdCallback) callback;
                rendezvousIdCallback.readRendezvousIdCompleted(objectsRead);
            }
            // Removing the entry lets the next readRendezvousId send a new request.
            requests.remove(requestType);
        } else {
            // Reached when a completion arrives with nothing pending, for example a second
            // completion for a single request.
            Model.Log.e(TAG, LOG_MESSAGE_REQUEST_TYPE + requestType);
        }
    }

    private void addRequest(RequestType requestType, MonitoringCallback callback) {
        handler.post(() -> {
            if (requests.containsKey(requestType)) {
                ArrayList<MonitoringCallback> callbacks = requests.get(requestType);
                // A callback already waiting is not added twice, so it is called once per
                // response.
                if (callbacks != null && !callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            } else {
                ArrayList<MonitoringCallback> callbacks = new ArrayList<>();
                callbacks.add(callback);
                requests.put(requestType, callbacks);
                // Only the first callback for a type triggers a manager request.
                sendRequest(requestType);
            }
        });
    }

    private void sendRequest(RequestType requestType) {
        switch (requestType) {
            case READ_RENDEZVOUS_ID:
                monitoringManager.readRendezvousId();
                break;
            default:
                Model.Log.e(TAG, "invalid Request type:" + requestType);
        }
    }

    public enum RequestType {
        READ_RENDEZVOUS_ID
    }
}
