package com.galvemex.mobilecore

enum class DeviceUpdateState(val value: Int) {
    /**
     * Also the value returned when an older stored descriptor lacks updateState, since optInt
     * defaults to 0.
     */
    Undefined(0),

    // No pending update, update process finished successfully
    Complete(1),

    Initialize(2),

    // Currently the chip is freshly flashed and the connectivity app will be written and booted.
    WriteConnectivityApp(3),

    // Connectivity app booted, write the marconi configuration app now.
    WriteMarconiConfig(4),

    // The connectivity app will be configured with Version2 or Version3 now.
    // After that reboot happens and the main app shall be booted next.
    WriteMainApp(5),

    // The device supports writing a main app, but needs additional
    // high-level-file updates now.
    WriteHighLevelFiles(6),

    // The device supports writing the main app and additional high-level-files.
    // Nothing remains todo in this case, it is just the state to show the connectivity
    // app is clean (all own update state & flags removed) and active
    WriteMainAppAndHighLevelFiles(7),

    // Update is done, the connectivity app is active but it still has to remove all
    // update state & flags. This has to happen during the next reboot, i.e. the boot selection
    // is already changed to the main app
    Cleanup(8),

    // The update is complete but activation of the update in the connectivity app was skipped.
    // The connectivity app is now waiting for the boot activation. The boot selection has to
    // be changed to boot the connectivity app manually
    SetBootSelectionToConnectivityApp(10),

    // The update is complete but activation of the update in the connectivity app was skipped.
    // The connectivity app is now waiting for the boot activation. The boot selection has to
    // be changed to boot the main app manually
    SetBootSelectionToMainApp(11),

    // The update is complete but activation of the update in the connectivity app was skipped.
    // The connectivity app is now waiting for the boot activation. The boot selection will
    // be set to boot the connectivity app and reboot
    SelectAndBootToConnectivityApp(12),

    // The update is complete but activation of the update in the connectivity app was skipped.
    // The connectivity app is now waiting for the boot activation. The boot selection will be
    // set to boot the main app and we have to reboot
    SelectAndBootToMainApp(13);

    /**
     * Value 9 has no entry, so from(9) throws NoSuchElementException, as does any other unlisted
     * value.
     */
    companion object {
        fun from(findValue: Int): DeviceUpdateState = DeviceUpdateState.values().first { it.value == findValue }
    }
}
