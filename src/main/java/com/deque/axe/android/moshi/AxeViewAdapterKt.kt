/*
 * Converts a decoded AxeViewJSON into the library's AxeView by wrapping it in an anonymous
 * AxeView.Builder whose getters read from the JSON object, and then calling build(). Most getters
 * hand the JSON field on unchanged. The bounds are rebuilt as a new AxeRect. The labeledBy view
 * and the children go back through the same function, so nested JSON views become AxeView
 * instances recursively. JvmName fixes the Java-facing class name for this file's top-level
 * members as AxeViewAdapterKt.
 */
@file:JvmName("AxeViewAdapterKt")

package com.deque.axe.android.moshi

import com.deque.axe.android.AxeView
import com.deque.axe.android.colorcontrast.AxeColor
import com.deque.axe.android.constants.AxeScrollDirection
import com.deque.axe.android.wrappers.AxeRect
import com.deque.axe.android.wrappers.TextBoundsInScreen

internal fun AxeViewJSON.toLocalModel(): AxeView {
    // Inside this object a bare this refers to the builder, so each getter uses this@toLocalModel
    // to reach the JSON receiver. Whatever build() reads through these getters comes straight from
    // that JSON object.
    return object : AxeView.Builder {
        override fun boundsInScreen(): AxeRect {
            return this@toLocalModel.boundsInScreen.run {
                // Within run, this is the JSON bounds object, and its four edges are passed in the
                // order left, right, top, bottom.
                AxeRect(this.left, this.right, this.top, this.bottom)
            }
        }

        override fun className(): String? {
            return this@toLocalModel.className
        }

        override fun contentDescription(): String? {
            return this@toLocalModel.contentDescription
        }

        override fun isAccessibilityFocusable(): Boolean {
            return this@toLocalModel.isAccessibilityFocusable
        }

        override fun isFocusable(): Boolean {
            return this@toLocalModel.isFocusable
        }

        override fun isClickable(): Boolean {
            return this@toLocalModel.isClickable
        }

        override fun isEnabled(): Boolean {
            return this@toLocalModel.isEnabled
        }

        override fun isImportantForAccessibility(): Boolean {
            return this@toLocalModel.isImportantForAccessibility
        }

        override fun labeledBy(): AxeView? {
            // A null labeledBy stays null. Otherwise the label view is converted by this same
            // function, one nesting level per call.
            return this@toLocalModel.labeledBy?.toLocalModel()
        }

        override fun packageName(): String? {
            return this@toLocalModel.packageName
        }

        override fun paneTitle(): String? {
            return this@toLocalModel.paneTitle
        }

        override fun text(): String? {
            return this@toLocalModel.text
        }

        override fun viewIdResourceName(): String? {
            return this@toLocalModel.viewIdResourceName
        }

        override fun hintText(): String? {
            return this@toLocalModel.hintText
        }

        override fun children(): List<AxeView> {
            // Each child is converted recursively, so the whole subtree below this view becomes
            // AxeView objects. An empty list yields no children.
            return this@toLocalModel.children.map { it.toLocalModel() }
        }

        override fun overridesAccessibilityDelegate(): Boolean {
            return this@toLocalModel.overridesAccessibilityDelegate
        }

        override fun isVisibleToUser(): Boolean {
            return this@toLocalModel.isVisibleToUser
        }

        override fun visibility(): Int {
            return this@toLocalModel.visibility
        }

        override fun measuredHeight(): Int {
            return this@toLocalModel.measuredHeight
        }

        override fun measuredWidth(): Int {
            return this@toLocalModel.measuredWidth
        }

        override fun textColor(): AxeColor? {
            return this@toLocalModel.textColor
        }

        override fun id(): Int {
            return this@toLocalModel.id
        }

        override fun isLongClickable(): Boolean {
            return this@toLocalModel.isLongClickable
        }

        override fun isComposeView(): Boolean {
            return this@toLocalModel.isComposeView
        }

        override fun ignoreRules(): Set<String> {
            return this@toLocalModel.ignoreRules
        }

        override fun mlKitIdentifiedTextAndBoundsInScreen(): List<TextBoundsInScreen> {
            return this@toLocalModel.mlKitIdentifiedTextAndBoundsInScreen
        }

        override fun value(): String? {
            return this@toLocalModel.value
        }

        override fun screenOrientation(): Int? {
            return this@toLocalModel.screenOrientation
        }

        override fun calculatedProps(): Map<String, Any> {
            return this@toLocalModel.calculatedProps
        }

        override fun screenTitle(): String? {
            return this@toLocalModel.screenTitle
        }

        override fun activityClassName(): String? {
            return this@toLocalModel.activityClassName
        }

        override fun appLabel(): String? {
            return this@toLocalModel.appLabel
        }

        override fun fragmentClassNames(): List<String>? {
            // The value is passed on as is, so null and an empty list stay distinct for whatever
            // reads it.
            return this@toLocalModel.fragmentClassNames
        }

        override fun isRootView(): Boolean {
            return this@toLocalModel.isRootView
        }

        override fun scrollingDirection(): List<AxeScrollDirection> {
            // The list keeps whichever AxeScrollDirection subtypes the JSON decoding produced, in
            // the same order.
            return this@toLocalModel.scrollingDirection
        }
    }.build()
}
