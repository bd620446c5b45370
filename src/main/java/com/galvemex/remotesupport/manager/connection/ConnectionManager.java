package com.galvemex.remotesupport.manager.connection;

/** The interface declares methods used for SDK internal communication.
 * @internal
 * @brief The interface declares methods used for SDK internal communication.
*/
public interface ConnectionManager {
 /** Adds a new ConnectionManagerListener to the list of connection manager delegates.
  *   @param listener A instance of the class that implements the ConnectionManagerListener interface.
  *   @brief Adds a new ConnectionManagerListener to the list of connection manager delegates.
 */
 void addListener(ConnectionManagerListener listener);

 /** Initiates a connection establishing process to the PSU address.
  *   @param connectionId A connection ID. In order to identify which connection has been established the parameter can be used.
  *   @param url A PSU address. Connection manager will try to connect this address.
  *   @brief Initiates a connection establishing process to the PSU address.
 */
 void connect(int connectionId, String url);

 /** Disconnects from the PSU with assigned connection id.
  *   @param connectionId A requested connection ID to disconnect.
  *   @brief Disconnects from the PSU with assigned connection id.
 */
 void disconnect(int connectionId);

 /** Sends byte data to the PSU with assigned connection id.
  *   @param connectionId A ID of a connection.
  *   @param payload A data to be sent to the PSU.
  *   @brief Sends byte data to the PSU with assigned connection id.
 */
 void send(int connectionId, byte[] payload);

/** Issues a rebootHD message to reboot the hearing device.
  *   @param connectionId ID of the connection on which the hearing device should be rebooted.
  *   @brief Issues a rebootHD message to reboot the hearing device.
 */
 void rebootHd(int connectionId);
}
