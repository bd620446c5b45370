/*
 * Turns a map of URL to link text into HTML anchors, in map iteration order, and parses them with
 * HtmlCompat into Spanned text.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.text.Spanned
import androidx.core.text.HtmlCompat

object LinkedTextBuilder {

    fun textToLinkedText(textWLinks: Map<String, String>, unformattedText: String): Spanned {
        val linksAsHtml: Array<String> = textToLinksBuilder(textWLinks)
        // Anchors fill the format arguments in order: with two entries, the first %s takes the
        // first anchor.
        val formattedText: String = String.format(unformattedText, *linksAsHtml)
        return HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun textToLinkedText(textWLinks: Map<String, String>): Spanned {
        val linksAsHtml: Array<String> = textToLinksBuilder(textWLinks)
        // The default separator puts ", " between anchors.
        val formattedText: String = linksAsHtml.joinToString()
        return HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


    private fun textToLinksBuilder(textWLinks: Map<String, String>): Array<String> {
        val linkArray: MutableList<String> = mutableListOf()
        textWLinks.onEach { entry -> linkArray.add("<a href=\"${entry.key}\">${entry.value}</a>") }
        return linkArray.toTypedArray()
    }
}
