/*
 * Answers info-data queries as an InfoAccessPoint from an SQLite database opened through
 * SqLiteInfoDbProvider under a fixed file name. Item lookups are wrapped in a StringResultOrError,
 * while product version lookups go straight to the provider.
 */
package com.galvemex.remotesupport.manager.mobilecore.infodata;

import android.content.Context;

import com.galvemex.mobilecore.InfoAccessPoint;
import com.galvemex.mobilecore.StringResultOrError;
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider;

import java.util.ArrayList;

public class InfoDbGlue implements InfoAccessPoint {

    private static final String INFO_DB_NAME = "MobileInfoData.sqlite3";

    private final SqLiteInfoDbProvider infoDbProvider;

    public InfoDbGlue(final Context context) {
        infoDbProvider = new SqLiteInfoDbProvider(context, INFO_DB_NAME);
    }

    public StringResultOrError getInfoItemString(final String type,
        final String identifier, final String productVersion) {
        try {
            String infoItemString = infoDbProvider.getInfoItemString(type, identifier, productVersion);

            return new StringResultOrError(infoItemString, null);
        } catch (Exception e) {
            return new StringResultOrError(null, e.getMessage());
        }
    }

    @Override
    public ArrayList<String> getProductVersions(final String s) {
        // Not wrapped, so exceptions from the provider reach the caller.
        return infoDbProvider.getProductVersions(s);
    }
}
