/*
 * Wraps one situation-cluster foreign key as an hdSituationTable entry, so each situation points
 * at its cluster by key rather than by nesting.
 */
package com.galvemex.mobileapps.patientinsights;

public final class HdSituationDto {
    
    final ForeignKeyDto situationClusterForeignKey;
    
    public HdSituationDto(
            ForeignKeyDto situationClusterForeignKey) {
        this.situationClusterForeignKey = situationClusterForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituationDto{" +
                "situationClusterForeignKey=" + situationClusterForeignKey +
        "}";
    }


    public ForeignKeyDto getSituationClusterForeignKey() {
        return situationClusterForeignKey;
    }
}
