package com.galvemex.sqliteinfodbprovider

import android.content.Context

internal const val HI_TYPE_PREFIX = "HiType="
internal const val INFO_TYPE_PREFIX = "InfoType="
internal const val FOLDER_NAME = "InfoData/"

// Returns a list of all file names and folder names for the specified folder name.
internal fun getFileAndFolderNames(
    pathToSubDirectory: String = "",
    context: Context
): Array<String> {
    // AssetManager.list can return null; an empty array lets callers treat a missing folder the
    // same as an empty one.
    return context.assets.list(pathToSubDirectory) ?: arrayOf()
}

/**
 * Constructs a folder name based on the product key and product version.
 * @param productKey The product key containing the InfoType and HiType elements.
 * @param productVersion The required version.
 */
internal fun buildFolderName(
    productKey: String,
    productVersion: String
): String? {
    // required folder name: InfoType=HiProductMobile;<version> # HiType=<HiType>
    val keyElements = productKey.split((Regex("\\s")))
    // The key is split on whitespace, so "InfoType=HiProductMobile; HiType=SE261" keeps the
    // semicolon on the InfoType element, giving "InfoType=HiProductMobile;2.0.0 # HiType=SE261"
    // for version "2.0.0".
    val infoType = keyElements.find { x -> x.startsWith(INFO_TYPE_PREFIX) } ?: return null
    // get the HiType from the productKey
    val hiTypeString = keyElements.find { x -> x.startsWith(HI_TYPE_PREFIX) } ?: return null

    // If either prefixed element is absent, null is returned and no asset folder is searched.
    return "${infoType.removeSuffix(";")};$productVersion # $hiTypeString"
}

/**
 * Returns the first asset name in the folder that starts with the item key with all whitespace
 * removed, or null if none does; a prefix match means "VisualProportionsXml" also matches
 * "VisualProportionsXml.xml".
 */
internal fun getFileNameIfExists(
    itemKey: String,
    context: Context,
    folderName: String = ""
): String? {
    val itemKeyWithoutSpaces = Regex("\\s").replace(itemKey, "")

    val fileAndFolderNames = getFileAndFolderNames(
        FOLDER_NAME + folderNameToPathWithoutTrailingSlash(folderName),
        context
    )
    // When several names share the prefix, the order returned by the asset list decides which one
    // wins.
    return fileAndFolderNames.firstOrNull { x -> x.startsWith(itemKeyWithoutSpaces) }
}

internal fun readXmlFileFromAssets(fileName: String, context: Context, folderName: String = ""): String {
    // Asset paths need a separator between folder and file name, so the trailing-slash form is
    // used here, while listing uses the form without it.
    val stream = context.assets.open(FOLDER_NAME + folderNameToPathWithTrailingSlash(folderName) + fileName)
    return stream.bufferedReader().use { it.readText() }
}

/**
 * Help function that returns the folder name 'as a path' without trailing slash, e.g.
 * "myfolder" instead of "myfolder/".
 * @param folderName The folder name, possibly with a trailing slash.
 * @return The unchanged folderName if it is blank, an empty string if it is "/", whereas all other
 * values are returned without a trailing slash.
 */
internal fun folderNameToPathWithoutTrailingSlash(folderName: String) : String {
    var cleanedFolderName = folderName

    // Blank input is returned as is, so spaces-only names pass through unchanged rather than
    // becoming empty.
    if (cleanedFolderName.isNullOrBlank()) return cleanedFolderName

    // handle values such as "/" by returning an empty string
    if (cleanedFolderName == "/") return ""

    // remove trailing slash, if any
    if (cleanedFolderName.endsWith("/")) {
        cleanedFolderName = cleanedFolderName.removeSuffix("/")
    }
    return cleanedFolderName
}

/**
 * Help function that returns the folder name 'as a path' with trailing slash, e.g.
 * "myfolder/" instead of "myfolder". Ensures that a forward slash is not added if it is already present.
 * @param folderName The folder name, possibly with a trailing slash.
 * @return The unchanged folderName if it is blank, an empty string if it is "/", whereas all other
 * values are returned with a trailing slash.
 */
internal fun folderNameToPathWithTrailingSlash(folderName: String) : String {
    var cleanedFolderName = folderName

    if (cleanedFolderName.isNullOrBlank()) return cleanedFolderName

    // handle values such as "/" by returning an empty string
    if (cleanedFolderName == "/") return ""

    // add trailing slash, if missing
    if (!cleanedFolderName.endsWith("/")) {
        cleanedFolderName += "/"
    }
    return cleanedFolderName
}

/**
 * Collects the versions of every asset folder whose name follows the buildFolderName layout and
 * whose HiType equals the one in the product key.
 */
internal fun getVersionsForHiType(productKey: String, context: Context) : ArrayList<String> {
    // get the HiType from the productKey
    val hiTypeMatchResult = Regex("HiType=(.+)").find(productKey)
    val folderNamePattern = Regex("^InfoType=HiProductMobile;(.*)\\s#\\sHiType=(.+)$")
    // Throws if the InfoData folder cannot be listed.
    val folderNames = context.assets.list(FOLDER_NAME)!!
    val versions = ArrayList<String>()
    folderNames.forEach { folderName ->
        val groups = folderNamePattern.matchEntire(folderName)
        if (groups != null) {
            val productVersion = groups.groupValues[1]
            val hiTypeFromGroupValues = groups.groupValues[2]
            // If the product key has no HiType, the right side is null and no folder matches.
            val isSameHiType = hiTypeFromGroupValues == hiTypeMatchResult?.groupValues?.get(1)
            if (isSameHiType) {
                versions.add(productVersion)
            }
        }
    }

    return versions
}
