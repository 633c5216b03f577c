@file:JvmName("AxeScrollDirectionKt")

package com.deque.axe.android.constants

/** This is the default value given by Android for leftwards scroll actions */
val ANDROID_SCROLLS_LEFT = -1
/** This is the default value given by Android for right scroll actions */
val ANDROID_SCROLLS_RIGHT = 1
/** This is the default value given by Android for upwards scroll actions */
val ANDROID_SCROLLS_UP = -1
/** This is the default value given by Android for downwards scroll actions */
val ANDROID_SCROLLS_DOWN = 1
