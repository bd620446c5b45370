/*
 * Key-value and file storage for one scope, backed by SharedPreferences for small values and by a
 * directory of files for LARGE_BINARY entries. A root store built from a Context alone uses the
 * default preferences and filesDir. getSubStore creates cached child stores whose keys and files
 * are qualified by a prefix. Setting devices through configureFor, or changing prefStorePrefix,
 * passes the new value to every cached sub-store. Once devices is non-null, it also swaps both
 * backing locations for ones StorageHandler derives from devices and prefStorePrefix. Values
 * written before such a switch stay in the old location.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.preference.PreferenceManager
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.BinauralStorageKeyPair
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeyPair
import com.galvemex.remotecontrol.StorageType
import com.galvemex.remotecontrol.implementation.StorageHandler
import com.galvemex.remotecontrol.implementation.common.appendIfNonBlank
import com.galvemex.remotecontrol.implementation.common.div
import com.galvemex.remotecontrol.implementation.common.plus
import com.galvemex.remotecontrol.implementation.common.prependIfNonBlank
import java.io.File
import kotlin.properties.Delegates

/**
 * The private constructor carries the prefix, and only getSubStore passes one, so public
 * construction yields the unprefixed root store.
 */
internal class DataStoreImpl private constructor(private val context: Context, private val storePrefix: String?) : DataStore {
    override fun getPrefix(): String? = storePrefix
    constructor(context: Context) : this(context, null)

    /**
     * Starts as the app's default preferences and is replaced only by updateConfiguredPreferences,
     * which does so only while devices is non-null.
     */
    internal var configuredPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        private set

    private var configuredFileDirectory: File = context.filesDir

    /**
     * Recomputed on every read, so it follows later changes to createSubdirectoriesForPrefixes and
     * configuredFileDirectory; the flag chooses between the div and plus helpers for joining the
     * prefix.
     */
    internal val prefixedFileDirectory: File
        get() = if (this.createSubdirectoriesForPrefixes) {
            (this.configuredFileDirectory / this.prefix)
        } else {
            (this.configuredFileDirectory + this.prefix)
        }

    /**
     * Copied into a sub-store only when getSubStore first creates it; later changes here do not
     * reach sub-stores that already exist.
     */
    var createSubdirectoriesForPrefixes: Boolean = true

    /**
     * The old != new check skips rebuilding on redundant assignments, such as getSubStore copying
     * an equal value into a new child.
     */
    var prefStorePrefix: String by Delegates.observable("com.galvemex.remotecontrol") {
        _, old, new ->
        if (old != new) {
            this.subStores.values.forEach { it.prefStorePrefix = new }
            this.updateConfiguredPreferences()
            this.updateConfiguredFileDir()
        }
    }

    override fun configureFor(devices: BinauralOptionalDeviceSerial) {
        this.devices = devices
    }

    override fun getConfiguredFor(): BinauralOptionalDeviceSerial? { return this.devices }

    /**
     * Sub-stores are cached per prefix, so repeated calls return the same instance.
     * prefStorePrefix is copied before devices so that, when the devices observer fires, the
     * StorageHandler lookup already sees the parent's prefix.
     */
    override fun getSubStore(prefix: String): DataStore {
        return this.subStores.getOrPut(prefix) {
            val result = DataStoreImpl(this.context, prefix)
            result.createSubdirectoriesForPrefixes = this.createSubdirectoriesForPrefixes
            result.prefStorePrefix = this.prefStorePrefix
            result.devices = this.devices
            return@getOrPut result
        }
    }

    private val subStores = mutableMapOf<String, DataStoreImpl>()

    /**
     * Starts null, and while it is null both update functions do nothing, so the default
     * preferences and filesDir stay in use. Setting it back to null still reaches sub-stores but
     * leaves the current backing locations unchanged.
     */
    private var devices: BinauralOptionalDeviceSerial? by Delegates.observable(null as BinauralOptionalDeviceSerial?) {
        _, old, new ->
        if (old != new) {
            this.subStores.values.forEach { it.devices = new }
            this.updateConfiguredPreferences()
            this.updateConfiguredFileDir()
        }
    }

    private fun updateConfiguredPreferences() {
        this.devices?.also { this.configuredPreferences = with(StorageHandler) { it.getQualifiedPreferenceStore(this@DataStoreImpl.context, this@DataStoreImpl.prefStorePrefix) } }
    }

    private fun updateConfiguredFileDir() {
        this.devices?.also { this.configuredFileDirectory = with(StorageHandler) { it.getQualifiedFileStoreDirectory(this@DataStoreImpl.context, this@DataStoreImpl.prefStorePrefix) } }
    }

    /**
     * Sub-stores clear first. A prefixed store removes only the preference keys starting with
     * prefix + File.separator, so entries of the parent or of sibling stores in the same
     * preferences survive; the root store clears its whole preference file. listFiles returns null
     * when the directory is missing, which makes the file step a no-op.
     */
    override fun clearAll() {
        this.subStores.values.forEach { it.clearAll() }
        if(this.prefix != null) {
            val editor = this.configuredPreferences.edit()
            this.configuredPreferences.all?.filterKeys { it.startsWith(this.prefix + File.separator) }?.forEach { (key, _) -> editor.remove(key) }
            editor.apply()
        }
        else {
            val editor = this.configuredPreferences.edit()
            editor.clear()
            editor.apply()
        }
        this.prefixedFileDirectory.listFiles()?.forEach {
            it.delete()
        }
    }

