package com.galvemex.monitoring.monitoringDevice

/**
 *   Interface to be implemented to communicate with a device (sending and recieving messages)
 */
interface MonitoringDevice : ConnectionManager, FileReader, FileWriter, ObjectReader, ObjectWriter, Timer
