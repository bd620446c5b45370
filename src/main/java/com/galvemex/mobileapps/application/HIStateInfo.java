package com.galvemex.mobileapps.application;

/**
 * Represents a capture of the HIs state.
 *
 * @note Represents a polymorphic cluster of the application.hiCaptureRawCluster domain.
 */
public final class HIStateInfo {
    /**
     * Plain holder of the HI state; each value is stored as given and none is validated or copied.
     */
    final ActiveScenarioContext activeScenarioContext;

    /**
     * Represents the average classifier proportions.
     *
     */
    final ClassifierProportionState conversationalClassifierAverageProportionState;

    /**
     * Remapped average classifier proportions.
     *
     */
    final ClassifierProportionState conversationalClassifierRemappedAverageProportionState;

    /**
     * No documentation is shown for this value; it is carried through unchanged like the other
     * fields.
     */
    final ToggleSequence dynamicToggleSequence;

    /**
     * A2DP service state table.
     *
     */
    final java.util.ArrayList<DynamicServiceStateDescriptor> a2dpServiceStateTable;

    /**
     * The BT Classic Device Table is lazy filled with the connection states.
     *
     */
    final java.util.ArrayList<Validity> btClassicDeviceTable;

    /**
     * The DM30 Device Table is lazy filled with the connection states.
     *
     */
    final java.util.ArrayList<Validity> dm30DeviceTable;

    /**
     * DM30 service state table.
     *
     */
    final java.util.ArrayList<DynamicServiceStateDescriptor> dm30ServiceStateTable;

    /**
     * The DM Device Table is lazy filled with the streaming states.
     *
     */
    final java.util.ArrayList<DmDeviceDescriptor> dmDeviceTable;

    /**
     * DM service state table.
     *
     */
    final java.util.ArrayList<DynamicServiceStateDescriptor> dmServiceStateTable;

    /**
     * Stored exactly as received; no range is checked here.
     */
    final VolumeObject ambientBalance;

    final BatteryStateOfCharge batteryStateOfCharge;

    /**
     * Argument order matters: several parameters share a type (three DynamicServiceStateDescriptor
     * lists, two Validity lists, two ClassifierProportionState values), so swapping two of them
     * still compiles but silently stores the wrong table.
     */
    public HIStateInfo(
            ActiveScenarioContext activeScenarioContext,
            ClassifierProportionState conversationalClassifierAverageProportionState,
            ClassifierProportionState conversationalClassifierRemappedAverageProportionState,
            ToggleSequence dynamicToggleSequence,
            java.util.ArrayList<DynamicServiceStateDescriptor> a2dpServiceStateTable,
            java.util.ArrayList<Validity> btClassicDeviceTable,
            java.util.ArrayList<Validity> dm30DeviceTable,
            java.util.ArrayList<DynamicServiceStateDescriptor> dm30ServiceStateTable,
            java.util.ArrayList<DmDeviceDescriptor> dmDeviceTable,
            java.util.ArrayList<DynamicServiceStateDescriptor> dmServiceStateTable,
            VolumeObject ambientBalance,
            BatteryStateOfCharge batteryStateOfCharge) {
        this.activeScenarioContext = activeScenarioContext;
        this.conversationalClassifierAverageProportionState = conversationalClassifierAverageProportionState;
        this.conversationalClassifierRemappedAverageProportionState = conversationalClassifierRemappedAverageProportionState;
        this.dynamicToggleSequence = dynamicToggleSequence;
        // The table lists are kept by reference, not copied, so callers holding them see and cause
        // later changes.
        this.a2dpServiceStateTable = a2dpServiceStateTable;
        this.btClassicDeviceTable = btClassicDeviceTable;
        this.dm30DeviceTable = dm30DeviceTable;
        this.dm30ServiceStateTable = dm30ServiceStateTable;
        this.dmDeviceTable = dmDeviceTable;
        this.dmServiceStateTable = dmServiceStateTable;
        this.ambientBalance = ambientBalance;
        this.batteryStateOfCharge = batteryStateOfCharge;
    }

    public ActiveScenarioContext getActiveScenarioContext() {
        return activeScenarioContext;
    }

    /**
     * Represents the average classifier proportions.
     *
     */
    public ClassifierProportionState getConversationalClassifierAverageProportionState() {
        return conversationalClassifierAverageProportionState;
    }

    /**
     * Remapped average classifier proportions.
     *
     */
    public ClassifierProportionState getConversationalClassifierRemappedAverageProportionState() {
        return conversationalClassifierRemappedAverageProportionState;
    }

    public ToggleSequence getDynamicToggleSequence() {
        return dynamicToggleSequence;
    }

    /**
     * A2DP service state table.
     *
     */
    public java.util.ArrayList<DynamicServiceStateDescriptor> getA2dpServiceStateTable() {
        return a2dpServiceStateTable;
    }

    /**
     * The BT Classic Device Table is lazy filled with the connection states.
     *
     */
    public java.util.ArrayList<Validity> getBtClassicDeviceTable() {
        // Because the table is lazily filled, an empty or short list is a valid value and does not
        // mean no devices exist.
        return btClassicDeviceTable;
    }

    /**
     * The DM30 Device Table is lazy filled with the connection states.
     *
     */
    public java.util.ArrayList<Validity> getDm30DeviceTable() {
        return dm30DeviceTable;
    }

    /**
     * DM30 service state table.
     *
     */
    public java.util.ArrayList<DynamicServiceStateDescriptor> getDm30ServiceStateTable() {
        return dm30ServiceStateTable;
    }

    /**
     * The DM Device Table is lazy filled with the streaming states.
     *
     */
    public java.util.ArrayList<DmDeviceDescriptor> getDmDeviceTable() {
        // Lazily filled as well, so callers must handle an empty list.
        return dmDeviceTable;
    }

    /**
     * DM service state table.
     *
     */
    public java.util.ArrayList<DynamicServiceStateDescriptor> getDmServiceStateTable() {
        return dmServiceStateTable;
    }

    public VolumeObject getAmbientBalance() {
        return ambientBalance;
    }

    public BatteryStateOfCharge getBatteryStateOfCharge() {
        return batteryStateOfCharge;
    }

    /**
     * Prints all twelve fields in constructor order, with null values shown as "null".
     */
    @Override
    public String toString() {
        return "HIStateInfo{" +
                "activeScenarioContext=" + activeScenarioContext +
                "," + "conversationalClassifierAverageProportionState=" + conversationalClassifierAverageProportionState +
                "," + "conversationalClassifierRemappedAverageProportionState=" + conversationalClassifierRemappedAverageProportionState +
                "," + "dynamicToggleSequence=" + dynamicToggleSequence +
                "," + "a2dpServiceStateTable=" + a2dpServiceStateTable +
                "," + "btClassicDeviceTable=" + btClassicDeviceTable +
                "," + "dm30DeviceTable=" + dm30DeviceTable +
                "," + "dm30ServiceStateTable=" + dm30ServiceStateTable +
                "," + "dmDeviceTable=" + dmDeviceTable +
                "," + "dmServiceStateTable=" + dmServiceStateTable +
                "," + "ambientBalance=" + ambientBalance +
                "," + "batteryStateOfCharge=" + batteryStateOfCharge +
                "}";
    }
}
