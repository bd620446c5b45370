/*
 * Lets a developer read and write the shared client data of the left and right sides through
 * FileSystemAccessService. Reads are asynchronous. The inner observer, registered and unregistered
 * through the base class's observer hooks, receives both sides' bytes and posts them to the main
 * thread. There each side becomes an editable hex text and a spaced hex display that only this
 * class can set. Writing parses each side's text back into bytes and sends only the sides that
 * parse.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.FileSystemAccessService
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class FileSystemViewModel(private val fileSystemAccessService: FileSystemAccessService) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    private val fileSystemAccessServiceObserver: FileSystemAccessServiceObserver = FileSystemAccessServiceObserver()

    /**
     * Shown in the editable text when a side's data is null; toBytes rejects it, so it is never
     * written back.
     */
    private val notAvailableString = "<Not available>"

    @get:Bindable
    var leftSharedClientData: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.leftSharedClientData)
        }

    @get:Bindable
    var rightSharedClientData: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.rightSharedClientData)
        }

    /**
     * Editable form, holding two hex digits per byte with no separator, the same form that toBytes
     * parses.
     */
    @Bindable
    var leftSharedClientDataText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.leftSharedClientDataText)
        }

    /**
     * Like the left text, this setter is public.
     */
    @Bindable
    var rightSharedClientDataText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.rightSharedClientDataText)
        }

    fun onReadSharedClientDataClicked(view: View) {
        fileSystemAccessService.readSharedClientDataAsync()
    }

    /**
     * Each side is parsed and written independently, so an invalid left text does not stop the
     * right side from being written. A side whose text does not parse is skipped without feedback.
     */
    fun onWriteSharedClientDataClicked(view: View) {
        val leftBytes = toBytes(leftSharedClientDataText)
        if (leftBytes != null) {
            fileSystemAccessService.writeSharedClientDataAsync(Side.LEFT, leftBytes)
        }

        val rightBytes = toBytes(rightSharedClientDataText)
        if (rightBytes != null) {
            fileSystemAccessService.writeSharedClientDataAsync(Side.RIGHT, rightBytes)
        }
    }

    override fun registerObservers() {
        fileSystemAccessService.registerObserverAsync(fileSystemAccessServiceObserver)
    }

    override fun unregisterObservers() {
        fileSystemAccessService.unregisterObserverAsync(fileSystemAccessServiceObserver)
    }

    /**
     * Example: left bytes {0x0a, -1} give the text "0aff" and the display "0x0a 0xff", while a
     * null right side gives "<Not available>" and an empty display.
     */
    private fun updateSharedClientData(leftSharedClientData: ByteArray?, rightSharedClientData: ByteArray?) {
        this.leftSharedClientDataText = possiblyEmptyArrayToString(leftSharedClientData)
        this.leftSharedClientData = possiblyEmptyArrayToHex(leftSharedClientData)
        this.rightSharedClientDataText = possiblyEmptyArrayToString(rightSharedClientData)
        this.rightSharedClientData = possiblyEmptyArrayToHex(rightSharedClientData)
    }

    private fun possiblyEmptyArrayToString(array: ByteArray?): String {
        // %02x on a negative Byte yields its unsigned two-digit value, so -1 becomes "ff". An
        // empty array gives an empty string, which toBytes then treats as no data.
        return array?.joinToString(separator = "", transform = { "%02x".format(it) })
            ?: notAvailableString
    }

    private fun possiblyEmptyArrayToHex(array: ByteArray?): String {
        return array?.joinToString(separator = " ", transform = { "0x%02x".format(it) })
            ?: ""
    }

    // Parses pairs of hex digits into bytes; returns null if the text is not such a sequence.
    private fun toBytes(hexString: String): ByteArray? {
        if (hexString.isEmpty() || hexString == notAvailableString) {
            return null
        }
        if (hexString.length % 2 != 0) {
            return null
        }

        val bytes = mutableListOf<Byte>()

        // Example: "0aFf" is read as "0a" then "Ff", giving 10 and 255, and 255.toByte() stores
        // -1.
        for (index in hexString.indices step 2) {
            try {
                bytes.add(hexString.substring(index, index + 2).toInt(16).toByte())
            } catch (e: NumberFormatException) {
                return null
            }
        }

        return bytes.toByteArray()
    }

    inner class FileSystemAccessServiceObserver : com.galvemex.mobileapps.application.FileSystemAccessServiceObserver() {
        override fun onStateChanged(leftSharedClientData: ByteArray?, rightSharedClientData: ByteArray?) {
            // Posted to the main thread so the bindable setters and their change notifications run
            // there.
            ThreadHelper.postOnMainThread { updateSharedClientData(leftSharedClientData, rightSharedClientData) }
        }
    }
}
