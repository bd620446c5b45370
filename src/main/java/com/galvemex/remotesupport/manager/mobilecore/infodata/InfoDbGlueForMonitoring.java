/*
 * Adapts an InfoDbGlue to the monitoring MOInfoAccessPoint by turning each StringResultOrError
 * into an MOStringResultOrError with the same result and error text.
 */
package com.galvemex.remotesupport.manager.mobilecore.infodata;

import com.galvemex.mobilecore.StringResultOrError;
import com.galvemex.monitoring.MOInfoAccessPoint;
import com.galvemex.monitoring.MOStringResultOrError;

public class InfoDbGlueForMonitoring extends MOInfoAccessPoint {

    private final InfoDbGlue infoDbGlue;

    /**
     * The given InfoDbGlue is kept as is, so monitoring lookups query the same provider it opened.
     */
    public InfoDbGlueForMonitoring(InfoDbGlue infoDbGlue) {
        this.infoDbGlue = infoDbGlue;
    }

    public MOStringResultOrError getInfoItemString(String type, String identifier,
        String productVersion) {
        // The result and the error text from InfoDbGlue are both passed on.
        StringResultOrError stringResult =
            infoDbGlue.getInfoItemString(type, identifier, productVersion);
        return new MOStringResultOrError(
            stringResult.getResult(),
            stringResult.getError());
    }
}
