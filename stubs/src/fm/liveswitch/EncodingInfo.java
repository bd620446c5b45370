// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

/** Describes one encoding of a remote stream (only named by the project's callbacks). */
public class EncodingInfo {
}
