package com.galvemex.remotecontrol;

/**
 * Callback for indicating completion of a preemptive async call.
 * A call is considered completed at the point in time when the preset is set active in the audio processing.
 * A preemptive call is preempted and never completed when another call is being made before the completion of the call.
 */
public interface PreemptiveCallCompletedCallback {
    /**
     * Called when async call completed.
     */
    void completed();

    /**
     * Called when a call got preempted, and no action was performed.
     * A call is considered preempted as soon as another call would take its place.
     * A pending call is never preempted.
     */
    void preempted();
}
