package com.galvemex.remotesupport.manager.liveswitch.fitting;

import fm.liveswitch.DataChannel;
import fm.liveswitch.DataStream;

/**
 * FittingApp
 */
public interface FittingApp {

    /**
     * getDataChannel
     *
     * @param label - label
     * @return DataChannel
     */
    DataChannel getDataChannel(String label);

    /**
     * sendPendingConnectionInfoMessage
     *
     * @param message - message
     */
    void sendPendingConnectionInfoMessage(String message);

    /**
     * sendMessage
     *
     * @param message - message
     */
    void sendMessage(String message);

    /**
     * setDataStreamEnabled
     *
     * @param enabled - enabled
     */
    void setDataStreamEnabled(boolean enabled);

    /**
     * resetDataStream
     */
    void resetDataStream();

    /**
     * createOfferDataStream
     * @return DataStream
     */
    DataStream createOfferDataStream();

    /**
     * createAnswerDataStream
     * @return DataStream
     */
    DataStream createAnswerDataStream();
}
