package com.galvemex.platformabstraction.timer;

/**
 * Delivers timer ticks.
 */
public interface TimerObserver {
    /**
     * Has to be equipped by implementers. Invoked on every timer tick.
     */
    void onTick();
}
