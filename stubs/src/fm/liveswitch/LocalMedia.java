// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

/** Local media: its preview view and the mute flags of its audio and video (no capture here). */
public class LocalMedia {
    private final Object view;
    private boolean audioMuted;
    private boolean videoMuted;

    public LocalMedia(Object view) {
        this.view = view;
    }

    public Object getView() {
        return view;
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }
}
