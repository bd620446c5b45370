/*
 * Carries the dynamic state read from a device at capture time: the active scenario context, plain
 * and remapped average classifier proportion states, a dynamic toggle sequence, device and
 * service-state tables for a2dp, dm30, dm and bt classic, an ambient balance and a battery state
 * of charge. It sits inside HIStateCaptureDto beside HISessionInfoDto, which holds the static
 * counterparts such as the static toggle sequence. Nothing is computed or validated.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * Fields are final and assigned once. Several share a type, which matters for the constructor's
 * argument order.
 */
public final class HIStateInfoDto {
    
    final ActiveScenarioContextDto activeScenarioContext;
    
    /**
     * The plain average and the remapped average are kept side by side as two objects of the same
     * type. This class does not derive either one from the other.
     */
    final ClassifierProportionStateDto conversationalClassifierAverageProportionState;
    
    final ClassifierProportionStateDto conversationalClassifierRemappedAverageProportionState;
    
    final ToggleSequenceDto dynamicToggleSequence;
    
    /**
     * Three tables share the DynamicServiceStateDescriptorDto element type: a2dpServiceStateTable,
     * dm30ServiceStateTable and dmServiceStateTable.
     */
    final ArrayList<DynamicServiceStateDescriptorDto> a2dpServiceStateTable;
    
    /**
     * btClassicDeviceTable and dm30DeviceTable hold ValidityDto entries. dmDeviceTable uses its
     * own DmDeviceDescriptorDto type.
     */
    final ArrayList<ValidityDto> btClassicDeviceTable;
    
    final ArrayList<ValidityDto> dm30DeviceTable;
    
    final ArrayList<DynamicServiceStateDescriptorDto> dm30ServiceStateTable;
    
    final ArrayList<DmDeviceDescriptorDto> dmDeviceTable;
    
    final ArrayList<DynamicServiceStateDescriptorDto> dmServiceStateTable;
    
    /**
     * ambientBalance is typed as a VolumeObjectDto object rather than a plain number.
     */
    final VolumeObjectDto ambientBalance;
    
    final BatteryStateOfChargeDto batteryStateOfCharge;
    
    public HIStateInfoDto(
            ActiveScenarioContextDto activeScenarioContext,
            ClassifierProportionStateDto conversationalClassifierAverageProportionState,
            ClassifierProportionStateDto conversationalClassifierRemappedAverageProportionState,
            ToggleSequenceDto dynamicToggleSequence,
            ArrayList<DynamicServiceStateDescriptorDto> a2dpServiceStateTable,
            ArrayList<ValidityDto> btClassicDeviceTable,
            ArrayList<ValidityDto> dm30DeviceTable,
            ArrayList<DynamicServiceStateDescriptorDto> dm30ServiceStateTable,
            ArrayList<DmDeviceDescriptorDto> dmDeviceTable,
            ArrayList<DynamicServiceStateDescriptorDto> dmServiceStateTable,
            VolumeObjectDto ambientBalance,
            BatteryStateOfChargeDto batteryStateOfCharge) {
        // The twelve arguments are positional and several share a type. For example, passing
        // dmServiceStateTable in the a2dpServiceStateTable slot, or swapping the two classifier
        // states, still compiles. Each argument is stored as given.
        this.activeScenarioContext = activeScenarioContext;
        this.conversationalClassifierAverageProportionState = conversationalClassifierAverageProportionState;
        this.conversationalClassifierRemappedAverageProportionState = conversationalClassifierRemappedAverageProportionState;
        this.dynamicToggleSequence = dynamicToggleSequence;
        this.a2dpServiceStateTable = a2dpServiceStateTable;
        this.btClassicDeviceTable = btClassicDeviceTable;
        this.dm30DeviceTable = dm30DeviceTable;
        this.dm30ServiceStateTable = dm30ServiceStateTable;
        this.dmDeviceTable = dmDeviceTable;
        this.dmServiceStateTable = dmServiceStateTable;
        this.ambientBalance = ambientBalance;
        this.batteryStateOfCharge = batteryStateOfCharge;
    }

    @Override
    public String toString() {
        // Joins every field, including nested DTOs and whole lists, so the output for full tables
        // can be long.
        return "HIStateInfoDto{" +
                "activeScenarioContext=" + activeScenarioContext +
                ",conversationalClassifierAverageProportionState=" + conversationalClassifierAverageProportionState +
                ",conversationalClassifierRemappedAverageProportionState=" + conversationalClassifierRemappedAverageProportionState +
                ",dynamicToggleSequence=" + dynamicToggleSequence +
                ",a2dpServiceStateTable=" + a2dpServiceStateTable +
                ",btClassicDeviceTable=" + btClassicDeviceTable +
                ",dm30DeviceTable=" + dm30DeviceTable +
                ",dm30ServiceStateTable=" + dm30ServiceStateTable +
                ",dmDeviceTable=" + dmDeviceTable +
                ",dmServiceStateTable=" + dmServiceStateTable +
                ",ambientBalance=" + ambientBalance +
                ",batteryStateOfCharge=" + batteryStateOfCharge +
        "}";
    }


    /**
     * Getters are listed alphabetically, and each returns the stored instance itself rather than a
     * copy.
     */
    public ArrayList<DynamicServiceStateDescriptorDto> getA2dpServiceStateTable() {
        return a2dpServiceStateTable;
    }

    public ActiveScenarioContextDto getActiveScenarioContext() {
        return activeScenarioContext;
    }

    public VolumeObjectDto getAmbientBalance() {
        return ambientBalance;
    }

    public BatteryStateOfChargeDto getBatteryStateOfCharge() {
        return batteryStateOfCharge;
    }

    public ArrayList<ValidityDto> getBtClassicDeviceTable() {
        return btClassicDeviceTable;
    }

    public ClassifierProportionStateDto getConversationalClassifierAverageProportionState() {
        return conversationalClassifierAverageProportionState;
    }

    public ClassifierProportionStateDto getConversationalClassifierRemappedAverageProportionState() {
        return conversationalClassifierRemappedAverageProportionState;
    }

    public ArrayList<ValidityDto> getDm30DeviceTable() {
        return dm30DeviceTable;
    }

    public ArrayList<DynamicServiceStateDescriptorDto> getDm30ServiceStateTable() {
        return dm30ServiceStateTable;
    }

    public ArrayList<DmDeviceDescriptorDto> getDmDeviceTable() {
        return dmDeviceTable;
    }

    public ArrayList<DynamicServiceStateDescriptorDto> getDmServiceStateTable() {
        return dmServiceStateTable;
    }

    public ToggleSequenceDto getDynamicToggleSequence() {
        return dynamicToggleSequence;
    }
}
