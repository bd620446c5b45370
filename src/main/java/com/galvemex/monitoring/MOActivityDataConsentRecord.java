package com.galvemex.monitoring;

import java.util.Date;

/**
 * This domain object provides the details of every monitored user consent to data usage that has been detected by wearables during operation.
 */
public final class MOActivityDataConsentRecord {
    /**
     * All fields are final, but recordId is an array whose contents can still change.
     */
    final MOActivityDataConsentState consentState;

    final byte schemaVersion;

    /**
     * The array is stored as passed, without a copy, so later changes by the caller are seen here.
     */
    final byte[] recordId;

    /**
     * Per the getter, 0x00 denotes the default Data Statement rather than a custom key.
     */
    final int dataStatementKey;

    final Date timestamp;

    /**
     * Constructor.
     */
    public MOActivityDataConsentRecord(MOActivityDataConsentState consentState,
            byte schemaVersion,
            byte[] recordId,
            int dataStatementKey,
            Date timestamp) {
        this.consentState = consentState;
        this.schemaVersion = schemaVersion;
        this.recordId = recordId;
        this.dataStatementKey = dataStatementKey;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Arrays do not override toString, so recordId prints as type and identity hash, not its
        // bytes.
        return "MOActivityDataConsentRecord{"
        + "consentState=" + consentState 
        + ",schemaVersion=" + schemaVersion 
        + ",recordId=" + recordId 
        + ",dataStatementKey=" + dataStatementKey 
        + ",timestamp=" + timestamp 
        + "}";
    }

    public MOActivityDataConsentState getConsentState() {
        return consentState;
    }

    /**
     * Optional. DS Key-ID of Data Statement if custom (equals 0x00 for default Data Statement).
     */
    public int getDataStatementKey() {
        return dataStatementKey;
    }

    public byte[] getRecordId() {
        // Returns the stored array itself, so callers can change this record's contents.
        return recordId;
    }

    /**
     * Optional. Schema version of record.
     */
    public byte getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Required. The timestamp of the consent.
     */
    public Date getTimestamp() {
        // Date is mutable and is returned as stored.
        return timestamp;
    }
}
