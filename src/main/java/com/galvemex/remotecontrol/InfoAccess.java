package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implemented by the caller to supply info item XML.
 */
public interface InfoAccess {
    /** Access info items.
     * @param clientAppName : The name of the client application ("LEEAP" for example)
     * @param id            : The id of the requested item
     * @param culture       : The culture string for the desired language. The accuracy of the culture string drops towards the end of the string. For example, "en-US.somevariant" --> "en-US" --> "en" --> default culture.
     * @param config        : The config for which the data is requested.
     * @param aliases       : Aliases of the requested item
     * @return : The xml for the requested item
     */
    @Nullable
    String getInfoItemXml(
            @NonNull String clientAppName,
            @NonNull String id,
            @NonNull String culture,
            @NonNull String config,
            @NonNull String aliases);


}
