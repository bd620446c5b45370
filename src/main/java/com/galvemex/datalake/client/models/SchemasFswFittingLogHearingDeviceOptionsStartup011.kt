package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * * Startup options
 * 
 *
 * @param fittingLogId 
 * @param side Schema for a Hearing Device Side (left or right).
 * @param schemaId Namespace of this resource.
 * @param dispatcher The dispatcher definition. Each dispatcher has a unique ID, the name is only to be used for displaying purposes. / Dispatchers are used to instantiate algorithms while loading a fitting. Additional dispatchers can be added, with new IDs, as needed. 
 * @param startupProgram 
 * @param startupDelay This is the `duration` defined in [IEC 60118-0 Annex C](https://www.evs.ch/en/document/1708478/iec%2060118-0%20ed.4.0-c%23page%3D23).  * Reference-LayoutWrapper-#/definitions/fitting-log/hearing-device/options/0.1.1/Startup-Content-ListValue-1.  * https://www.iso.org/obp/ui#iso:std:iso:8601:-1:ed-1:v1:en:term:3.2.2  * --- xs:duration Constraints Restriction to ISO 8601 format ID: 0001 
 * @param startupDelayDefault This is the `duration` defined in [IEC 60118-0 Annex C](https://www.evs.ch/en/document/1708478/iec%2060118-0%20ed.4.0-c%23page%3D23).  * Reference-LayoutWrapper-#/definitions/fitting-log/hearing-device/options/0.1.1/Startup-Content-ListValue-4.  * https://www.iso.org/obp/ui#iso:std:iso:8601:-1:ed-1:v1:en:term:3.2.2  * --- xs:duration Constraints Restriction to ISO 8601 format ID: 0001 
 * @param autoTurnOn 
 */

@Serializable

data class SchemasFswFittingLogHearingDeviceOptionsStartup011 (

    @SerialName(value = "FittingLogId") @Contextual
    val fittingLogId: UUID,

    /* Schema for a Hearing Device Side (left or right). */
    @SerialName(value = "Side") @Contextual
    val side: ComponentsHearingDeviceSide010,

    /* Namespace of this resource. */
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    /* The dispatcher definition. Each dispatcher has a unique ID, the name is only to be used for displaying purposes. / Dispatchers are used to instantiate algorithms while loading a fitting. Additional dispatchers can be added, with new IDs, as needed.  */
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "StartupProgram")
    val startupProgram: ComponentsFswFittingProgramInstance010? = null,

    /* This is the `duration` defined in [IEC 60118-0 Annex C](https://www.evs.ch/en/document/1708478/iec%2060118-0%20ed.4.0-c%23page%3D23).   * Reference-LayoutWrapper-#/definitions/fitting-log/hearing-device/options/0.1.1/Startup-Content-ListValue-1.   * https://www.iso.org/obp/ui#iso:std:iso:8601:-1:ed-1:v1:en:term:3.2.2   * --- xs:duration Constraints Restriction to ISO 8601 format ID: 0001  */
    @SerialName(value = "StartupDelay")
    val startupDelay: kotlin.String? = null,

    /* This is the `duration` defined in [IEC 60118-0 Annex C](https://www.evs.ch/en/document/1708478/iec%2060118-0%20ed.4.0-c%23page%3D23).   * Reference-LayoutWrapper-#/definitions/fitting-log/hearing-device/options/0.1.1/Startup-Content-ListValue-4.   * https://www.iso.org/obp/ui#iso:std:iso:8601:-1:ed-1:v1:en:term:3.2.2   * --- xs:duration Constraints Restriction to ISO 8601 format ID: 0001  */
    @SerialName(value = "StartupDelayDefault")
    val startupDelayDefault: kotlin.String? = null,

    @SerialName(value = "AutoTurnOn")
    val autoTurnOn: Boolean? = null

) {

    /**
     * Because SchemaId has exactly one constant, the serializer accepts only this one SchemaId
     * string. A payload carrying any other schema version fails to decode into this class rather
     * than being mapped to a fallback, so supporting a new version means adding a constant or a
     * separate model.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName string is what goes on the wire, and the value property repeats it for
         * callers that need the text directly. Keep the two identical, because serialization reads
         * only the annotation and code that uses value would otherwise disagree with the encoded
         * JSON.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1") FswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period1("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1"),
    }

}
