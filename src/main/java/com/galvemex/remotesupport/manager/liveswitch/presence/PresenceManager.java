/*
 * Runs presence handling on its own HandlerThread: every public call posts its work there, so the
 * listener list and the configuration fields are only read and written on that thread, and
 * listeners are notified on it. start() takes the signaling URL, API key and user agent from the
 * supplied map along with the token, and enterRoom() needs the key, URL and token. Entering a room
 * reports ENTERED at once, then fetches room configuration through the ConfigurationManager and
 * reports either a second ENTERED carrying the response or LEFT with an error. leaveRoom() and
 * stop() only notify listeners, and connection info is sent as text through the FittingApp.
 */
package com.galvemex.remotesupport.manager.liveswitch.presence;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.remotesupport.common.dto.ConnectionInfo;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus;
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus.PresenceRoomState;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.LoggingFacility;
import com.galvemex.remotesupport.manager.liveswitch.configuration.ClientIdGenerator;
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationManager;
import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationResponse;
import com.galvemex.remotesupport.manager.liveswitch.configuration.Result;
import com.galvemex.remotesupport.manager.liveswitch.fitting.FittingApp;
import com.galvemex.remotesupport.manager.liveswitch.report.FittingSessionReporter;
import com.galvemex.remotesupport.manager.presence.PresenceListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PresenceManager implements com.galvemex.remotesupport.manager.presence.PresenceManager {

    private final static String TAG = "PresenceManager";

    /**
     * Handler on the dedicated thread; it runs the posted tasks one at a time, in posting order.
     */
    private final Handler handler;

    private final LoggingFacility log;
    private final FittingSessionReporter fittingSessionReporter;
    private final List<PresenceListener> listeners;
    private final FittingApp fittingApp;
    private final ConfigurationManager configurationManager;
    private final ContentResolver contentResolver;

    /**
     * These stay null until start() runs; enterRoom checks apiKey, url and authenticationToken
     * before using them.
     */
    private String url;
    private String apiKey;
    private String authenticationToken;
    private String userAgent;


    public PresenceManager(LoggingFacility loggingFacility, FittingSessionReporter fittingSessionReporter,
                           FittingApp fittingApp, ConfigurationManager configManager, ContentResolver resolver) {
        this.log = loggingFacility;
        this.fittingSessionReporter = fittingSessionReporter;
        // Each instance starts its own thread so the handler below has a looper to run posted
        // tasks.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        listeners = new ArrayList<>();
        this.fittingApp = fittingApp;
        this.configurationManager = configManager;
        this.contentResolver = resolver;
    }

    @Override
    public void addListener(PresenceListener presenceListener) {
        // The add is done on the handler thread so it cannot interleave with a notification loop
        // over the list.
        handler.post(() -> {
            listeners.add(presenceListener);
        });
    }

    @Override
    public void start(Map<String, Object> variables, String authenticationToken) {
        handler.post(() -> {
            log.i(TAG, "start() authenticationToken: " + log.getPlaceholder(authenticationToken)
                    + ", parameters: " + log.getPlaceholder(variables));
            // A key absent from the map leaves its field null; a non-String value makes the cast
            // throw on the handler thread.
            this.url = (String)variables.get("ESOL_SIGNALING_URL");
            this.apiKey = (String)variables.get("BACKEND_API_KEY");
            this.userAgent = (String)variables.get("USER_AGENT");
            this.authenticationToken = authenticationToken;
            // STARTED is reported without checking that any value was present; missing values
            // surface later in enterRoom.
            notifyPresenceStatus(new GeneralStatus(GeneralState.STARTED, null));
        });
    }

    @Override
    public void enterRoom(String roomId) {
        handler.post(() -> {
            // Checks run in the order apiKey, url, token; the first missing one reports LEFT with
            // that error and ends the task.
            if (this.apiKey == null) {
                RemoteSupportError error = new RemoteSupportError("apiKey missing from configuration");
                notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, error));
                log.e(TAG, "enterRoom() apiKey: null, roomId: " + roomId);
                return;
            }
            if (this.url == null) {
                RemoteSupportError error = new RemoteSupportError("base url missing from configuration");
                notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, error));
                log.e(TAG, "enterRoom() url: null, roomId: " + roomId);
                return;
            }
            if (this.authenticationToken == null) {
                RemoteSupportError error = new RemoteSupportError("authenticationToken is missing");
                log.e(TAG, "enterRoom() authenticationToken: null, roomId: " + roomId);
                notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, error));
                return;
            }
            log.i(TAG, "enterRoom() roomId: " + roomId);
            // The first report, with remote false, is sent before any configuration is fetched.
            notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.ENTERED, null, null, null, null));
            fittingSessionReporter.setRid(roomId);
            String clientId = ClientIdGenerator.Companion.getClientId(contentResolver);
            // inject runs before fetchConfiguration and passes the stored settings, the room id
            // and the generated client id.
            configurationManager.inject(apiKey, url, authenticationToken, roomId, clientId, userAgent);
            configurationManager.fetchConfiguration(result -> {
                // The result handling is posted back to the handler so that listener access stays
                // on the handler thread whichever thread runs the callback.
                handler.post(() -> {
                    if (result instanceof Result.Success) {
                        ConfigurationResponse response = ((Result.Success<ConfigurationResponse>) result).getValue();
                        // The second ENTERED report, now with remote true and carrying the
                        // configuration response.
                        notifyRoomStatus(new PresenceRoomStatus(roomId, true, PresenceRoomState.ENTERED, null, response, null, null));
                    } else {
                        log.e(TAG, "enterRoom() roomId: " + roomId + ", result: " + result);
                        RemoteSupportError error;
                        // A GenericError adds its code and message to the error text; any other
                        // failure gives only the room id.
                        if (result instanceof Result.GenericError) {
                            Result.GenericError failure = (Result.GenericError) result;
                            int code = failure.getCode();
                            String message = failure.getError().getMessage();
                            error = new RemoteSupportError("roomId: " + roomId + ", code: " + code + ", message: " + message);
                        } else {
                            error = new RemoteSupportError("roomId: " + roomId);
                        }
                        notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, error));
                    }
                });
                // The callback type requires a return value; null is returned.
                return null;
            });
        });
    }

    @Override
    public void leaveRoom(String roomId) {
        handler.post(() -> {
            log.i(TAG, "leaveRoom() roomId: " + roomId);
            // Only notifies listeners with LEFT and no error; no request is cancelled and no field
            // is reset.
            notifyRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, null));
        });
    }

    @Override
    public void stop() {
        handler.post(() -> {
            log.i(TAG, "stop()");
            // Reports STOPPED only; the stored configuration and the listeners stay in place.
            notifyPresenceStatus(new GeneralStatus(GeneralState.STOPPED, null));
        });
    }

    @Override
    public void sendConnectionInfo(ConnectionInfo info, String roomId) {
        // toString runs on the caller's thread before posting; roomId is used only in the log.
        final String text = info.toString();
        handler.post(() -> {
            log.i(TAG, "sendConnectionInfo(): info: " + text + ", roomId: " + roomId);
            fittingApp.sendMessage(text);
        });
    }

    private void notifyPresenceStatus(GeneralStatus status) {
        log.i(TAG, "notifyPresenceStatus() state: " + status.getState() + ", error: " + status.getError());
        for (PresenceListener listener : listeners) {
            // Called only from tasks on the handler thread; listeners are told in the order they
            // were added.
            listener.didChangeState(status);
        }
    }

    private void notifyRoomStatus(PresenceRoomStatus presenceRoomStatus) {
        log.i(TAG, "notifyRoomStatus() roomId: " + presenceRoomStatus.getRoomId() + ", remote: "
                + presenceRoomStatus.isRemote() + ", state: " + presenceRoomStatus.getPresenceRoomState()
                + ", error: " + presenceRoomStatus.getError());
        // Each listener gets the same status object, in the order the listeners were added.
        for (PresenceListener listener : listeners) {
            listener.didChangeRoomState(presenceRoomStatus);
        }
    }
}
