// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

/** A STUN/TURN server: its URL and, for TURN, the user name and credential. */
public class IceServer {
    private final String url;
    private final String username;
    private final String password;

    public IceServer(String url) {
        this(url, null, null);
    }

    public IceServer(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }
}
