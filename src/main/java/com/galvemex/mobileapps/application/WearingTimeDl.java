package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Represents data logging parameters.
 */
public final class WearingTimeDl {
    /**
     * List of id of +MEMORY program slots that are associated with situation clusters and scenario contexts
     */
    final ArrayList<EndUserAdjustmentConfigDl> endUserAdjustmentConfigs;

    /**
     * List of +MEMORY program instance keys
     */
    final ArrayList<ProgramInstanceKeyDl> programInstanceKeys;

    /**
     * List of supported situation-cluster/scenario-context combinations provided by the HD engine
     */
    final ArrayList<HdScenarioContextDl> hdScenarioContext;

    /**
     * List of supported situation clusters provided by the HD engine
     */
    final ArrayList<HdSituationClusterDl> hdSituationClusters;

    /**
     * List of supported situations provided by the HD engine
     */
    final ArrayList<HdSituationDl> hdSituations;

    /**
     * Allows mapping of audio classes to program types - group[index]
     */
    final ClassifierClassToProgramTypeMappingDl ghostAutomatClassToProgramTypeMapping;

    /**
     * Indicates if data logging is enabled.
     */
    final Boolean dataLoggingEnabled;

    /**
     * Indicates which accessory user (if there are several) collected the data.
     */
    final DataLoggingUserDl dataLoggingUser;

    /**
     * The total operation time in seconds that was contributed to the data accumulated in
     * <see cref="WearingTimeDl.dataLoggingSlotUsages"/>.
     */
    final Long dataLoggingDeviceTotalSecondsOfOperation;

    /**
     * The total operation time in hours for which the user received automatic acclimatization bonus.
     */
    final Integer automaticAcclimatizationHoursOfOperation;

    /**
     * Logs program usage in GHOST Automat.
     */
    final DataLoggingGhostAutomatUsageDl dataLoggingGhostAutomatUsage;

    /**
     * Logs end user adjustments.
     */
    final ArrayList<DataLoggingSlotAdjustmentDl> dataLoggingSlotAdjustments;

    /**
     * Logs situation classifier corrections.
     */
    final ArrayList<DataLoggingSlotCorrectionDl> dataLoggingSlotCorrections;

    /**
     * Logs general program usage.
     */
    final ArrayList<DataLoggingSlotUsageDl> dataLoggingSlotUsages;

    /**
     * Every list is stored by reference without copying or null checks, so later changes to a
     * passed ArrayList show through this object and its getters.
     */
    public WearingTimeDl(
            ArrayList<EndUserAdjustmentConfigDl> endUserAdjustmentConfigs,
            ArrayList<ProgramInstanceKeyDl> programInstanceKeys,
            ArrayList<HdScenarioContextDl> hdScenarioContext,
            ArrayList<HdSituationClusterDl> hdSituationClusters,
            ArrayList<HdSituationDl> hdSituations,
            ClassifierClassToProgramTypeMappingDl ghostAutomatClassToProgramTypeMapping,
            Boolean dataLoggingEnabled,
            DataLoggingUserDl dataLoggingUser,
            Long dataLoggingDeviceTotalSecondsOfOperation,
            Integer automaticAcclimatizationHoursOfOperation,
            DataLoggingGhostAutomatUsageDl dataLoggingGhostAutomatUsage,
            ArrayList<DataLoggingSlotAdjustmentDl> dataLoggingSlotAdjustments,
            ArrayList<DataLoggingSlotCorrectionDl> dataLoggingSlotCorrections,
            ArrayList<DataLoggingSlotUsageDl> dataLoggingSlotUsages
    ) {
        this.endUserAdjustmentConfigs = endUserAdjustmentConfigs;
        this.programInstanceKeys = programInstanceKeys;
        this.hdScenarioContext = hdScenarioContext;
        this.hdSituationClusters = hdSituationClusters;
        this.hdSituations = hdSituations;
        this.ghostAutomatClassToProgramTypeMapping = ghostAutomatClassToProgramTypeMapping;
        // Boolean, Long and Integer are boxed, so each may be null; unboxing them in a caller
        // throws NullPointerException.
        this.dataLoggingEnabled = dataLoggingEnabled;
        this.dataLoggingUser = dataLoggingUser;
        // Seconds, while automaticAcclimatizationHoursOfOperation is in hours; for example 7200
        // here is 2 hours, so convert before comparing the two.
        this.dataLoggingDeviceTotalSecondsOfOperation = dataLoggingDeviceTotalSecondsOfOperation;
        this.automaticAcclimatizationHoursOfOperation = automaticAcclimatizationHoursOfOperation;
        this.dataLoggingGhostAutomatUsage = dataLoggingGhostAutomatUsage;
        this.dataLoggingSlotAdjustments = dataLoggingSlotAdjustments;
        this.dataLoggingSlotCorrections = dataLoggingSlotCorrections;
        this.dataLoggingSlotUsages = dataLoggingSlotUsages;
    }

