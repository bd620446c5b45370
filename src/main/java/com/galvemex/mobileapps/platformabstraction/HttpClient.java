/*
 * Executes one HTTP request and returns its response directly, taking headers as a list and the
 * body as a JSON string.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;

public abstract class HttpClient {
    public abstract HttpResponse executeRequest(
            HttpRequestType request,
            Url url,
            ArrayList<HttpHeader> headers,
            String jsonBody);
}
