/*
 * Reads the text of the first AuthorizationLevel tag and converts it with AuthorizationLevel.from.
 * When the tag is absent the result is success with null.
 */
package com.galvemex.mobilecore.device.infodb

/**
 * Parser for security information.
 */
internal object SecurityInfoParser {

    private const val AUTHORIZATION_LEVEL_TAG = "AuthorizationLevel"

    suspend fun parseSecurityInfo(
        securityInfoXml: String,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory
    ): Result<AuthorizationLevel?> {
        val parser = infoAccessXmlParserFactory.create(securityInfoXml)
        // A null value skips from entirely, so from never receives null.
        return parser.getValueOfTag(AUTHORIZATION_LEVEL_TAG).map { it?.let(AuthorizationLevel::from) }
    }
}
