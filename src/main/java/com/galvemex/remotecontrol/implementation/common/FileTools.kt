/*
 * Path operators for File and a text tree listing of a directory.
 */
package com.galvemex.remotecontrol.implementation.common

import java.io.File

/**
 * "/" adds child as a path segment, while "+" appends raw text with no separator, so File("a") +
 * ".bak" becomes "a.bak". A null child returns the receiver.
 */
internal operator fun File.div(child: String?) = this.let { if (child == null) it else File(it, child) }
internal operator fun File.plus(child: String?) = this.let { if (child == null) it else File(it.path + child) }

internal fun File.toStringRecursive(): String {
    // Starting at -1 means entering the root directory brings the depth to 0, so the root entries
    // get no indent.
    var level = -1
    val string = StringBuilder()
    walkTopDown()
        .onEnter { if (it.isDirectory) level++; true }
        .onLeave { if (it.isDirectory) level-- }
        .forEach {
            string.append("\n" + "│  ".repeat(level) + "├──" + it.name)
        }

    return string.toString()
}
