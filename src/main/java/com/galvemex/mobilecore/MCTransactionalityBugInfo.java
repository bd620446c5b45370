/*
 * Holds a long fittingIdTime, a short fittingIdCounter and a boolean affected flag, all fixed at
 * construction and exposed through get-prefixed getters.
 */
package com.galvemex.mobilecore;

/**
 * Holds information about the 64k transactionality bug.
 */
final class MCTransactionalityBugInfo {
    /*package*/ final long fittingIdTime;
    /*package*/ final short fittingIdCounter;
    /*package*/ final boolean transactionalityBugAffected;

    public MCTransactionalityBugInfo(
            long fittingIdTime,
            short fittingIdCounter,
            boolean transactionalityBugAffected) {
        this.fittingIdTime = fittingIdTime;
        this.fittingIdCounter = fittingIdCounter;
        this.transactionalityBugAffected = transactionalityBugAffected;
    }

    @Override
    public String toString() {
        // The counter is a signed short, so values past 32767 print negative, e.g. 40000 stored as
        // a short prints as -25536.
        return "MCTransactionalityBugInfo{" +
                "fittingIdTime=" + fittingIdTime +
                "," + "fittingIdCounter=" + fittingIdCounter +
                "," + "transactionalityBugAffected=" + transactionalityBugAffected +
                "}";
    }

    public short getFittingIdCounter() {
        return fittingIdCounter;
    }

    public long getFittingIdTime() {
        return fittingIdTime;
    }

    /**
     * The flag getter keeps the get prefix, so callers use getTransactionalityBugAffected rather
     * than an is form.
     */
    public boolean getTransactionalityBugAffected() {
        return transactionalityBugAffected;
    }

}
