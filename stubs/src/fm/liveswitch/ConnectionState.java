// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

public enum ConnectionState {
    New,
    Initializing,
    Connecting,
    Connected,
    Failing,
    Failed,
    Closing,
    Closed
}
