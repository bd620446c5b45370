/*
 * Runs a shared start/stop state machine (STOPPED, STARTING, STARTED, STOPPING) for a set of
 * observers, with the real work supplied by a Delegate. bind and unbind add or drop observers that
 * drive a run, register adds observers that only receive notifications, and each new observer
 * first passes delegate.initialize. update calls transition to advance the state as far as the
 * delegate's answers allow, then notifies observers and calls delegate.didChange when the state
 * moved or a new error arose. Updates from bind and from the stop timer are posted to the supplied
 * Handler.
 */
package com.galvemex.remotesupport.model.activepassiveobserver;

import android.os.Handler;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The RSActivePassiveObserver keeps track of the active and passive observers. Observers become active immediately when
 * the general state is STOPPED else they become passive. A passive observers becomes active immediately when the
 * general state is STOPPED, otherwise it stays passive. The RSActivePassiveObserver applies a delay before it changes
 * the general state to STOPPED. When an new active observers is bind where a previous binding is still active then the
 * delay is cancelled (see bind/unbind).
 *
 */
public class RSActivePassiveObserverModel<ActivePassiveObserver> {

    private final String TAG;

    /**
     * Bound observers taking part in the current run, which receive its error; an observer bound
     * during STARTING or STARTED waits here, and active ones are moved here when a run starts. The
     * list is not cleared when a run stops.
     */
    private final List<ActivePassiveObserver> passiveObservers;
    /**
     * Bound observers waiting for a new run: added while STOPPED or STOPPING, notified without the
     * error, and moved to passiveObservers as soon as transition leaves STOPPED.
     */
    private final List<ActivePassiveObserver> activeObservers;
    /**
     * Observers added by register: notified like passive ones but never keeping a run alive, since
     * updateUnbind checks only the active and passive lists.
     */
    private final List<ActivePassiveObserver> registeredObservers;

    private final Handler handler;

    /**
     * Starts as STOPPED and is changed only inside transition.
     */
    private GeneralStatus.GeneralState generalState;

    /**
     * First error of the current run; a later error is logged and dropped until a run starts again
     * from STOPPED, which clears it.
     */
    private RemoteSupportError error;
    /**
     * Set once update has handed the stored error to observers, so it is reported only once per
     * run.
     */
    private boolean didNotifyError;
    private Delegate<ActivePassiveObserver> delegate;

    // When an observer is bind, then hasObservers is true
    private boolean hasObservers;

    /**
     * Incremented on each newly initialized bind; stop tasks posted by updateUnbind capture it and
     * do nothing if it changed, which is how a rebind cancels a pending stop.
     */
    private long bindContext;

    /**
     * transition may call allStarted and allStopped twice in one step, once before and once after
     * asking the delegate to start or stop.
     */
    public interface Delegate<ActivePassiveObserver> {

        /**
         * Called with the current state; returning false makes bind and register refuse the
         * observer.
         */
        boolean initialize(ActivePassiveObserver activePassiveObserver,
            GeneralStatus.GeneralState generalState);

        boolean allStarted();

        /**
         * Called while STARTING and not yet all started; a non-null error moves the model to
         * STOPPING with that error stored.
         */
        RemoteSupportError starting();

        boolean allStopped();

        /**
         * Called while STOPPING when allStopped is false; the model reaches STOPPED only once
         * allStopped returns true.
         */
        void stopping();

        void notify(ActivePassiveObserver activePassiveObserver,
            GeneralStatus.GeneralState generalState, RemoteSupportError error);

        void didChange(GeneralStatus.GeneralState generalState);

        /**
         * Read by updateUnbind when the last bound observer leaves: negative clears hasObservers
         * without posting an update, zero posts the stop at once, positive posts it after that
         * many milliseconds.
         */
        int getStoppingDelayMs();
    }

    /**
     * The Handler receives every update posted by bind and updateUnbind.
     */
    public RSActivePassiveObserverModel(String name, Handler handler) {
        this.TAG = "RSActivePassiveObserverModel+" + name;
        this.handler = handler;
        passiveObservers = new ArrayList<>();
        activeObservers = new ArrayList<>();
        registeredObservers = new ArrayList<>();
        generalState = GeneralStatus.GeneralState.STOPPED;
    }

    /**
     * Returns a new list in the order active, passive, registered; an observer both bound and
     * registered appears twice.
     */
    public List<ActivePassiveObserver> getObservers() {
        List<ActivePassiveObserver> list = new ArrayList<>();

        list.addAll(activeObservers);
        list.addAll(passiveObservers);
        list.addAll(registeredObservers);

        return list;
    }

