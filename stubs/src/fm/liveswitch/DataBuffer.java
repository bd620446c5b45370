// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

public class DataBuffer {
    private final byte[] data;
    private final int index;

    private DataBuffer(byte[] data, int index) {
        this.data = data;
        this.index = index;
    }

    public static DataBuffer wrap(byte[] data) {
        return new DataBuffer(data, 0);
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return data.length - index;
    }
}
