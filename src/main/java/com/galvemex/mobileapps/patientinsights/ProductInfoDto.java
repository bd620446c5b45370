/*
 * Pairs a hiType string with a rechargeable flag, both final and read through getters. toString of
 * an instance built with null and false gives ProductInfoDto{hiType=null,isRechargeable=false},
 * since StringBuilder appends null as the text null.
 */
package com.galvemex.mobileapps.patientinsights;

public final class ProductInfoDto {

    final String hiType;

    final boolean isRechargeable;

    public ProductInfoDto(String hiType,
                          boolean isRechargeable) {
        this.hiType = hiType;
        this.isRechargeable = isRechargeable;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductInfoDto{");
        sb.append("hiType=");
        sb.append(this.hiType);
        sb.append(",isRechargeable=");
        sb.append(this.isRechargeable);
        sb.append("}");
        return sb.toString();
    }

    public String getHiType() {
        return this.hiType;
    }

    public boolean getIsRechargeable() {
        return this.isRechargeable;
    }
}
