// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

public class DataChannelReceiveArgs {
    private final DataBuffer dataBytes;

    public DataChannelReceiveArgs(DataBuffer dataBytes) {
        this.dataBytes = dataBytes;
    }

    public DataBuffer getDataBytes() {
        return dataBytes;
    }
}
