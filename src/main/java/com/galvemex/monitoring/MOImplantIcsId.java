package com.galvemex.monitoring;

import java.util.ArrayList;

/**
 * Implant ICS ID. If the ics_id and ics_id_array are present together, then ics_id_array is to be preferred.
 */
public final class MOImplantIcsId
{
    /**
     * When both this list and icsId are present, the list takes precedence, as the class comment
     * says.
     */
    final ArrayList<Short> icsIdArray;

    // ICS ID.
    final Integer icsId;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Either ID field may be null, so callers check both before use.
     */
    public MOImplantIcsId(ArrayList<Short> icsIdArray, Integer icsId, boolean hasError)
    {
        this.icsIdArray = icsIdArray;
        this.icsId = icsId;
        this.hasError = hasError;
    }

    @Override
    public String toString()
    {
        return "MOImplantIcsId{icsIdArray=" + this.icsIdArray + ",icsId=" + this.icsId + ",hasError=" + this.hasError + "}";
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    /**
     * Unboxing this without a null check throws when the value is absent.
     */
    public Integer getIcsId()
    {
        return this.icsId;
    }

    public ArrayList<Short> getIcsIdArray()
    {
        return this.icsIdArray;
    }
}
