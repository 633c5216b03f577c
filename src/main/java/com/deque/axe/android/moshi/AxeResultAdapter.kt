package com.deque.axe.android.moshi

import com.deque.axe.android.AxeResult
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Writes an AxeResult as {"ruleId":..,"status":..,"props":{..}} and reads that back with the next
 * adapter for AxeResult; the props go through AxePropsAdapter both ways.
 */
class AxeResultAdapter {
    @ToJson
    fun toJson(result: AxeResult) =
        mapOf<String, Any>("ruleId" to result.ruleId, "status" to result.status, "props" to result.props)

    @FromJson
    fun fromJson(reader: JsonReader, next: JsonAdapter<AxeResult>) = next.fromJson(reader)
}
