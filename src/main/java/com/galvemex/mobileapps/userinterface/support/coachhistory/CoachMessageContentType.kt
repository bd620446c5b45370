/*
 * Turns a list index into a content-type key by applying contentType to items[index].
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

class CoachMessageContentType(private val contentType: (Any?) -> Any?,
                              private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