    /**
     * Returns true if the observer is already bound or accepted by delegate.initialize, and false
     * only when initialize refuses it.
     */
    public boolean bind(ActivePassiveObserver activePassiveObserver) {
        Model.Log.i(TAG, "bind() observer: " + activePassiveObserver);

        if (activeObservers.contains(activePassiveObserver)) {
            Model.Log.w(TAG, "bind() observer: " + activePassiveObserver + ", active: true");
            return true;
        }

        if (passiveObservers.contains(activePassiveObserver)) {
            // A passive observer left from a finished run is moved back to active while STOPPED or
            // STOPPING, and the posted update starts a new run; during STARTING or STARTED it
            // stays passive.
            if ((generalState == GeneralStatus.GeneralState.STARTING)
                || (generalState == GeneralStatus.GeneralState.STARTED)) {
                Model.Log.w(TAG, "bind() observer: " + activePassiveObserver + ", active: false");
            } else {
                // Becomes an active observer
                passiveObservers.remove(activePassiveObserver);
                activeObservers.add(activePassiveObserver);
                handler.post(() -> update(null, false));
            }
            return true;
        }

        // initialize sees the state before the observer is added; acceptance sets hasObservers and
        // bumps bindContext, cancelling any pending delayed stop.
        if (delegate.initialize(activePassiveObserver, generalState)) {
            bindContext++;
            hasObservers = true;

            // Become active else passive
            if ((generalState == GeneralStatus.GeneralState.STARTING)
                || (generalState == GeneralStatus.GeneralState.STARTED)) {
                passiveObservers.add(activePassiveObserver);
            } else {
                activeObservers.add(activePassiveObserver);
                handler.post(() -> update(null, false));
            }

            return true;
        }

        Model.Log.i(TAG, "bind() observer: " + activePassiveObserver + ", initialize: false");
        return false;
    }

    /**
     * Returns false in every case; registered observers are not touched here.
     */
    public boolean unbind(ActivePassiveObserver activePassiveObserver) {
        Model.Log.d(TAG, "unbind() observer: " + activePassiveObserver);

        if (activeObservers.contains(activePassiveObserver)) {
            activeObservers.remove(activePassiveObserver);
            updateUnbind();
        } else if (passiveObservers.contains(activePassiveObserver)) {
            passiveObservers.remove(activePassiveObserver);
            updateUnbind();
        } else {
            Model.Log.w(TAG,
                "unbind() observer: " + activePassiveObserver + ", contains: false");
        }

        return false;
    }

    /**
     * Registered observers neither set hasObservers nor bump bindContext, so they cannot start or
     * hold a run; returns true if already present or accepted by initialize.
     */
    public boolean register(ActivePassiveObserver activePassiveObserver) {
        Model.Log.i(TAG, "register() observer: " + activePassiveObserver);

        if (registeredObservers.contains(activePassiveObserver)) {
            Model.Log.w(TAG,
                "register() observer: " + activePassiveObserver + ", contains: true");
            return true;
        }
        if (delegate.initialize(activePassiveObserver, generalState)) {
            registeredObservers.add(activePassiveObserver);
            return true;
        }
        Model.Log.e(TAG, "register() observer: " + activePassiveObserver + ", initialize: false");
        return false;
    }

    /**
     * Only drops the observer from registeredObservers with no update; the result is false in
     * every case.
     */
    public boolean unregister(ActivePassiveObserver activePassiveObserver) {
        Model.Log.i(TAG, "unregister() observer: " + activePassiveObserver);

        if (registeredObservers.contains(activePassiveObserver)) {
            registeredObservers.remove(activePassiveObserver);
        } else {
            Model.Log.w(TAG,
                "unregister() observer=" + activePassiveObserver + ", contains: false");
        }
        return false;
    }

    /**
     * Schedules the stop once the last bound observer has left.
     */
    private void updateUnbind() {
        // Nothing to do if no bind has happened since hasObservers was last cleared.
        if (!hasObservers) {
            return;
        }
        if (!activeObservers.isEmpty()) {
            return;
        }
        if (!passiveObservers.isEmpty()) {
            return;
        }
        int stoppingDelayMs = delegate.getStoppingDelayMs();
        // The flag is cleared but no update is posted; the run stops at the next update from
        // elsewhere, where STARTING and STARTED see no observers.
        if (stoppingDelayMs < 0) {
            hasObservers = false;
            return;
        }
        if (stoppingDelayMs == 0) {
            // A bind before the task runs increments this.bindContext, so the task skips the stop.
            // Example: delay 2000, unbind captures 5, a bind at 1000 ms makes it 6, and at 2000 ms
            // 5 != 6 so nothing happens.
            long bindContext = this.bindContext;
            handler.post(() -> {
                if (bindContext == this.bindContext) {
                    hasObservers = false;
                    update(null, false);
                }
            });
            return;
        }
        long bindContext = this.bindContext;
        handler.postDelayed(() -> {
            if (bindContext == this.bindContext) {
                hasObservers = false;
                update(null, false);
            }
        }, stoppingDelayMs);
    }

    private void transition(final RemoteSupportError error, final boolean stopRequest) {
        transition(error, stopRequest, false);
    }

