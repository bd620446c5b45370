/*
 * Renders a nullable string as an SQL literal: it's becomes 'it''s', and null becomes NULL.
 */
package com.galvemex.health.db.migration

fun String?.toSqlString(): String = this?.let { "'${it.replace("'", "''")}'" } ?: "NULL"
