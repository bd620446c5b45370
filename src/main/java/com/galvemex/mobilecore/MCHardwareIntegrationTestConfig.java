/*
 * Holds one immutable set of settings for hardware integration tests: a remote access server and
 * port, whether the device advertises its name, and a classic MAC address and serial number for
 * each of the left and right sides. The constructor sets all seven final fields once, and the
 * getters and toString only read them.
 */
package com.galvemex.mobilecore;

/**
 * MobileCore hardware integration test configuration
 */
final class MCHardwareIntegrationTestConfig {
    final String hdRemoteAccessServer;

    /**
     * Kept as text rather than a number, so nothing here parses or range-checks the port.
     */
    final String hdRemoteAccessPort;

    final boolean hdAdvertisesName;

    final String hdClassicMacAddressLeft;

    final String hdClassicMacAddressRight;

    final String hdSerialNumberLeft;

    final String hdSerialNumberRight;

    /**
     * Stores each argument exactly as passed, with no validation, so null strings are accepted and
     * kept.
     */
    public MCHardwareIntegrationTestConfig(String hdRemoteAccessServer, String hdRemoteAccessPort, boolean hdAdvertisesName, String hdClassicMacAddressLeft, String hdClassicMacAddressRight, String hdSerialNumberLeft, String hdSerialNumberRight) {
        this.hdRemoteAccessServer = hdRemoteAccessServer;
        this.hdRemoteAccessPort = hdRemoteAccessPort;
        this.hdAdvertisesName = hdAdvertisesName;
        this.hdClassicMacAddressLeft = hdClassicMacAddressLeft;
        this.hdClassicMacAddressRight = hdClassicMacAddressRight;
        this.hdSerialNumberLeft = hdSerialNumberLeft;
        this.hdSerialNumberRight = hdSerialNumberRight;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order; a null string field appears as the text "null"
        // through string concatenation.
        return "MCHardwareIntegrationTestConfig{" + "hdRemoteAccessServer=" + hdRemoteAccessServer + "," + "hdRemoteAccessPort=" + hdRemoteAccessPort + "," + "hdAdvertisesName=" + hdAdvertisesName + "," + "hdClassicMacAddressLeft=" + hdClassicMacAddressLeft + "," + "hdClassicMacAddressRight=" + hdClassicMacAddressRight + "," + "hdSerialNumberLeft=" + hdSerialNumberLeft + "," + "hdSerialNumberRight=" + hdSerialNumberRight + "}";
    }

    public boolean getHdAdvertisesName() {
        return this.hdAdvertisesName;
    }

    public String getHdClassicMacAddressLeft() {
        return this.hdClassicMacAddressLeft;
    }

    public String getHdClassicMacAddressRight() {
        return this.hdClassicMacAddressRight;
    }

    public String getHdRemoteAccessPort() {
        return this.hdRemoteAccessPort;
    }

    public String getHdRemoteAccessServer() {
        return this.hdRemoteAccessServer;
    }

    public String getHdSerialNumberLeft() {
        return this.hdSerialNumberLeft;
    }

    public String getHdSerialNumberRight() {
        return this.hdSerialNumberRight;
    }
}
