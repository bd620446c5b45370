// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an asynchronous operation. Actions given to then/fail run once it is resolved or
 * rejected, at once if it already is; each call returns this future.
 */
public class Future<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<IAction1<T>> resolveActions = new ArrayList<>();
    private final List<IAction1<Exception>> rejectActions = new ArrayList<>();

    public Future<T> then(IAction1<T> resolveAction) {
        return then(resolveAction, null);
    }

    public Future<T> then(IAction1<T> resolveAction, IAction1<Exception> rejectAction) {
        synchronized (this) {
            if (!done) {
                if (resolveAction != null) resolveActions.add(resolveAction);
                if (rejectAction != null) rejectActions.add(rejectAction);
                return this;
            }
        }
        if (error == null && resolveAction != null) resolveAction.invoke(result);
        if (error != null && rejectAction != null) rejectAction.invoke(error);
        return this;
    }

    public Future<T> fail(IAction1<Exception> rejectAction) {
        return then(null, rejectAction);
    }

    protected void complete(T result, Exception error) {
        List<IAction1<T>> resolves;
        List<IAction1<Exception>> rejects;
        synchronized (this) {
            if (done) return;
            done = true;
            this.result = result;
            this.error = error;
            resolves = new ArrayList<>(resolveActions);
            rejects = new ArrayList<>(rejectActions);
            resolveActions.clear();
            rejectActions.clear();
        }
        if (error == null) {
            for (IAction1<T> action : resolves) action.invoke(result);
        } else {
            for (IAction1<Exception> action : rejects) action.invoke(error);
        }
    }
}
