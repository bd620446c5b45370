// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch.android;

import fm.liveswitch.LogEvent;
import fm.liveswitch.LogLevel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class LogProvider {
    private final LogLevel level;

    public LogProvider(LogLevel level) {
        this.level = level;
    }

    protected abstract void doLog(LogEvent logEvent);

    protected String getPrefixTimestamp(Date timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(timestamp);
    }
}
