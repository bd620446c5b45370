/*
 * Holds one device's charge level as a Percent and gives it value equality, hashing and a readable
 * string.
 */
package com.galvemex.mobileapps.application;

/**
 * Battery state of charge of one hearing device.
 */
public final class BatteryStateOfCharge {

    /*package*/ final Percent bsocLevel;

    public BatteryStateOfCharge(
            Percent bsocLevel) {
        this.bsocLevel = bsocLevel;
    }

    public Percent getBsocLevel() {
        return bsocLevel;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof fails for null, so equals(null) is false; Objects.equals makes two null
        // levels equal.
        if (!(obj instanceof BatteryStateOfCharge)) {
            return false;
        }
        BatteryStateOfCharge other = (BatteryStateOfCharge) obj;
        return java.util.Objects.equals(this.bsocLevel, other.bsocLevel);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // A null level adds 0, giving 527; otherwise the hash is 527 plus the Percent's hash,
        // which keeps it consistent with equals.
        _hash = 31 * _hash + (bsocLevel == null ? 0 : bsocLevel.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "BatteryStateOfCharge{" +
                "bsocLevel=" + bsocLevel +
                "}";
    }
}
