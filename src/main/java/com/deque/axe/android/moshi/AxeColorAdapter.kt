package com.deque.axe.android.moshi

import com.deque.axe.android.colorcontrast.AxeColor
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Writes an AxeColor as "#AARRGGBB" and reads that form back. */
class AxeColorAdapter {
    @ToJson
    fun toJson(color: AxeColor) = "#%08X".format(color.argb)

    @FromJson
    fun fromJson(hex: String) = AxeColor(hex.removePrefix("#").toLong(16).toInt())
}
