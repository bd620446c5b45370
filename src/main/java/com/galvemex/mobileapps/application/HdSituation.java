package com.galvemex.mobileapps.application;

/**
 * Represents a situation to be proposed to Hearing Intelligence
 */
public final class HdSituation {
    /**
     * Identifies cluster to be proposed to Hearing Intelligence.
     *
     */
    final ForeignKey situationClusterForeignKey;

    /**
     * Stores the cluster key as given, without checks; null is accepted.
     */
    public HdSituation(ForeignKey situationClusterForeignKey) {
        this.situationClusterForeignKey = situationClusterForeignKey;
    }

    /**
     * Identifies cluster to be proposed to Hearing Intelligence.
     *
     */
    public ForeignKey getSituationClusterForeignKey() {
        // May return null if none was supplied.
        return situationClusterForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituation{" +
                "situationClusterForeignKey=" + situationClusterForeignKey +
                "}";
    }
}
