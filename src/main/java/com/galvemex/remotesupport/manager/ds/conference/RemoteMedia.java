/*
 * Supplies icelink's remote-media pipeline with its parts: a Cover-scaled OpenGL view, Opus and
 * VP8 decoders, an AudioTrack sink and Matroska recorders. No VP9 decoder is provided, and an
 * H.264 decoder is provided only when software H.264 is enabled.
 */
package com.galvemex.remotesupport.manager.ds.conference;

import android.content.Context;
import android.widget.FrameLayout;

import fm.icelink.AudioConfig;
import fm.icelink.AudioFormat;
import fm.icelink.LayoutScale;
import fm.icelink.RtcRemoteMedia;
import fm.icelink.VideoFormat;

public class RemoteMedia extends RtcRemoteMedia<FrameLayout> {
    private final Context context;
    private final boolean enableSoftwareH264;

    // Protected methods

    @Override
    protected fm.icelink.ViewSink<FrameLayout> createViewSink() {
        return new fm.icelink.android.OpenGLSink(this.context, LayoutScale.Cover);
    }

    @Override
    protected fm.icelink.AudioSink createAudioRecorder(AudioFormat audioFormat) {
        // The file name joins the media id, a tag and the lowercased format name, so id "m1" with
        // format "Opus" gives "m1-remote-audio-opus.mkv".
        return new fm.icelink.matroska.AudioSink(this.getId() + "-remote-audio-" + audioFormat.getName().toLowerCase() + ".mkv");
    }

    @Override
    protected fm.icelink.VideoSink createVideoRecorder(VideoFormat videoFormat) {
        return new fm.icelink.matroska.VideoSink(this.getId() + "-remote-video-" + videoFormat.getName().toLowerCase() + ".mkv");
    }

    @Override
    protected fm.icelink.VideoPipe createImageConverter(VideoFormat sourceFormat) {
        return new fm.icelink.yuv.ImageConverter(sourceFormat);
    }

    @Override
    protected fm.icelink.AudioDecoder createOpusDecoder(AudioConfig audioConfig) {
        return new fm.icelink.opus.Decoder(audioConfig);
    }

    @Override
    protected fm.icelink.AudioSink createAudioSink(AudioConfig audioConfig) {
        return new fm.icelink.android.AudioTrackSink(audioConfig);
    }

    @Override
    protected fm.icelink.VideoDecoder createVp9Decoder() {
        // Returning null means no VP9 decoder is supplied.
        return null;
    }

    @Override
    protected fm.icelink.VideoDecoder createH264Decoder() {
        // Without the flag, no H.264 decoder is supplied, just as for VP9.
        if (this.enableSoftwareH264) {
            return new fm.icelink.openh264.Decoder();
        } else {
            return null;
        }
    }

    @Override
    protected fm.icelink.VideoDecoder createVp8Decoder() {
        return new fm.icelink.vp8.Decoder();
    }

    /**
     * Initializes a new instance of the RemoteMedia object.
     **/
    public RemoteMedia(final Context context, final boolean enableSoftwareH264, final boolean loopbackAudioUsingTrack, final boolean loopbackVideoUsingTrack, final AecContext aecContext) {
        super(loopbackAudioUsingTrack, loopbackVideoUsingTrack, aecContext);

        this.context = context;
        this.enableSoftwareH264 = enableSoftwareH264;

        // Called only after both fields are assigned, so the factory methods above, which read
        // context and enableSoftwareH264, see set values.
        super.initialize();
    }
}
