/*
 * Holds the token server's JSON reply, which Gson fills using the snake_case names in the
 * annotations; in the shown code, getToken reads only accessToken, and expiresIn stays a String.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider

import com.google.gson.annotations.SerializedName

class Response(
        @field:SerializedName("access_token")
        val accessToken: String,
        @field:SerializedName("token_type")
        val tokenType: String,
        @field:SerializedName("expires_in")
        val expiresIn: String) {


    override fun toString(): String {
        return "Response{" +
                "accessToken='" + accessToken + '\''.toString() +
                ", tokenType='" + tokenType + '\''.toString() +
                ", expiresIn='" + expiresIn + '\''.toString() +
                '}'.toString()
    }


}
