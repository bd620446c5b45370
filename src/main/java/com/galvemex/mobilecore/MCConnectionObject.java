package com.galvemex.mobilecore;

/** Specifies the used connection object and timeout values. */
final class MCConnectionObject {

    /** the selected connection object identifier. */
    final int clientId;

    /**
     * configures the amount of time that the server keeps a connection alive during inactivity.
     */
    final short serverLockTimeOut;

    /**
     * configures the maximum amount of time allowed between atomic access start and close/end command.
     */
    final short atomicAccessTimeOut;

    /** the requested confidentiality level for the given interface. */
    final MCConfidentialityLevel confidentialityLevel;

    /** the requested integrity level for the given transaction. */
    final MCIntegrityLevel integrityLevel;

    /**
     * Stores the values as given with no range or null checks. The timeouts are signed shorts, so
     * passing a value above 32767 from an int needs a cast and wraps to a negative number.
     */
    public MCConnectionObject(int clientId, short serverLockTimeOut, short atomicAccessTimeOut, MCConfidentialityLevel confidentialityLevel, MCIntegrityLevel integrityLevel) {
        this.clientId = clientId;
        this.serverLockTimeOut = serverLockTimeOut;
        this.atomicAccessTimeOut = atomicAccessTimeOut;
        this.confidentialityLevel = confidentialityLevel;
        this.integrityLevel = integrityLevel;
    }

    /**
     * Builds the string from the field values; the two enum fields print as their constant names,
     * or as "null" if null was passed in.
     */
    @Override
    public String toString() {
        return "MCConnectionObject{" + "clientId=" + clientId + "," + "serverLockTimeOut=" + serverLockTimeOut + "," + "atomicAccessTimeOut=" + atomicAccessTimeOut + "," + "confidentialityLevel=" + confidentialityLevel + "," + "integrityLevel=" + integrityLevel + "}";
    }

    public short getAtomicAccessTimeOut() {
        return this.atomicAccessTimeOut;
    }

    public int getClientId() {
        return this.clientId;
    }

    public MCConfidentialityLevel getConfidentialityLevel() {
        return this.confidentialityLevel;
    }

    public MCIntegrityLevel getIntegrityLevel() {
        return this.integrityLevel;
    }

    public short getServerLockTimeOut() {
        return this.serverLockTimeOut;
    }
}
