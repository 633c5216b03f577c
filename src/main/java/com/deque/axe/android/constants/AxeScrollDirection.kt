package com.deque.axe.android.constants

import com.deque.axe.android.wrappers.AxeRect

/**
 * Each direction carries an AxeRect of bounds. Only the two scrolling subtypes take theirs from
 * the caller.
 */
sealed class AxeScrollDirection(val bounds: AxeRect) {
    /**
     * A non-scrolling view gets a zero-sized rect at the origin rather than null bounds.
     */
    class NonScrolling : AxeScrollDirection(AxeRect(0, 0, 0, 0))
    class ScrollVertical(bounds: AxeRect) : AxeScrollDirection(bounds)
    class ScrollHorizontal(bounds: AxeRect) : AxeScrollDirection(bounds)

    companion object {
        /**
         * Provides a static function to retrieve a list holding a new NonScrolling instance for Java users
         */
        @JvmStatic
        fun nonScrollingForJava(): List<AxeScrollDirection> = listOf(NonScrolling())
    }
}
