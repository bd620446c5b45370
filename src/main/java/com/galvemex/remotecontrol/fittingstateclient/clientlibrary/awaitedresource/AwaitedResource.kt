package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.TokenProvider
import org.json.JSONObject

/**
 * The awaited resource creates a resource and responds once it has been created or received.
 */
interface AwaitedResource {
    /**
     * Creates the resource server-side and waits for the created resource to be returned, synchronous variant
     *
     * @param params the request parameters sent as JSON body
     * @param tokenProvider a token provider to be used to get a token for authorization of the
     *        request
     * @return Response object of the resource
     */
    fun createAndAwait(params: JSONObject, tokenProvider: TokenProvider): Response

    /**
     * Same as the token provider variant but with an already obtained token, so no token lookup
     * can fail here.
     */
    fun createAndAwait(params: JSONObject, token: String): Response

    /**
     * Creates the resource server-side and waits for the created resource to be returned, asynchronous variant
     *
     * @param params the request parameters sent as JSON body
     * @param tokenProvider a token provider to be used to get a token for authorization of the
     *        request
     * @param callback callable to be executed with the Response object after creation or receiving
     *        fails
     */
    fun createAndAwait(params: JSONObject, tokenProvider: TokenProvider, callback: (Response) -> Unit)

    /**
     * Callback variant taking an already obtained token; the callback receives the Response once
     * creation and waiting finish or fail.
     */
    fun createAndAwait(params: JSONObject, token: String, callback: (Response) -> Unit)
}
