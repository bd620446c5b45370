// Stand-in for the LiveSwitch Android SDK (fm.liveswitch; no registry serves it): only the members the
// remote-support code calls. No media, renderer or media server: data channels are kept in memory.
package fm.liveswitch;

import java.util.Date;

public class LogEvent {
    private final Date timestamp;
    private final LogLevel level;
    private final String message;
    private final Exception exception;

    public LogEvent(Date timestamp, LogLevel level, String message, Exception exception) {
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
        this.exception = exception;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public LogLevel getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
