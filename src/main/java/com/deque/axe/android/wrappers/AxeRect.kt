package com.deque.axe.android.wrappers

/** A rectangle on screen, its edges given in left, right, top, bottom order. */
data class AxeRect(val left: Int, val right: Int, val top: Int, val bottom: Int)
