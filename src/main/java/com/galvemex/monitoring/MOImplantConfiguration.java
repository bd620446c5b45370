package com.galvemex.monitoring;

/**
 * Implant electrode configuration parameters. This represents an Implant configuration on the device.
 */
public final class MOImplantConfiguration
{
    // Status flag for implant Ground Type.
    final MOImplantGroundType implantGround;

    /**
     * Boxed so a value absent from the response can be null, unlike hasError.
     */
    final Boolean intelliLinkEnabled;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Callers must null-check intelliLinkEnabled before unboxing it.
     */
    public MOImplantConfiguration(MOImplantGroundType implantGround, Boolean intelliLinkEnabled, boolean hasError)
    {
        this.implantGround = implantGround;
        this.intelliLinkEnabled = intelliLinkEnabled;
        this.hasError = hasError;
    }

    @Override
    public String toString()
    {
        return "MOImplantConfiguration{implantGround=" + this.implantGround + ",intelliLinkEnabled=" + this.intelliLinkEnabled + ",hasError=" + this.hasError + "}";
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    public MOImplantGroundType getImplantGround()
    {
        return this.implantGround;
    }

    public Boolean getIntelliLinkEnabled()
    {
        return this.intelliLinkEnabled;
    }
}
