/*
 * Tracks presence in rooms over a WebSync client: start connects the client, enterRoom subscribes
 * to a room's main, listener and peer-info channels, sendConnectionInfo publishes this side's
 * connection details on the peer-info channel, and leaveRoom and stop undo these steps. Every
 * public method only posts a task to one background handler thread, so the fields and the listener
 * list are read and written on that thread in the order the calls were made. Progress and results
 * reach the registered PresenceListener objects as GeneralStatus changes for the connection and
 * PresenceRoomStatus changes for each room. The client is kept through static WebSyncClientHolder
 * methods rather than in this object, so start reuses whatever client the holder already has.
 */
package com.galvemex.remotesupport.manager.ds.presence;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.remotesupport.common.dto.ConnectionInfo;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.dto.PresenceRoomStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.ds.shared.WebSyncClientHolder;
import com.galvemex.remotesupport.manager.presence.PresenceListener;
import com.galvemex.remotesupport.manager.presence.PresenceManager;

import fm.NullableBoolean;
import fm.SingleAction;
import fm.websync.Client;
import fm.websync.ConnectArgs;
import fm.websync.ConnectFailureArgs;
import fm.websync.ConnectSuccessArgs;
import fm.websync.DisconnectArgs;
import fm.websync.DisconnectCompleteArgs;
import fm.websync.PublishArgs;
import fm.websync.PublishFailureArgs;
import fm.websync.PublishSuccessArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.UnsubscribeArgs;
import fm.websync.UnsubscribeFailureArgs;
import fm.websync.UnsubscribeSuccessArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresenceManagerDS implements PresenceManager {
    private static final String TAG = "PresenceManagerDS";
    /**
     * Runs every posted task on the HandlerThread made in the constructor; because all public
     * methods go through it, the prefix stored by a start task is visible to a later enterRoom
     * task without extra locking, as long as start was called first.
     */
    private final Handler handler;
    /**
     * Listeners in registration order; they are added only inside a handler task, so a listener
     * registered before start() is in place when start's first STARTING notification runs.
     */
    private final List<PresenceListener> listeners;

    private String url;
    private String instanceId;
    /**
     * Read back through evaluateChannelNamePrefix for every channel name; it stays null until a
     * start task has run, and until then the channel-name builders receive null.
     */
    private String ridChannelNamePrefix;

    /**
     * Latest connection info waiting to be published; a newer sendConnectionInfo overwrites it, so
     * only the most recent unsent value survives.
     */
    private String currentJsonConnectionInformation;
    /**
     * Value of the publish now in flight, or null when none is; while it is non-null
     * publishConnectionInfo returns at once, so at most one publish is outstanding.
     */
    private String pendingJsonConnectionInformation;

    /**
     * Starts a dedicated HandlerThread named after TAG and binds the handler to its looper, so
     * queued tasks begin running right away, one at a time.
     */
    public PresenceManagerDS() {
        final HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        listeners = new ArrayList<>();
    }

    @Override
    public void addListener(PresenceListener listener) {
        // Adding through the handler keeps changes to the list on the same thread whose tasks
        // iterate it in notifyPresenceStatus and notifyPresenceRoomStatus.
        handler.post(() -> listeners.add(listener));
    }

    @Override
    public void start(Map<String, Object> parameters, String authenticationToken) {
        // Any exception inside the task, including a ClassCastException when a parameter value is
        // not a String, is caught at the end and only logged, so listeners see STARTING and
        // nothing further from this start.
        handler.post(() -> {
            Manager.Log.i(TAG, "start() authenticationToken: " + Manager.Log.getPlaceholder(authenticationToken) + ", parameters: " + Manager.Log.getPlaceholder(parameters));
            try {
                notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STARTING, null));

                // Missing keys leave the fields null; the values are stored before the connection
                // attempt so that enterRoom, leaveRoom and publishConnectionInfo can build channel
                // names from the prefix later.
                url = (String) parameters.get("ESOL_SIGNALING_URL");
                instanceId = (String) parameters.get("DSM_PARAM_PRESENCE_INSTANCE_ID_KEY");
                ridChannelNamePrefix = (String) parameters.get("ESOL_SIGNALING_RID_CHANNEL_NAME_PREFIX");

                String urlWithToken = String.format("%s?access_token=%s&instance_id=%s", url, authenticationToken, instanceId);
                // A new Client is made only when the holder has none, so after a first start the
                // token and instance id of a later start are not applied until stop clears the
                // holder.
                if (client() == null)
                    WebSyncClientHolder.setClient(new Client(urlWithToken));

                // Skipped when the shared client is already connected. STARTED is then sent
                // right away from the else branch.
                if (!client().getIsConnected()) {
                    Manager.Log.i(TAG, "start() url: " + url + ", instanceId: " + instanceId);
                    client().connect(new ConnectArgs() {
                        {
                            setSynchronous(NullableBoolean.trueValue());
                            setOnSuccess(new SingleAction<ConnectSuccessArgs>() {
                                @Override
                                public void invoke(final ConnectSuccessArgs args) {
                                    // Posted back to the handler so the STARTED notification runs
                                    // on the same thread as the other queued tasks.
                                    handler.post(() -> {
                                        Manager.Log.i(TAG, "start() success");
                                        notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STARTED, null));
                                    });
                                }
                            });
                            setOnFailure(new SingleAction<ConnectFailureArgs>() {
                                @Override
                                public void invoke(ConnectFailureArgs args) {
                                    // Turns off the library's automatic retry, so one failed
                                    // connect ends the attempt and listeners get STOPPING carrying
                                    // the error message.
                                    args.setRetry(false);
                                    try {
                                        Manager.Log.e(TAG, "start() error: " + args.getErrorMessage());
                                        notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPING, new RemoteSupportError(args.getErrorMessage())));
                                    } catch (Exception e) {
                                        Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                                    }
                                }
                            });
                        }
                    });
                } else {
                    Manager.Log.i(TAG, "start() already connected");
                    // Reached when the holder's client is already connected, for example by an
                    // earlier start, so no connect request is made.
                    notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STARTED, null));
                }

            } catch (Exception e) {
                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
            }
        });
    }

    @Override
    public void enterRoom(String roomId) {
        // ENTERING is sent first; ENTERED or LEFT for the local side follows from the subscribe
        // callbacks, while messages from other participants produce the remote updates, marked by
        // true as the second argument.
        handler.post(() -> {
            Manager.Log.i(TAG, "enterRoom() roomId: " + roomId);

            notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.ENTERING, null, null, null, null));
            // Built from the prefix stored by start; a room entered before any start task has run
            // gets a null prefix passed to the builder.
            String channelName = WebSyncClientHolder.buildChannelName(evaluateChannelNamePrefix(), roomId);
            try {
                Manager.Log.i(TAG, "enterRoom() channelName: " + channelName);

                // If client() returns null this call throws and the catch below only logs it; the
                // listener and peer-info subscriptions after the try are still attempted.
                client().subscribe(new SubscribeArgs(channelName) {
                    {
                        setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                            @Override
                            public void invoke(SubscribeSuccessArgs args) {
                                Manager.Log.i(TAG, "enterRoom() channelName: " + channelName + ", success");
                                notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.ENTERED, null, null, null, null));
                            }
                        });

                        setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                            @Override
                            public void invoke(SubscribeFailureArgs args) {
                                // As with connect, retry is off, so a failed subscription is
                                // reported once as LEFT for the local side with the error
                                // attached.
                                args.setRetry(false);
                                try {
                                    Manager.Log.i(TAG, "enterRoom() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                    notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.LEFT, null, null, null, new RemoteSupportError(args.getErrorMessage())));
                                } catch (Exception e) {
                                    Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                                }
                            }
                        });

                        setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                            @Override
                            public void invoke(final SubscribeReceiveArgs args) {
                                // Received messages are handled on the handler thread, so parsing
                                // and listener calls here do not overlap with other queued tasks.
                                handler.post(() -> {
                                    try {
                                        // Messages this client published itself are ignored, so
                                        // only other participants drive the remote ENTERED and
                                        // LEFT states.
                                        if (!args.getWasSentByMe()) {
                                            Manager.Log.i(TAG, "enterRoom() channelName: " + args.getChannel() + ", data: " + Manager.Log.getPlaceholder(args.getDataJson()));
                                            // A message with JSON data means a participant is
                                            // present: it is parsed into a PresenceResponse and
                                            // flattened into the details map under the
                                            // PRESENCE_INFO_ keys; a message with no data is read
                                            // as that participant having left.
                                            if (args.getDataJson() != null) {
                                                PresenceResponse presenceRoomStatus = PresenceResponse.fromString(args.getDataJson());
                                                HashMap<String,String> presenceRoomStatusDetails = new HashMap<>();
                                                presenceRoomStatusDetails.put("PRESENCE_INFO_SESSION_ID", presenceRoomStatus.getSessionId());
                                                presenceRoomStatusDetails.put("PRESENCE_INFO_FIRST_NAME", presenceRoomStatus.getFirstName());
                                                presenceRoomStatusDetails.put("PRESENCE_INFO_LAST_NAME", presenceRoomStatus.getLastName());
                                                presenceRoomStatusDetails.put("PRESENCE_INFO_IMAGE_URL", presenceRoomStatus.getImageUrl());
                                                // If getAnonymous() returns null, toString throws;
                                                // the catch below then only logs, and no ENTERED
                                                // status is sent for that message.
                                                presenceRoomStatusDetails.put("PRESENCE_INFO_IS_ANONYMOUS", presenceRoomStatus.getAnonymous().toString());

                                                notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, true, PresenceRoomStatus.PresenceRoomState.ENTERED, null, presenceRoomStatus, presenceRoomStatusDetails, null));
                                            } else {
                                                notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, true, PresenceRoomStatus.PresenceRoomState.LEFT, null, null, null, null));
                                            }
                                        }
                                    } catch (Exception ex) {
                                        Manager.Log.e(TAG, "enterRoom() channelName: " + args.getChannel() + ", error: " + ex.getMessage());
                                    }
                                });
                            }
                        });
                    }
                });
            } catch (Exception e) {
                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
            }
            // Both extra subscriptions are made whether or not the main subscribe succeeded, and
            // their failures are only logged, never passed to listeners.
            startListenToRoomEvents(roomId, evaluateChannelNamePrefix());
            startPeerInfoChannel(roomId, evaluateChannelNamePrefix());
        });
    }


    @Override
    public void sendConnectionInfo(ConnectionInfo info, String roomId) {
        // Serialized on the caller's thread before posting, so later changes to info do not alter
        // the value that is sent.
        final String jsonInfo = info.toString();

        handler.post(() -> {
            Manager.Log.i(TAG, "sendConnectionInfo(): info: " + jsonInfo + ", roomId: " + roomId);
            // Replaces any value still waiting; if a publish is in flight, publishConnectionInfo
            // returns at once and this value is sent when that publish completes.
            currentJsonConnectionInformation = jsonInfo;
            publishConnectionInfo(roomId);
        });
    }

    /**
     * Keeps at most one publish in flight and sends only the newest value. Example: sending A
     * starts publishing A; sending B and then C before A finishes leaves C in current, with B
     * overwritten; when A completes, either callback clears pending and calls this method again,
     * which publishes C.
     */
    private void publishConnectionInfo(final String roomId) {
        if (pendingJsonConnectionInformation != null) {
            return;
        }

        if (currentJsonConnectionInformation == null) {
            return;
        }

        // Moving the value from current to pending marks the publish as started, so a value
        // arriving meanwhile is kept in current instead of being sent alongside.
        pendingJsonConnectionInformation = currentJsonConnectionInformation;
        currentJsonConnectionInformation = null;

        try {
            final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(evaluateChannelNamePrefix(), roomId);
            Manager.Log.i(TAG, "publishConnectionInfo() channelName: " + channelName);
            client().publish(new PublishArgs(channelName, pendingJsonConnectionInformation) {
                {
                    // Asynchronous publish; the callbacks below post their work back to the
                    // handler, so pending changes only on the handler thread.
                    setSynchronous(new NullableBoolean(false));

                    setOnFailure(new SingleAction<PublishFailureArgs>() {
                        @Override
                        public void invoke(PublishFailureArgs args) {
                            args.setRetry(false);
                            handler.post(() -> {
                                Manager.Log.e(TAG, "publishConnectionInfo() channelName: " + channelName + ", error: " + args.getException());
                                // A failed value is dropped, not resent; the recursive call moves
                                // straight on to whatever newer value is waiting in current, if
                                // any.
                                pendingJsonConnectionInformation = null;
                                publishConnectionInfo(roomId);
                            });
                        }
                    });

                    setOnSuccess(new SingleAction<PublishSuccessArgs>() {
                        @Override
                        public void invoke(PublishSuccessArgs args) {
                            handler.post(() -> {
                                Manager.Log.i(TAG, "publishConnectionInfo() channelName: " + channelName + ", info: " + pendingJsonConnectionInformation);
                                pendingJsonConnectionInformation = null;
                                publishConnectionInfo(roomId);
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            // When publish itself throws, pending is cleared but nothing is retried; the value
            // already taken from current is gone, and the next sendConnectionInfo starts a new
            // publish.
            Manager.Log.e(TAG, "publishConnectionInfo() error: " + e.getMessage());
            pendingJsonConnectionInformation = null;
        }
    }

    /**
     * Subscribes to the room's listener channel; messages from others and a failed subscription
     * are only logged, never reported to listeners.
     */
    private void startListenToRoomEvents(String roomId, String channelNamePrefix) {
        final String channelName = WebSyncClientHolder.buildListenerChannelName(channelNamePrefix, roomId);
        Manager.Log.i(TAG, "startListenToRoomEvents() channelName: " + channelName);
        try {
            client().subscribe(new SubscribeArgs(channelName) {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(SubscribeSuccessArgs args) {
                            Manager.Log.i(TAG, "startListenToRoomEvents() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(SubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Manager.Log.e(TAG, "startListenToRoomEvents() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (Exception e) {
                                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                            }
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(final SubscribeReceiveArgs args) {
                            handler.post(() -> {
                                try {
                                    if (!args.getWasSentByMe())
                                        Manager.Log.i(TAG, "startListenToRoomEvents() channelName: " + args.getChannel() + " data: " + args.getDataJson());
                                } catch (Exception ex) {
                                    Manager.Log.e(TAG, "startListenToRoomEvents() channelName: " + args.getChannel() + ", error: " + ex.getMessage());
                                }
                            });
                        }
                    });
                }

            });
        } catch (Exception e) {
            Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
        }

    }

    /**
     * Subscribes to the same peer-info channel that publishConnectionInfo publishes to; incoming
     * peer data is only logged, and this client's own messages are skipped.
     */
    private void startPeerInfoChannel(String roomId, String channelNamePrefix) {
        final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(channelNamePrefix, roomId);
        Manager.Log.i(TAG, "startPeerInfoChannel() channelName: " + channelName);
        try {
            client().subscribe(new SubscribeArgs(channelName) {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(SubscribeSuccessArgs args) {
                            Manager.Log.i(TAG, "startPeerInfoChannel() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(SubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Manager.Log.e(TAG, "startPeerInfoChannel() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (Exception e) {
                                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                            }
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(final SubscribeReceiveArgs args) {
                            handler.post(() -> {
                                try {
                                    if (!args.getWasSentByMe())
                                        Manager.Log.i(TAG, "startPeerInfoChannel() channelName:" + args.getChannel() + " data: " + args.getDataJson());
                                } catch (Exception ex) {
                                    Manager.Log.e(TAG, "startPeerInfoChannel() channelName: " + args.getChannel() + ", error: " + ex.getMessage());
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
        }
    }

    @Override
    public void leaveRoom(String roomId) {
        handler.post(() -> {
            Manager.Log.i(TAG, "leaveRoom() roomId: " + roomId);

            // LEAVING is sent before any unsubscribe; the two extra channels are dropped first,
            // then the main room channel.
            notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.LEAVING, null, null, null, null));
            stopListenToRoomEvents(roomId, evaluateChannelNamePrefix());
            stopPeerInfoChannel(roomId, evaluateChannelNamePrefix());

            // Without a client or a client id the main channel is left alone and no LEFT status
            // follows, so listeners see only LEAVING for that room.
            if (client() != null && client().getClientId() != null) {
                final String channelName = WebSyncClientHolder.buildChannelName(evaluateChannelNamePrefix(), roomId);
                Manager.Log.i(TAG, "leaveRoom() channelName: " + channelName);
                try {
                    client().unsubscribe(new UnsubscribeArgs(channelName) {
                        {
                            setSynchronous(NullableBoolean.trueValue());

                            setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                                @Override
                                public void invoke(UnsubscribeSuccessArgs args) {
                                    Manager.Log.i(TAG, "leaveRoom() channelName: " + channelName + ", success");
                                    // LEFT is sent on success and also, with the error attached,
                                    // on failure, so an unsubscribe whose call does not itself
                                    // throw ends the room as LEFT for the local side.
                                    notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.LEFT, null, null, null, null));
                                }
                            });

                            setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                                @Override
                                public void invoke(UnsubscribeFailureArgs args) {
                                    args.setRetry(false);

                                    try {
                                        Manager.Log.e(TAG, "leaveRoom() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                        notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomStatus.PresenceRoomState.LEFT, null, null, null, new RemoteSupportError(args.getErrorMessage())));
                                    } catch (Exception e) {
                                        Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                                    }
                                }
                            });

                        }
                    });
                } catch (Exception e) {
                    Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
                }
            }

        });
    }


    /**
     * Unsubscribes the listener channel, skipped when there is no client or it has no client id;
     * errors are only logged.
     */
    private void stopListenToRoomEvents(String roomId,String channelNamePrefix) {
        if (client() != null && client().getClientId() != null) {
            final String channelName = WebSyncClientHolder.buildListenerChannelName(channelNamePrefix, roomId);
            Manager.Log.i(TAG, "stopListenToRoomEvents() channelName: " + channelName);
            try {
                client().unsubscribe(new UnsubscribeArgs(channelName) {
                    {
                        setSynchronous(NullableBoolean.trueValue());

                        setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                            @Override
                            public void invoke(UnsubscribeSuccessArgs args) {
                                Manager.Log.i(TAG, "stopListenToRoomEvents() channelName: " + channelName + ", success");
                            }
                        });

                        setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                            @Override
                            public void invoke(UnsubscribeFailureArgs args) {
                                args.setRetry(false);

                                try {
                                    Manager.Log.e(TAG, "stopListenToRoomEvents() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                } catch (Exception ex) {
                                    Manager.Log.e(TAG, Manager.Log.getStackTraceString(ex));
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Same pattern for the peer-info channel; leaveRoom calls it before the main channel is
     * unsubscribed.
     */
    private void stopPeerInfoChannel(String roomId,String channelNamePrefix) {
        if (client() != null && client().getClientId() != null) {
            final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(channelNamePrefix, roomId);
            Manager.Log.i(TAG, "stopPeerInfoChannel() channelName: " + channelName);
            try {
                client().unsubscribe(new UnsubscribeArgs(channelName) {
                    {
                        setSynchronous(NullableBoolean.trueValue());

                        setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                            @Override
                            public void invoke(UnsubscribeSuccessArgs args) {
                                Manager.Log.i(TAG, "stopPeerInfoChannel() channelName: " + channelName + ", success");
                            }
                        });

                        setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                            @Override
                            public void invoke(UnsubscribeFailureArgs args) {
                                args.setRetry(false);

                                try {
                                    Manager.Log.e(TAG, "stopPeerInfoChannel() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                } catch (Exception ex) {
                                    Manager.Log.e(TAG, Manager.Log.getStackTraceString(ex));
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                Manager.Log.e(TAG, Manager.Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void stop() {
        handler.post(() -> {
            Manager.Log.i(TAG, "stop()");
            // STOPPING is sent even when no client exists.
            notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPING, null));
            if (client() != null) {
                try {
                    client().disconnect(new DisconnectArgs() {
                        {
                            setSynchronous(NullableBoolean.trueValue());
                            setOnComplete(new SingleAction<DisconnectCompleteArgs>() {
                                @Override
                                public void invoke(DisconnectCompleteArgs args) {
                                    Manager.Log.i(TAG, "stop() success");
                                }
                            });
                        }
                    });

                    // Clearing the holder makes the next start build a new Client from its own
                    // URL, token and instance id.
                    WebSyncClientHolder.setClient(null);
                } catch (Exception ex) {
                    Manager.Log.e(TAG, Manager.Log.getStackTraceString(ex));
                    notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPED, new RemoteSupportError(ex)));
                }
            }
            // Sent at the end of every stop task, including when no client existed.
            notifyPresenceStatus(new GeneralStatus(GeneralStatus.GeneralState.STOPPED, null));
        });
    }

    /**
     * Calls each listener synchronously in list order; an exception from a listener stops the loop
     * and goes to the caller's catch, if it has one.
     */
    private void notifyPresenceStatus(GeneralStatus status) {
        for (PresenceListener listener : listeners) {
            listener.didChangeState(status);
        }
    }

    private void notifyPresenceRoomStatus(PresenceRoomStatus roomStatus) {
        for (PresenceListener listener : listeners) {
            listener.didChangeRoomState(roomStatus);
        }
    }

    /**
     * Reads the client from the holder on every call instead of caching it, so a client replaced
     * or cleared through the holder is seen at once; it is null before the first start and after
     * stop.
     */
    private Client client() {
        return WebSyncClientHolder.getClient();
    }

    /**
     * Single point where channel names get their prefix; it returns the value saved by the most
     * recent start task.
     */
    private String evaluateChannelNamePrefix() {
        return ridChannelNamePrefix;
    }

}
