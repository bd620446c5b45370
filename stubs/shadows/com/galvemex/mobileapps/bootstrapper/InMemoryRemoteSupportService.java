/*
 * Stand-in for the native library OptimaCommonPackage: its remote support service, which in the
 * product fetches a hearing-care professional's fitting sessions (remote adjustments) from a
 * server and applies them to the hearing devices. There is no server here: the service keeps the
 * sessions a run hands it (handIn, as a fetch would bring them) and acts on what the app asks of
 * them: listing them (to every observer, with whether remote fitting can be done now: not with a
 * paired side disconnected or without internet), marking one read (PENDING becomes ACKNOWLEDGED),
 * and applying one (it becomes APPLIED, with the time, when every paired side is connected, and
 * the one applied before is no longer on the devices: ACKNOWLEDGED; otherwise the apply is
 * rejected: NOT_ALL_SIDES_CONNECTED, or ID_NOT_FOUND for an unknown id).
 * Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.platformabstraction.WebConnectivity;
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingError;
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver;
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession;
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionResult;
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState;
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError;
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityResult;
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportServiceObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class InMemoryRemoteSupportService extends com.galvemex.mobileapps.userinterface.requiredinterface.RemoteSupportService {
    private final StandInCore core;
    private final LinkedHashMap<String, FittingSession> sessions = new LinkedHashMap<>();

    InMemoryRemoteSupportService(StandInCore core) {
        this.core = core;
    }

    /** Keeps sessions as the server would hand them over (one with the same id is replaced) and tells the observers. */
    public void handIn(FittingSession... handedIn) {
        synchronized (this) {
            for (FittingSession session : handedIn) sessions.put(session.getId(), session);
        }
        notifyObservers();
    }

    /** The sessions as kept now (with the state the app's requests left them in). */
    public synchronized ArrayList<FittingSession> sessions() {
        return new ArrayList<>(sessions.values());
    }

    @Override
    public void applyFittingAsync(String id, final ApplyFittingResultReceiver receiver) {
        final ApplyFittingError error;
        synchronized (this) {
            FittingSession session = sessions.get(id);
            if (session == null) {
                error = ApplyFittingError.ID_NOT_FOUND;
            } else if (!allPairedSidesConnected()) {
                error = ApplyFittingError.NOT_ALL_SIDES_CONNECTED;
            } else {
                error = ApplyFittingError.NONE;
                for (FittingSession other : new ArrayList<>(sessions.values())) {
                    if (other.getState() == FittingSessionState.APPLIED) {
                        sessions.put(other.getId(), with(other, FittingSessionState.ACKNOWLEDGED, other.getAppliedDate()));
                    }
                }
                sessions.put(id, with(session, FittingSessionState.APPLIED, now()));
            }
        }
        core.post(new Runnable() {
            @Override
            public void run() {
                receiver.receive(error);
            }
        });
        if (error == ApplyFittingError.NONE) notifyObservers();
    }

    @Override
    public void markFittingReadAsync(String id) {
        synchronized (this) {
            FittingSession session = sessions.get(id);
            if (session == null || session.getState() != FittingSessionState.PENDING) return;
            sessions.put(id, with(session, FittingSessionState.ACKNOWLEDGED, session.getAppliedDate()));
        }
        notifyObservers();
    }

    @Override
    public void getSessionsAsync() {
        notifyObservers();
    }

    @Override
    public void registerObserverAsync(RemoteSupportServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer, availability(), sessions());
    }

    @Override
    public void unregisterObserverAsync(RemoteSupportServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private static FittingSession with(FittingSession session, FittingSessionState state, String appliedDate) {
        return new FittingSession(session.getId(), state, session.getSessionType(), session.getTitle(),
                session.getComments(), appliedDate, session.getCreatedDate());
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private boolean allPairedSidesConnected() {
        boolean any = false;
        for (Side side : Side.values()) {
            if (!InMemoryServices.isPaired(core, side)) continue;
            if (!core.isConnected(side)) return false;
            any = true;
        }
        return any;
    }

    private RemoteFittingAvailabilityResult availability() {
        ArrayList<RemoteFittingAvailabilityError> errors = new ArrayList<>();
        if (!allPairedSidesConnected()) errors.add(RemoteFittingAvailabilityError.HAS_MISSING_SIDES);
        WebConnectivity web = core.nativeTypeProvider.getWebConnectivity();
        if (web != null && !web.getIsConnectedToInternet()) errors.add(RemoteFittingAvailabilityError.NO_INTERNET);
        return new RemoteFittingAvailabilityResult(errors.isEmpty(), errors);
    }

    private void notifyObservers() {
        RemoteFittingAvailabilityResult availability = availability();
        ArrayList<FittingSession> list = sessions();
        for (RemoteSupportServiceObserver observer : core.<RemoteSupportServiceObserver>observers(this, "")) notify(observer, availability, list);
    }

    private void notify(final RemoteSupportServiceObserver observer, final RemoteFittingAvailabilityResult availability, final ArrayList<FittingSession> list) {
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(availability, new FittingSessionResult(null, new ArrayList<>(list)));
            }
        });
    }
}