    /**
     * Advances generalState by recursing until no further step is possible now, so one call can go
     * STOPPED to STARTING to STARTED, or STARTING to STOPPING to STOPPED.
     */
    @SuppressWarnings("ConditionCoveredByFurtherCondition")
    private void transition(final RemoteSupportError error, final boolean stopRequested,
        final boolean restartRequested) {
        RemoteSupportError updatedError = error;

        // Only the first error of a run is kept; if one is already stored the new one is logged
        // and not passed on to the recursive steps.
        if (updatedError != null) {
            if (this.error != null) {
                Model.Log.e(TAG, "transition() error: '" + updatedError + "'");
                updatedError = null;
            } else {
                this.error = updatedError; // STOPPING
            }
        }
        switch (generalState) {
            case STOPPED:
                // Starting a run clears the previous error and notification flag and moves waiting
                // observers into passiveObservers before the recursive call handles STARTING.
                if (!activeObservers.isEmpty()) {
                    this.error = null; // STARTING
                    didNotifyError = false;
                    passiveObservers.addAll(activeObservers);
                    activeObservers.clear();
                    generalState = GeneralStatus.GeneralState.STARTING;
                    transition(null, false);
                }
                break;
            case STARTING:
                // Losing all bound observers or holding an error aborts the start.
                if ((!hasObservers) || (this.error != null)) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(updatedError, false);
                } else if (delegate.allStarted()) {
                    generalState = GeneralStatus.GeneralState.STARTED;
                } else {
                    // Otherwise the delegate is asked to start; if that neither fails nor
                    // completes, the state stays STARTING until a later update.
                    if (stopRequested) {
                        generalState = GeneralStatus.GeneralState.STOPPING;
                        transition(updatedError, false);
                    } else {
                        RemoteSupportError startingError = delegate.starting();
                        if (startingError != null) {
                            generalState = GeneralStatus.GeneralState.STOPPING;
                            transition(startingError, false);
                        } else if (delegate.allStarted()) {
                            generalState = GeneralStatus.GeneralState.STARTED;
                        }
                    }
                }
                break;
            case STARTED:
                if ((!hasObservers) || (this.error != null)) {
                    generalState = GeneralStatus.GeneralState.STOPPING;
                    transition(updatedError, false);
                } else if (!delegate.allStarted()) {
                    // When the delegate is no longer fully started, a restart request drops back
                    // to STARTING without calling starting() now; the next update does that.
                    if (restartRequested) {
                        generalState = GeneralStatus.GeneralState.STARTING;
                    } else {
                        generalState = GeneralStatus.GeneralState.STOPPING;
                        transition(updatedError, false);
                    }
                }
                break;
            default:
                // STOPPING: once the delegate reports stopped, the recursive call on STOPPED may
                // begin a new run at once if observers became active meanwhile.
                if (delegate.allStopped()) {
                    generalState = GeneralStatus.GeneralState.STOPPED;
                    transition(updatedError, false);
                } else {
                    delegate.stopping();
                    if (delegate.allStopped()) {
                        generalState = GeneralStatus.GeneralState.STOPPED;
                        transition(updatedError, false);
                    }
                }
                break;
        }
    }

    public void update(RemoteSupportError error, Boolean stopRequest) {
        update(error, stopRequest, false);
    }

    /**
     * Only the state reached after all steps is notified, not the intermediate ones. Example: one
     * observer bound while STOPPED and a delegate whose starting() succeeds give STOPPED to
     * STARTING to STARTED, so the now passive observer gets notify(STARTED, null) and then
     * didChange(STARTED) follows. Both Boolean flags are unboxed for transition, so null throws
     * NullPointerException.
     */
    public void update(RemoteSupportError error, Boolean stopRequest, Boolean restartRequested) {
        GeneralStatus.GeneralState generalState = this.generalState;

        transition(error, stopRequest, restartRequested);

        // The stored error stays set, but didNotifyError makes later updates pass null instead of
        // repeating it.
        error = this.error;
        if ((error != null) && (!this.didNotifyError)) {
            this.didNotifyError = true;
        } else {
            error = null;
        }
        // Notifies on a state change or an unreported error; active observers, waiting for the
        // next run, always get a null error.
        if ((error != null) || (generalState != this.generalState)) {
            for (final ActivePassiveObserver observer : passiveObservers) {
                delegate.notify(observer, this.generalState, error);
            }
            for (final ActivePassiveObserver observer : activeObservers) {
                delegate.notify(observer, this.generalState, null);
            }
            for (final ActivePassiveObserver observer : registeredObservers) {
                delegate.notify(observer, this.generalState, error);
            }
        }
        // Called only for a real state change, not for an error alone.
        if (generalState != this.generalState) {
            delegate.didChange(this.generalState);
        }
    }

    /**
     * Must be called before bind or register, which use the delegate without a null check.
     */
    public void setDelegate(Delegate<ActivePassiveObserver> delegate) {
        this.delegate = delegate;
    }
}