    /**
     * Both sides share keys.type; clearKey skips a side whose key is blank.
     */
    override fun clearKeys(keys: BinauralStorageKeyPair) {
        this.clearKey(StorageKeyPair(keys.leftKey, keys.type))
        this.clearKey(StorageKeyPair(keys.rightKey, keys.type))
    }

    /**
     * LARGE_BINARY keys name a file in prefixedFileDirectory and are used without getPrefixed;
     * every other type is a preference key passed through getPrefixed.
     */
    override fun clearKey(key: StorageKeyPair) {
        if (key.key.isBlank()) return
        if (key.type == StorageType.LARGE_BINARY) {
            (this.prefixedFileDirectory / key.key).takeIf { it.exists() }?.delete()
        }
        else {
            val editor = this.configuredPreferences.edit()
            editor.remove(this.getPrefixed(key.key))
            editor.apply()
        }
    }

    /**
     * Routes the same way as clearKey: a file must exist and be a regular file, while for
     * preferences the key only has to be present, whatever type it was stored as.
     */
    override fun hasValueFor(key: StorageKeyPair): Boolean {
        if (key.key.isBlank()) return false
        return if (key.type == StorageType.LARGE_BINARY) {
            File(this.prefixedFileDirectory, key.key).exists() && File(this.prefixedFileDirectory, key.key).isFile
        } else {
            this.configuredPreferences.contains(this.getPrefixed(key.key))
        }
    }

    /**
     * Every setter ignores blank keys, and every getter returns defaultValue for them. apply
     * writes to disk asynchronously, but reads from the same preferences see the change at once.
     */
    override fun setBoolean(key: String, value: Boolean) {
        if (key.isBlank()) return
        val editor = this.configuredPreferences.edit()
        editor.putBoolean(this.getPrefixed(key), value)
        editor.apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        if (key.isBlank()) return defaultValue
        return this.configuredPreferences.getBoolean(this.getPrefixed(key), defaultValue)
    }

    override fun setInt(key: String, value: Int) {
        if (key.isBlank()) return
        val editor = this.configuredPreferences.edit()
        editor.putInt(this.getPrefixed(key), value)
        editor.apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        if (key.isBlank()) return defaultValue
        return this.configuredPreferences.getInt(this.getPrefixed(key), defaultValue)
    }

    override fun setString(key: String, value: String) {
        if (key.isBlank()) return
        val editor = this.configuredPreferences.edit()
        editor.putString(this.getPrefixed(key), value)
        editor.apply()
    }

    override fun getString(key: String, defaultValue: String): String {
        if (key.isBlank()) return defaultValue
        // Reading with a null default and falling back through ?: keeps the result non-null.
        return this.configuredPreferences.getString(this.getPrefixed(key), null) ?: defaultValue
    }

    override fun setBinary(key: String, value: ByteArray) {
        if (key.isBlank()) return
        // The bytes are stored as a NO_WRAP Base64 string in preferences, and getBinary decodes
        // with the same flag.
        val base64 = Base64.encodeToString(value, Base64.NO_WRAP)
        val editor = this.configuredPreferences.edit()
        editor.putString(this.getPrefixed(key), base64)
        editor.apply()
    }

    override fun getBinary(key: String, defaultValue: ByteArray): ByteArray {
        if (key.isBlank()) return defaultValue
        val base64 = this.configuredPreferences.getString(this.getPrefixed(key), null)
        return if (base64 != null) Base64.decode(base64, Base64.NO_WRAP) else defaultValue
    }

    /**
     * The directory is created on the first write, and writeBytes replaces any existing content of
     * the file.
     */
    override fun setLargeBinary(key: String, value: ByteArray) {
        if (key.isBlank()) return
        if(!this.prefixedFileDirectory.exists()) this.prefixedFileDirectory.mkdirs()
        val file = File(this.prefixedFileDirectory, key)
        file.writeBytes(value)
    }

    override fun getLargeBinary(key: String, defaultValue: ByteArray): ByteArray {
        if (key.isBlank()) return defaultValue
        // A missing file, or a directory with the same name, yields defaultValue.
        val file = File(this.prefixedFileDirectory, key).takeIf { it.isFile && it.exists() }
        return file?.readBytes() ?: defaultValue
    }



    /**
     * Builds preference keys from the prefix through appendIfNonBlank followed by the raw key.
     * clearAll on a prefixed store depends on these keys starting with prefix + File.separator.
     */
    private fun getPrefixed(key: String): String {
        return this.prefix.appendIfNonBlank(File.separator) + key
    }

    /**
     * Without devices the label is "DataStore-DEFAULT"; otherwise it comes from StorageHandler's
     * prefQualification, with the prefix passed through prependIfNonBlank and appendIfNonBlank.
     */
    override fun toString(): String {
        val suffix = this.devices?.let { with(StorageHandler) { it.prefQualification(this@DataStoreImpl.prefStorePrefix) }
            ?.appendIfNonBlank(this.prefix.prependIfNonBlank(File.separator)) }
            ?: "DEFAULT"
        return "DataStore-$suffix"
    }

}
