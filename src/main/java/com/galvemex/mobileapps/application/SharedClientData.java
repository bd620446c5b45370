/*
 * Immutable record of shared client data: two string identifiers, a fitting type, initial and last
 * fitting dates, a pro fitting state and a self fitting value, all set once by the constructor and
 * read through getters. It defines no equals or hashCode, so two instances with identical fields
 * are still unequal because comparison is by identity. toString prints every field in declaration
 * order and writes null for absent ones.
 */
package com.galvemex.mobileapps.application;

public final class SharedClientData {
    
    final String rendezvousId;

    final String hearingSystemId;

    final OtcFittingType otcFittingType;

    /**
     * Boxed Long, so the value may be null; unboxing a null into a long throws
     * NullPointerException, so test it before using it as a number.
     */
    final Long otcInitialFittingDate;

    /**
     * Same nullable boxed type as the initial date, and nothing here checks any ordering between
     * the two dates.
     */
    final Long otcLastFittingDate;

    final OtcProFittingState otcProFittingState;

    final OtcSelfFitting otcSelfFitting;

    public SharedClientData(
            String rendezvousId,
            String hearingSystemId,
            OtcFittingType otcFittingType,
            Long otcInitialFittingDate,
            Long otcLastFittingDate,
            OtcProFittingState otcProFittingState,
            OtcSelfFitting otcSelfFitting) {
        this.rendezvousId = rendezvousId;
        this.hearingSystemId = hearingSystemId;
        this.otcFittingType = otcFittingType;
        this.otcInitialFittingDate = otcInitialFittingDate;
        this.otcLastFittingDate = otcLastFittingDate;
        this.otcProFittingState = otcProFittingState;
        this.otcSelfFitting = otcSelfFitting;
    }

    @Override
    public String toString() {
        // Fields are appended without quotes, so a null string field and the literal text null
        // print the same.
        StringBuilder sb = new StringBuilder();
        sb.append("SharedClientData");
        sb.append("{");
        sb.append("rendezvousId");
        sb.append("=");
        sb.append(this.rendezvousId);
        sb.append(",");
        sb.append("hearingSystemId");
        sb.append("=");
        sb.append(this.hearingSystemId);
        sb.append(",");
        sb.append("otcFittingType");
        sb.append("=");
        sb.append(this.otcFittingType);
        sb.append(",");
        sb.append("otcInitialFittingDate");
        sb.append("=");
        sb.append(this.otcInitialFittingDate);
        sb.append(",");
        sb.append("otcLastFittingDate");
        sb.append("=");
        sb.append(this.otcLastFittingDate);
        sb.append(",");
        sb.append("otcProFittingState");
        sb.append("=");
        sb.append(this.otcProFittingState);
        sb.append(",");
        sb.append("otcSelfFitting");
        sb.append("=");
        sb.append(this.otcSelfFitting);
        sb.append("}");
        return sb.toString();
    }

    public String getHearingSystemId() {
        return hearingSystemId;
    }

    public OtcFittingType getOtcFittingType() {
        return otcFittingType;
    }

    public Long getOtcInitialFittingDate() {
        return otcInitialFittingDate;
    }

    public Long getOtcLastFittingDate() {
        return otcLastFittingDate;
    }

    public OtcProFittingState getOtcProFittingState() {
        return otcProFittingState;
    }

    public OtcSelfFitting getOtcSelfFitting() {
        return otcSelfFitting;
    }

    public String getRendezvousId() {
        return rendezvousId;
    }
}
