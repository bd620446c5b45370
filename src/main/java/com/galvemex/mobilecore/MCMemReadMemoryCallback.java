/*
 * Callback delivering a request id, the blocks read and a failure value.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;

interface MCMemReadMemoryCallback {
    void onReadDone(String requestId, ArrayList<MCMemoryBlock> blocks, MCCommunicationFailure failure);
}
