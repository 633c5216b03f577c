package com.deque.axe.android.colorcontrast

/** A color as one ARGB int. */
data class AxeColor(val argb: Int)
