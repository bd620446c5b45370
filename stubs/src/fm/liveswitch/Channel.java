// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

/** A joined channel, known by its id. */
public class Channel {
    private final String id;

    public Channel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
