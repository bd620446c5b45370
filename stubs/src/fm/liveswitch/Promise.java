// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

/** A future that its producer resolves or rejects; only the first outcome counts. */
public class Promise<T> extends Future<T> {
    public void resolve(T result) {
        complete(result, null);
    }

    public void reject(Exception error) {
        complete(null, error);
    }
}
