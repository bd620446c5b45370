package com.galvemex.mobileapps.application;

/**
 * Represents a situation to be proposed to Hearing Intelligence
 *
 * @note Represents a DLDO of the application.situation class.
 */
public final class HdSituationDl {
    /**
     * Identifies cluster to be proposed to Hearing Intelligence.
     *
     */
    final ForeignKeyDl situationClusterForeignKey;

    /**
     * Uses ForeignKeyDl rather than ForeignKey; the cluster key is stored unchecked.
     */
    public HdSituationDl(ForeignKeyDl situationClusterForeignKey) {
        this.situationClusterForeignKey = situationClusterForeignKey;
    }

    /**
     * Identifies cluster to be proposed to Hearing Intelligence.
     *
     */
    public ForeignKeyDl getSituationClusterForeignKey() {
        // May return null if the constructor received null.
        return situationClusterForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationDl{" +
                "situationClusterForeignKey=" + situationClusterForeignKey +
                "}";
    }
}
