/*
 * Pairs an offset with a count; the request and message types carry it as a nullable context.
 */
package com.galvemex.logandevicesupport.samobjectutils

data class LDSArrayContext(val offset: Int, val count: Int)
