package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.infoParser

import android.util.Xml
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.features.model.programService.EqualizerPresets
import com.galvemex.logandevicesupport.features.model.programService.Preset
import com.galvemex.logandevicesupport.features.model.programService.PresetType
import com.galvemex.logandevicesupport.features.model.programService.ProgramType
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.FileConstraint
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.FileInfo
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.FileSystemInfo
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HiSupportedObjects
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.LogicalPartitionInfo
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.SupportedObject
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.UpdateClassification
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.UsedNvm
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser

/**
 * Parser for the XML files that describe the device, used to get the information needed in execution time.
 *
 * @param logger The logger used to communicate information affecting the SDK state or execution.
 */
class XmlParser(private val logger: Logger) {

    /**
     * Gets the [HiSupportedObjects]. Contains the list of supported objects and whether or not each object supports notifications.
     *
     * @param xml The contents of the XML file.
     */
    fun parseSupportedObjects(xml: String): HiSupportedObjects {
        val parser = setupParser(xml)

        val list = ArrayList<SupportedObject>()
        parser.require(XmlPullParser.START_TAG, null, "HiSupportedObjectsMobile")
        var eventType = parser.next()
        // The loop ends on the first end tag at this level, which is the root's end tag because
        // every child is consumed fully by its parser or by skip.
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "SupportedObject" ->
                        parseObject(parser)?.let { list.add(it) }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }
        return HiSupportedObjects(supportedObjects = list)
    }

    /**
     * Gets a map of properties with each object's dimension information.
     * The key of the map is the name of an object and the value is its size.
     *
     * @param xml The contents of the XML file.
     */
    fun parseDimensionDefinition(xml: String): Map<String, Int> {
        val parser = setupParser(xml)

        val map = LinkedHashMap<String, Int>()
        parser.require(XmlPullParser.START_TAG, null, "DimensionsDefinitionMobile")
        var eventType = parser.next()
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Dimension" ->
                        parseDimension(parser)?.let { map[it.first] = it.second }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }
        return map
    }

    /**
     * Gets a map of files described in the file info XML. The key is the name of the file and the value is the [FileInfo] object.
     *
     * Also returns a map of the [LogicalPartitionInfo] that describes the logical partitions. The key is the name of each
     * partition and the value is the [LogicalPartitionInfo] object.
     *
     * The [FileInfo] map and [LogicalPartitionInfo] map are contained in the [FileSystemInfo] return object.
     *
     * @param fileInfoXml The contents of the XML file describing the files as well as each file's ID.
     * @param partitionInfoXml The contents of the XML file describing each of the logical partitions.
     */
    fun parseFileSystemInfo(fileInfoXml: String, partitionInfoXml: String): FileSystemInfo {

        val parser = setupParser(fileInfoXml)

        val fileMap = LinkedHashMap<String, FileInfo>()

        parser.require(XmlPullParser.START_TAG, null, "FileSystemInfoMobile")

        var eventType = parser.next()
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "FileInfo" ->
                        parseFileInfo(parser)?.let { fileMap[it.name] = it }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        // Each document gets its own parser, so the two files are independent and the file map is
        // finished before partitions are read.
        val parser2 = setupParser(partitionInfoXml)

        val partitions = LinkedHashMap<String, LogicalPartitionInfo>()
        parser2.require(XmlPullParser.START_TAG, null, "LogicalPartitioningInfoMobile")
        var partitionType = parser2.next()
        while (partitionType != XmlPullParser.END_TAG) {
            if (partitionType == XmlPullParser.START_TAG) {
                when (parser2.name) {
                    "Partition" ->
                        parsePartitionInfo(parser2)?.let { partitions[it.name] = it }
                    else -> skip(parser2)
                }
            }
            partitionType = parser2.next()
        }

        return FileSystemInfo(fileInfo = fileMap, logicalPartitionInfo = partitions)
    }

    /**
     * Gets a set of Equalizer Presets.
     *
     * A set of presets is contained in an [EqualizerPresets] return object, made of the default [Preset] list
     * and a map of [ProgramType] to the [Preset] list that overrides the default for that program.
     * The values of each [Preset] in the list are a series of bytes.
     * Returns null if either the default presets or the overrides are missing.
     *
     * @param xml The contents of the XML file.
     */
    fun parseEqualizerPresets(xml: String): EqualizerPresets? {
        val parser = setupParser(xml)

        parser.require(XmlPullParser.START_TAG, null, "EqualizerPresetsMobile")

        var defaultPresets: List<Preset>? = null
        var presetOverrides: Map<ProgramType, List<Preset>>? = null

        var eventType = parser.next()
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "DefaultPresets" ->
                        defaultPresets = parseDefaultPresets(parser)
                    "ProgramSpecificPresetOverrides" ->
                        presetOverrides = parseProgramSpecificPresetOverrides(parser)
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        // Both sections are required; the !! is needed because the vars are captured by
        // assignments inside the when branches and smart casts do not apply to them.
        return if (defaultPresets != null && presetOverrides != null) {
            EqualizerPresets(defaultPresets = defaultPresets!!, programPresets = presetOverrides!!)
        } else null
    }

    /**
     * Gets the nominal offset of the AmbientBalance feature.
     *
     * @param xml The contents of the XML file.
     */
    fun parseAmbientBalanceInfo(xml: String): Int? {

        var nominalSize: Int? = null

        val parser = setupParser(xml)
        parser.require(XmlPullParser.START_TAG, null, "AmbientBalanceInfoMobile")
        var eventType = parser.next()
        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Nominal" ->
                        nominalSize = parser.getAttributeValue(null, "offset").toIntOrNull()
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        return nominalSize
    }

    /**
     * Gets the LinkTo of an object tag within the HDInfo.
     *
     * @param xml The contents of the XML file.
     * @param tagName The name of the tag.
     */
    fun getLinkTo(xml: String, tagName: String): String? {

        val parser = setupParser(xml)
        parser.require(XmlPullParser.START_TAG, null, "HiDefinitionInfoMobile")
        var eventType = parser.next()

        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    // Returns the first element with this name that has a LinkTo; a matching
                    // element without one is not skipped, so its children are read as siblings and
                    // its end tag ends the search.
                    tagName ->
                        parser.getAttributeValue(null, "LinkTo")?.let {
                            // Returning early leaves the parser mid-document; it is local and
                            // discarded.
                            return it
                        }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        return null
    }

    private fun parseProgramSpecificPresetOverrides(parser: XmlPullParser): Map<ProgramType, List<Preset>>? {
        parser.require(XmlPullParser.START_TAG, null, "ProgramSpecificPresetOverrides")

        var eventType = parser.next()

        val map = LinkedHashMap<ProgramType, List<Preset>>()

        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "ProgramSpecificPresetOverride" ->
                        parseProgramSpecificPreset(parser)?.let { map[it.first] = it.second }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        // An empty override map is reported as null, which makes parseEqualizerPresets return null
        // even when default presets were read.
        return if (map.isNotEmpty()) map else null
    }

    private fun parseProgramSpecificPreset(parser: XmlPullParser): Pair<ProgramType, List<Preset>>? {
        parser.require(XmlPullParser.START_TAG, null, "ProgramSpecificPresetOverride")

        // A missing name attribute drops this override, but a name that is not a ProgramType
        // constant throws from valueOf.
        val programName = parser.getAttributeValue(null, "name")?.let { ProgramType.valueOf(it) }
            ?: return null

        val programPresets = ArrayList<Preset>()

        var eventType = parser.next()

        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Preset" ->
                        parsePreset(parser)?.let { programPresets.add(it) }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        // An override without any valid preset is dropped, so it never replaces the defaults with
        // an empty list.
        return if (programPresets.isNotEmpty()) {
            programName to programPresets
        } else null
    }

    private fun parseDefaultPresets(parser: XmlPullParser): List<Preset>? {
        parser.require(XmlPullParser.START_TAG, null, "DefaultPresets")

        val defaultPresets = ArrayList<Preset>()

        var eventType = parser.next()

        while (eventType != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Preset" ->
                        parsePreset(parser)?.let { defaultPresets.add(it) }
                    else -> skip(parser)
                }
            }
            eventType = parser.next()
        }

        return if (defaultPresets.isNotEmpty()) defaultPresets else null
    }

    private fun parsePreset(parser: XmlPullParser): Preset? {
        parser.require(XmlPullParser.START_TAG, null, "Preset")
        // An unknown preset name makes PresetType.valueOf throw IllegalArgumentException, which
        // aborts the whole parse instead of dropping this preset.
        val presetType = parser.getAttributeValue(null, "preset")?.let { PresetType.valueOf(it) }
        val values =
            parser.getAttributeValue(null, "values")?.split(" ")?.map { it.toByte() }

        // Consumes only the next event after the start tag, so a Preset must be an empty element
        // or contain only text; a nested child element would leave the caller's loop one level too
        // deep.
        parser.next()

        return if (presetType != null && values != null) {
            Preset(type = presetType, values = values)
        } else null
    }

    private fun setupParser(xml: String): XmlPullParser {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser detect it, while toByteArray always writes UTF-8.
        parser.setInput(ByteArrayInputStream(xml.toByteArray()), null)
        // Positions the parser on the root start tag, skipping the declaration and whitespace, so
        // each caller's require can check the root name.
        parser.nextTag()
        return parser
    }

    private fun parseDimension(parser: XmlPullParser): Pair<String, Int>? {
        parser.require(XmlPullParser.START_TAG, null, "Dimension")
        val name = parser.getAttributeValue(null, "Name")
        val dimension = parser.getAttributeValue(null, "Size")?.toIntOrNull()

        parser.next()

        return if (dimension != null && name != null) {
            name to dimension
        } else null
    }

    private fun parseFileInfo(parser: XmlPullParser): FileInfo? {
        parser.require(XmlPullParser.START_TAG, null, "FileInfo")

        val name = parser.getAttributeValue(null, "FileName")
        val id = parser.getAttributeValue(null, "FileId")?.toIntOrNull()

        val constraintList = parser.getAttributeValue(null, "FileConstraints")?.let {
            logger.logMessage(MessageSeverity.DEBUG, TAG, "FILE ENUM - $it")
            // Constraints are pipe-separated and trimmed, so "A | B" yields [A, B]; an unknown
            // name throws from valueOf and aborts the whole file list.
            it.split("|").map { fileEnum -> FileConstraint.valueOf(fileEnum.trim()) }
        } ?: emptyList()

        parser.next()

        // A file needs a non-blank name and an integer id; a later entry with the same name
        // replaces the earlier one in the map.
        return if (name != null && id != null && name.isNotBlank()) {
            FileInfo(name, id, constraintList)
        } else null
    }

    private fun parsePartitionInfo(parser: XmlPullParser): LogicalPartitionInfo? {
        parser.require(XmlPullParser.START_TAG, null, "Partition")

        val usedNvm = parser.getAttributeValue(null, "UsedNvm")?.let { UsedNvm.valueOf(it) }
        val partitionName = parser.getAttributeValue(null, "Name")
        // The absolute address is given in hexadecimal, optionally prefixed with "0x"
        val location = parser.getAttributeValue(null, "AbsoluteAddress")
                ?.replace("0x", "")
                ?.toUInt(16)
        // Unlike the address, the size is decimal and an unparsable value just drops the
        // partition.
        val size = parser.getAttributeValue(null, "PartitionSize")?.toUIntOrNull()
        val updateMode = parser.getAttributeValue(null, "UpdateClassification")
                ?.let { UpdateClassification.valueOf(it) }

        parser.next()

        return if (usedNvm != null && partitionName != null && location != null && size != null && updateMode != null) {
            // All five attributes must be present; the last argument is always null from this
            // parser.
            LogicalPartitionInfo(partitionName, location, size, usedNvm, updateMode)
        } else null
    }

    private fun parseObject(parser: XmlPullParser): SupportedObject? {
        parser.require(XmlPullParser.START_TAG, null, "SupportedObject")
        // Names that DeviceObjectId cannot create from are dropped instead of failing the whole
        // list.
        val name = parser.getAttributeValue(null, "Name")?.let {
            try {
                DeviceObjectId.createFrom(it).value
            } catch (e: Exception) {
                null
            }
        }
        // Only exactly "true" or "false" are accepted; anything else, or a missing attribute,
        // counts as not notifiable.
        val notifiable = parser.getAttributeValue(null, "Notifiable")?.toBooleanStrictOrNull() ?: false

        parser.next()

        return if (name != null) {
            SupportedObject(name, notifiable)
        } else null
    }

    private fun skip(parser: XmlPullParser) {
        // skip must start on a start tag because it counts depth from 1 and stops after the
        // matching end tag.
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        while (depth != 0) {
            // Text and other events leave the depth unchanged; a truncated document makes next
            // throw at end of input instead of looping forever.
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
