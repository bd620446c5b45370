package com.galvemex.remotesupport.manager.connection;

import com.galvemex.remotesupport.common.dto.ConnectionStatus;

/** The interface declares methods for callbacks what informs about events from ConnectionManager. 
 * @internal
 * @brief The interface declares methods for callbacks what informs about events from ConnectionManager.
*/
public interface ConnectionManagerListener {

 /** Event reports that the connection status has changed.
  *   @param connectionStatus Reported status from connection manager.
  *   @brief Event reports that the connection status has changed.
 */
 void didChangeConnectionStatus(ConnectionStatus connectionStatus);

 /** Event reports about receiving data from PSU.
  *   @param connectionId The connection ID. In order to identify which connection sent the message.
  *   @param data A payload received from the PSU.
  *   @brief Event reports about receiving data from PSU.
 */
 void didReceiveConnectionData(int connectionId, byte[] data);

}
