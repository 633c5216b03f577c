package com.deque.axe.android.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** The sign-in server's answer that carries the URL to sign in at. */
data class AuthUrlResponse(val authUrl: String)

/** Reads and writes AuthUrlResponse under the server's key "auth_url". */
class AuthUrlResponseAdapter {
    @ToJson
    fun toJson(response: AuthUrlResponse) = mapOf("auth_url" to response.authUrl)

    @FromJson
    fun fromJson(json: Map<String, Any>) = AuthUrlResponse(json.getValue("auth_url") as String)
}
