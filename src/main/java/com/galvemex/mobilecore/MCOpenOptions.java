/*
 * Bundles the settings for opening a connection: a mode, two int timeouts, three boolean flags, a
 * connection object and a connection id. All fields are final and set by one eight-argument
 * constructor, so changing any option needs a new instance. No value is checked: timeouts may be
 * zero or negative, and the object references may be null.
 */
package com.galvemex.mobilecore;

/**
 * Open connection options.
 */
final class MCOpenOptions {
    /**
     * The mode of the connection.
     */
    /*package*/ final MCConnectionMode connectionMode;
    /**
     * The total timeout of the open operation.
     */
    /*package*/ final int totalTimeout;
    /**
     * The timeout of a single connection attempt.
     */
    /*package*/ final int perConnectTimeout;
    /**
     * Requests an encrypted connection.
     */
    /*package*/ final boolean forceEncryption;
    /**
     * Enables registering for SaM notifications.
     */
    /*package*/ final boolean registerSamNotifications;

    /**
     * Marks the connection as 'exclusive'.
     */
    /*package*/ final boolean exclusiveConnection;

    /**
     * Specifies a connection object.
     */
    /*package*/ final MCConnectionObject connectionObject;
    /**
     * Specifies a connection id.
     */
    /*package*/ final String connectionId;

    /**
     * Argument order matters: totalTimeout comes before perConnectTimeout and both are plain ints,
     * so swapping them still compiles; the three booleans likewise follow the order
     * forceEncryption, registerSamNotifications, exclusiveConnection.
     */
    public MCOpenOptions(
            MCConnectionMode connectionMode,
            int totalTimeout,
            int perConnectTimeout,
            boolean forceEncryption,
            boolean registerSamNotifications,
            boolean exclusiveConnection,
            MCConnectionObject connectionObject,
            String connectionId) {
        this.connectionMode = connectionMode;
        this.totalTimeout = totalTimeout;
        this.perConnectTimeout = perConnectTimeout;
        this.forceEncryption = forceEncryption;
        this.registerSamNotifications = registerSamNotifications;
        this.exclusiveConnection = exclusiveConnection;
        this.connectionObject = connectionObject;
        this.connectionId = connectionId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; enum and object fields use their own toString,
        // and a null connectionId prints as null.
        return "MCOpenOptions{" +
                "connectionMode=" + connectionMode +
                "," + "totalTimeout=" + totalTimeout +
                "," + "perConnectTimeout=" + perConnectTimeout +
                "," + "forceEncryption=" + forceEncryption +
                "," + "registerSamNotifications=" + registerSamNotifications +
                "," + "exclusiveConnection=" + exclusiveConnection +
                "," + "connectionObject=" + connectionObject +
                "," + "connectionId=" + connectionId +
                "}";
    }

    /**
     * Getters are listed alphabetically, not in field order, and return the stored values
     * unchanged.
     */
    public String getConnectionId() {
        return connectionId;
    }

    public MCConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public MCConnectionObject getConnectionObject() {
        return connectionObject;
    }

    public boolean getExclusiveConnection() {
        return exclusiveConnection;
    }

    public boolean getForceEncryption() {
        return forceEncryption;
    }

    public int getPerConnectTimeout() {
        return perConnectTimeout;
    }

    public boolean getRegisterSamNotifications() {
        return registerSamNotifications;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

}
