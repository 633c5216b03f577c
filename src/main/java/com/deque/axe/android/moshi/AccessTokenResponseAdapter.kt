package com.deque.axe.android.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The sign-in server's answer that carries an access token. */
data class AccessTokenResponse(val accessToken: String)

/** Reads and writes AccessTokenResponse under the server's key "access_token". */
class AccessTokenResponseAdapter {
    @ToJson
    fun toJson(response: AccessTokenResponse) = mapOf("access_token" to response.accessToken)

    @FromJson
    fun fromJson(json: Map<String, Any>) = AccessTokenResponse(json.getValue("access_token") as String)
}
