/*
 * Reads the single-command and multi-command max PDU sizes from an XML string. The factory's
 * parser collects the attributes of every SupportedHpCommandsMobile tag, and the result is reduced
 * to one HpMaxPdus. A failure from the parser is passed through unchanged.
 */
package com.galvemex.mobilecore.device.infodb

internal object SupportedHpCommandsParser {
    private const val SUPPORTED_HP_COMMANDS_TAG = "SupportedHpCommandsMobile"
    private const val HP_MAX_PDU_ATTRIBUTE_NAME = "HpMaxPdu"
    private const val HP_MULTI_COMMAND_MAX_PDU_ATTRIBUTE_NAME = "HpMultiCommandMaxPdu"

    suspend fun parseSupportedHpCommands(
        supportedHpCommandsXml: String,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
    ): Result<HpMaxPdus> {
        val parser =
            infoAccessXmlParserFactory.create(supportedHpCommandsXml)

        return parser.getAttributesOfTags(
            tag = SUPPORTED_HP_COMMANDS_TAG
        ).map {
            // Defaults used when no tag provides the attribute
            var hpMaxPdu = 139
            var hpMultiCommandMaxPdu = 293

            // Tags are read in document order, so the last tag that carries an attribute wins. For
            // example, HpMaxPdu 200 and then 250 gives 250, and no matching tags gives 139 and
            // 293.
            for (attributes in it) {
                attributes[HP_MAX_PDU_ATTRIBUTE_NAME]?.toInt()?.let {
                    hpMaxPdu = it
                }

                attributes[HP_MULTI_COMMAND_MAX_PDU_ATTRIBUTE_NAME]?.toInt()?.let {
                    hpMultiCommandMaxPdu = it
                }
            }

            HpMaxPdus(singleCommand = hpMaxPdu,
                      multiCommand = hpMultiCommandMaxPdu)
        }
    }
}
