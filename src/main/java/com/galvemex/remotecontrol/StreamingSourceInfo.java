package com.galvemex.remotecontrol;

import javax.annotation.Nullable;

/**
 * Plain data holder which bundles the parameters of a streaming source.
 */
public final class StreamingSourceInfo {

    public @Nullable StreamingSourceTypeBox getStreamingSourceType() {
        return streamingSourceType;
    }

    /**
     * Instance of the given StreamingSourceType.
     * An instance of 0 corresponds to the first instance of the StreamingSourceType.
     */
    public @Nullable Integer getStreamingSourceInstanceNr() {
        return streamingSourceInstanceNr;
    }

    public StreamingSourceInfo(@Nullable StreamingSourceTypeBox streamingSourceType,
                               @Nullable Integer streamingSourceInstanceNr) {
        // Values are stored without range checks; a negative instance number is not rejected here.
        this.streamingSourceType = streamingSourceType;
        this.streamingSourceInstanceNr = streamingSourceInstanceNr;
    }

    @Override
    public String toString() {
        return "StreamingSourceInfo{" +
                "streamingSourceType=" + this.streamingSourceType +
                "," + "streamingSourceInstanceNr=" + this.streamingSourceInstanceNr +
                "}";
    }

    final @Nullable StreamingSourceTypeBox streamingSourceType;
    final @Nullable Integer streamingSourceInstanceNr;
}
