package com.galvemex.monitoring;

/**
 * Action triggerred when DoubleTap is detected.
 * Does nothing, pause or resume streaming to the HA, triggers voice assistant.
 * <p>
 */
public enum MODoubleTapControlAction {
    /** No action. */
    NONE,
    /** Pause or resume streaming to the HA. */
    STREAMPAUSERESUME,
    /** Trigger voice assistant. */
    VOICEASSISTANT,
}
