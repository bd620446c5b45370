package com.galvemex.mobilecore

/**
 * Options used for opening connections towards a device via the AAP protocol.
 *
 * @param connectionMode data rate for high-throughput connections requires the
 * server to relax its watchdog from
 * 10s ([ConnectionMode.Standard]) to 30s
 * ([ConnectionMode.HighThroughput]). Background
 * mode drastically reduces the number of commands
 * issued to the server to reduce power
 * consumption - take care.
 *
 * @param totalTimeout maximum time to spend until the connection has been
 * established in seconds.
 * Note: This value must be greater than or equal to [perConnectTimeout].
 *
 * @param perConnectTimeout maximum time to spend on a single connection
 * attempt in seconds.
 *
 * @param forceEncryption Instructs Big Brother to try and encrypt the
 * connection. If encryption cannot be achieved then the connection process
 * will fail.
 *
 * @param exclusiveConnection Instructs Big Brother to keep other hosts from
 * connecting to the target for the duration of this connection.
 *
 * @param exclusiveClient Request client-specific semantics. Note, this setting
 * is reflected internally after the connection has been established and
 * cannot reliably be set from the outside.
 * @param autoReconnect Instructs Big Brother to reconnect to the target
 * automatically if the connection is lost.
 */
data class OpenOptions @JvmOverloads constructor(
    var connectionMode: ConnectionMode? = ConnectionMode.Standard,

    /**
     * Maximum time to spend until the connection has been established in seconds.
     *
     * Big Brother uses \ref totalTimeout for shaping the time it spends discovering a device.
     */
    val totalTimeout: Int = 28,

    /**
     * Maximum time to spend on a single connection attempt in seconds.
     *
     * Big Brother uses the \ref perConnectTimeout for shaping the time it spends attempting to
     * bootstrap communication after the a connection channel has been established and verified
     * by the Big Brother Client mechanism.
     */
    val perConnectTimeout: Int = 11,

    /**
     * Instructs Big Brother to try and encrypt the connection. If encryption cannot be achieved
     * then the connection process will fail.
     *
     * Do not be mistaken by the name. This property is not related to end-to-end encryption in any
     * way. It is just about enabling confidentiality at the communications channel level.
     */
    val forceEncryption: Boolean = false,

    /**
     * The connection object.
     */
    val connectionObject: ConnectionObject?,

    /**
     * Instructs Big Brother to keep other hosts from connecting to the target for the duration
     * of this connection.
     */
    val exclusiveConnection: Boolean = true,

    /**
     * Request client-specific semantics. Note, this setting is reflected internally after the
     * connection has been established and cannot reliably be set from the outside.
     */
    var exclusiveClient: Boolean = false,

    /**
     * Instructs Big Brother to reconnect to the target automatically if the
     * connection is lost.
     */
    var autoReconnect: Boolean = true
) {
    /**
     * AAP data rate.
     */
    enum class ConnectionMode {
        /**
         * Standard data rate.
         */
        Standard,

        /**
         * High-throughput data rate.
         */
        HighThroughput,

        /**
         * Background data rate.
         */
        Background
    }

    /**
     * Connection object holds all per-connection properties required by Big Brother for opening a
     * connection.
     */
    data class ConnectionObject(
            /**
             * AAP client ID.
             */
            val clientId: Int,
            /**
             * Server inactivity timeout specifies for how long the server lets a client hold a
             * client lock without receiving any commands.
             */
            val serverLockTimeOut: Short,
            /**
             * Atomic access timeout.
             */
            val atomicAccessTimeOut: Short,
            /**
             * The confidentiality level used whenever the target device requests an
             * authentication level for establishing an encrypted connection in an
             * environment with centralized client administration (Infrared).
             *
             * Possible values are:
             * * 0 `NotConfidential`
             * * 1 `DeviceIdentifiableInformation`
             * * 2 `PersonallyIdentifiableInformation`
             * * 3 `HealthData`
             * * 4 `CryptoSecretOrIp`
             */
            val confidentialityLevel: ConfidentialityLevel,
            /**
             * The integrity level used whenever the target device requests an
             * authentication level for establishing an encrypted connection in an
             * environment with centralized client administration (Infrared).
             *
             * Possible values are:
             * * 0 `NothingCritical`
             * * 1 `NonPersistentDenialOfService`
             * * 2 `PersistentDenialOfService`
             * * 3 `CorruptionOfCamParameters`
             * * 4 `BreachOfMedicalSafety`
             * * 5 `SubversionOfSecurityMechanisms`
             */
            val integrityLevel: IntegrityLevel
    )

    /**
     * Values of a device's confidentiality requirement, listed from NotConfidential upward. The
     * numbers 0 to 4 in the ConnectionObject docs match the declaration order, so reordering or
     * inserting entries changes any code that relies on the ordinal.
     */
    enum class ConfidentialityLevel {
        /**
         * Lowest level; keep it first so that the documented value 0 still maps to it.
         */
        NotConfidential,
        DeviceIdentifiableInformation,
        PersonallyIdentifiableInformation,
        HealthData,
        CryptoSecretOrIp
    }

    /**
     * Values of a device's integrity requirement, 0 to 5 in declaration order, as listed in the
     * ConnectionObject docs. Reordering changes the documented mapping.
     */
    enum class IntegrityLevel {
        /**
         * Lowest level, documented as 0.
         */
        NothingCritical,
        NonPersistentDenialOfService,
        PersistentDenialOfService,
        CorruptionOfCamParameters,
        BreachOfMedicalSafety,
        SubversionOfSecurityMechanisms
    }

    /**
     * Checks if self potentially can represent the supplied options without setting
     * properties to contradictory values.
     * @param other options to compare self to.
     * @return true if options are compatible, false otherwise.
     */
    fun includes(other: OpenOptions): Boolean {
        // Only forceEncryption and exclusiveConnection are checked. Each is treated as a
        // requirement: if other demands it, this must have it too. A false flag in other never
        // conflicts. For example, this with encryption on includes other with it off, but not the
        // reverse. Timeouts, mode, connectionObject and the client flags never make options
        // incompatible here.
        return (!other.forceEncryption || this.forceEncryption) &&
                (!other.exclusiveConnection || this.exclusiveConnection)
    }

    /**
     * Return the potential union of the two given OpenOptions.
     * @param other options to add to self.
     * @return new options containing both options properties. See inline code for details.
     */
    fun union(other: OpenOptions): OpenOptions {
        // Builds the options needed to satisfy both requests. Arguments are positional in the
        // constructor's order, so reordering the constructor parameters changes this call
        // silently. HighThroughput on this side wins, otherwise other's mode is taken, even if
        // other's mode is null or Background. Timeouts take the larger value, so 28/11 merged with
        // 40/5 gives 40/11. Because each result is at least the matching input, the rule that
        // totalTimeout is at least perConnectTimeout still holds whenever both inputs keep it.
        // Boolean flags are ORed, so a feature requested by either side stays on. connectionObject
        // is always taken from other, even when other's value is null.
        return OpenOptions(
                if (this.connectionMode == ConnectionMode.HighThroughput)
                    this.connectionMode
                else
                    other.connectionMode,
                maxOf(this.totalTimeout, other.totalTimeout),
                maxOf(this.perConnectTimeout, other.perConnectTimeout),
                this.forceEncryption || other.forceEncryption,
                other.connectionObject,
                this.exclusiveConnection || other.exclusiveConnection,
                this.exclusiveClient || other.exclusiveClient,
                this.autoReconnect || other.autoReconnect)
    }

}
