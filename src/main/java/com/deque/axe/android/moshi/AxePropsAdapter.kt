package com.deque.axe.android.moshi

import com.deque.axe.android.AxeProps
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Writes AxeProps as a plain JSON object and reads one back. */
class AxePropsAdapter {
    @ToJson
    fun toJson(props: AxeProps): Map<String, Any> = props

    @FromJson
    fun fromJson(json: Map<String, Any>) = AxeProps().apply { putAll(json) }
}
