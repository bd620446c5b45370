/*
 * Receives per-side data from the native core: every method takes a left and a right device
 * identification, each followed by that side's values. Boxed types such as Byte, Short and Integer
 * let one side be passed as null. Only logWearingTime adds a capture time, which is shared by both
 * sides.
 */
package com.galvemex.mobileapps.application;

/**
 * Java side that the native core hands battery, self-test and wearing-time data to for the data
 * lake; implemented by impl.DataLogger. Null stands for a side with no data.
 */
public abstract class DataLogger {
    public abstract void logBatteryStateOfCharge(HiIdentification leftHiIdentification, Byte leftLevel, HiIdentification rightHiIdentification, Byte rightLevel);

    public abstract void logBatteryStateOfHealth(HiIdentification leftHiIdentification, Short leftActualCapacity, Integer leftFullChargeCycles, HiIdentification rightHiIdentification, Short rightActualCapacity, Integer rightFullChargeCycles);

    public abstract void logSelfTestInfo(HiIdentification leftHiIdentification, SelfTestDl leftSelfTest, HiIdentification rightHiIdentification, SelfTestDl rightSelfTest);

    public abstract void logWearingTime(HiIdentification leftHiIdentification, WearingTimeDl leftWearingTime, HiIdentification rightHiIdentification, WearingTimeDl rightWearingTime, java.util.Date capturedOn);
}
