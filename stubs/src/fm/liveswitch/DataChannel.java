// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A labelled data channel. Without a peer connection it stays New, and bytes sent on it reach no
 * one.
 */
public class DataChannel {
    private final String label;
    private volatile DataChannelState state = DataChannelState.New;
    private volatile IAction1<DataChannelReceiveArgs> onReceive;
    private final List<IAction1<DataChannel>> onStateChange = new CopyOnWriteArrayList<>();

    public DataChannel(String label) {
        this.label = label;
    }

    public DataChannelState getState() {
        return state;
    }

    /**
     * Stored but never called in this stub; in LiveSwitch it runs for each message that arrives.
     */
    public void setOnReceive(IAction1<DataChannelReceiveArgs> onReceive) {
        this.onReceive = onReceive;
    }

    public void addOnStateChange(IAction1<DataChannel> handler) {
        onStateChange.add(handler);
    }

    public void removeOnStateChange(IAction1<DataChannel> handler) {
        onStateChange.remove(handler);
    }

    public void sendDataBytes(DataBuffer dataBytes) {
    }
}