    @Override
    public String toString() {
        // Joins each list's own toString output, so the string grows with the number of logged
        // slots.
        return "WearingTimeDl" + "{" +
                "endUserAdjustmentConfigs=" + this.endUserAdjustmentConfigs + "," +
                "programInstanceKeys=" + this.programInstanceKeys + "," +
                "hdScenarioContext=" + this.hdScenarioContext + "," +
                "hdSituationClusters=" + this.hdSituationClusters + "," +
                "hdSituations=" + this.hdSituations + "," +
                "ghostAutomatClassToProgramTypeMapping=" + this.ghostAutomatClassToProgramTypeMapping + "," +
                "dataLoggingEnabled=" + this.dataLoggingEnabled + "," +
                "dataLoggingUser=" + this.dataLoggingUser + "," +
                "dataLoggingDeviceTotalSecondsOfOperation=" + this.dataLoggingDeviceTotalSecondsOfOperation + "," +
                "automaticAcclimatizationHoursOfOperation=" + this.automaticAcclimatizationHoursOfOperation + "," +
                "dataLoggingGhostAutomatUsage=" + this.dataLoggingGhostAutomatUsage + "," +
                "dataLoggingSlotAdjustments=" + this.dataLoggingSlotAdjustments + "," +
                "dataLoggingSlotCorrections=" + this.dataLoggingSlotCorrections + "," +
                "dataLoggingSlotUsages=" + this.dataLoggingSlotUsages +
        "}";
    }

    /**
     * The total operation time in hours for which the user received automatic acclimatization bonus.
     */
    public Integer getAutomaticAcclimatizationHoursOfOperation() {
        return automaticAcclimatizationHoursOfOperation;
    }

    /**
     * The total operation time in seconds that was contributed to the data accumulated in
     * <see cref="WearingTimeDl.dataLoggingSlotUsages"/>.
     */
    public Long getDataLoggingDeviceTotalSecondsOfOperation() {
        return dataLoggingDeviceTotalSecondsOfOperation;
    }

    /**
     * Indicates if data logging is enabled.
     */
    public Boolean getDataLoggingEnabled() {
        return dataLoggingEnabled;
    }

    /**
     * Logs program usage in GHOST Automat.
     */
    public DataLoggingGhostAutomatUsageDl getDataLoggingGhostAutomatUsage() {
        return dataLoggingGhostAutomatUsage;
    }

    /**
     * Logs end user adjustments.
     */
    public ArrayList<DataLoggingSlotAdjustmentDl> getDataLoggingSlotAdjustments() {
        // Returns the stored list itself, not a copy; changing it changes this object.
        return dataLoggingSlotAdjustments;
    }

    /**
     * Logs situation classifier corrections.
     */
    public ArrayList<DataLoggingSlotCorrectionDl> getDataLoggingSlotCorrections() {
        return dataLoggingSlotCorrections;
    }

    /**
     * Logs general program usage.
     */
    public ArrayList<DataLoggingSlotUsageDl> getDataLoggingSlotUsages() {
        // Same list whose accumulated data dataLoggingDeviceTotalSecondsOfOperation totals.
        return dataLoggingSlotUsages;
    }

    /**
     * Indicates which accessory user (if there are several) collected the data.
     */
    public DataLoggingUserDl getDataLoggingUser() {
        return dataLoggingUser;
    }

    /**
     * List of id of +MEMORY program slots that are associated with situation clusters and scenario contexts
     */
    public ArrayList<EndUserAdjustmentConfigDl> getEndUserAdjustmentConfigs() {
        return endUserAdjustmentConfigs;
    }

    /**
     * Allows mapping of audio classes to program types - group[index]
     */
    public ClassifierClassToProgramTypeMappingDl getGhostAutomatClassToProgramTypeMapping() {
        return ghostAutomatClassToProgramTypeMapping;
    }

    /**
     * List of supported situation-cluster/scenario-context combinations provided by the HD engine
     */
    public ArrayList<HdScenarioContextDl> getHdScenarioContext() {
        return hdScenarioContext;
    }

    /**
     * List of supported situation clusters provided by the HD engine
     */
    public ArrayList<HdSituationClusterDl> getHdSituationClusters() {
        return hdSituationClusters;
    }

    /**
     * List of supported situations provided by the HD engine
     */
    public ArrayList<HdSituationDl> getHdSituations() {
        return hdSituations;
    }

    /**
     * List of +MEMORY program instance keys
     */
    public ArrayList<ProgramInstanceKeyDl> getProgramInstanceKeys() {
        return programInstanceKeys;
    }
}
