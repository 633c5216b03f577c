/*
 * Holds one view of a screen as fixed values that accessibility rules read, filled once from a
 * Builder. Constructing an AxeView calls every Builder query exactly once, in the order the
 * properties are declared, and stores each answer. The Builder is never asked again afterward.
 * Views link to other views only through labeledBy and children, which the Builder must hand over
 * as finished AxeViews. A tree is therefore built from its leaves up, with each parent's build()
 * running after its children's.
 */
package com.deque.axe.android

import com.deque.axe.android.colorcontrast.AxeColor
import com.deque.axe.android.constants.AxeScrollDirection
import com.deque.axe.android.wrappers.AxeRect
import com.deque.axe.android.wrappers.TextBoundsInScreen

/**
 * A view as the rules see it. Each property keeps the answer of the Builder query of the same name.
 */
class AxeView(builder: Builder) {
    /**
     * Initializers run top to bottom, so a Builder whose queries depend on each other sees them
     * asked in this order: boundsInScreen first and scrollingDirection last.
     */
    val boundsInScreen = builder.boundsInScreen()
    val className = builder.className()
    val contentDescription = builder.contentDescription()
    val isAccessibilityFocusable = builder.isAccessibilityFocusable()
    val isFocusable = builder.isFocusable()
    val isClickable = builder.isClickable()
    val isEnabled = builder.isEnabled()
    val isImportantForAccessibility = builder.isImportantForAccessibility()
    /**
     * Points at the labelling view as a whole object rather than by id, so that view must already
     * be built before this one.
     */
    val labeledBy = builder.labeledBy()
    val packageName = builder.packageName()
    val paneTitle = builder.paneTitle()
    val text = builder.text()
    val viewIdResourceName = builder.viewIdResourceName()
    val hintText = builder.hintText()
    /**
     * A leaf view answers an empty list, since the type allows no null.
     */
    val children = builder.children()
    val overridesAccessibilityDelegate = builder.overridesAccessibilityDelegate()
    val isVisibleToUser = builder.isVisibleToUser()
    val visibility = builder.visibility()
    val measuredHeight = builder.measuredHeight()
    val measuredWidth = builder.measuredWidth()
    val textColor = builder.textColor()
    val id = builder.id()
    val isLongClickable = builder.isLongClickable()
    val isComposeView = builder.isComposeView()
    val ignoreRules = builder.ignoreRules()
    val mlKitIdentifiedTextAndBoundsInScreen = builder.mlKitIdentifiedTextAndBoundsInScreen()
    val value = builder.value()
    val screenOrientation = builder.screenOrientation()
    val calculatedProps = builder.calculatedProps()
    val screenTitle = builder.screenTitle()
    val activityClassName = builder.activityClassName()
    val appLabel = builder.appLabel()
    val fragmentClassNames = builder.fragmentClassNames()
    val isRootView = builder.isRootView()
    val scrollingDirection = builder.scrollingDirection()

    /** Answers the queries that an AxeView is built from. */
    interface Builder {
        fun boundsInScreen(): AxeRect
        fun className(): String?
        fun contentDescription(): String?
        fun isAccessibilityFocusable(): Boolean
        fun isFocusable(): Boolean
        fun isClickable(): Boolean
        fun isEnabled(): Boolean
        fun isImportantForAccessibility(): Boolean
        fun labeledBy(): AxeView?
        fun packageName(): String?
        fun paneTitle(): String?
        fun text(): String?
        fun viewIdResourceName(): String?
        fun hintText(): String?
        fun children(): List<AxeView>
        fun overridesAccessibilityDelegate(): Boolean
        fun isVisibleToUser(): Boolean
        fun visibility(): Int
        fun measuredHeight(): Int
        fun measuredWidth(): Int
        fun textColor(): AxeColor?
        fun id(): Int
        fun isLongClickable(): Boolean
        fun isComposeView(): Boolean
        fun ignoreRules(): Set<String>
        fun mlKitIdentifiedTextAndBoundsInScreen(): List<TextBoundsInScreen>
        fun value(): String?
        fun screenOrientation(): Int?
        fun calculatedProps(): Map<String, Any>
        fun screenTitle(): String?
        fun activityClassName(): String?
        fun appLabel(): String?
        fun fragmentClassNames(): List<String>?
        fun isRootView(): Boolean
        fun scrollingDirection(): List<AxeScrollDirection>
        // This is the only link between a Builder and an AxeView. The view reads each query during
        // construction and keeps no reference to the Builder afterward, because the constructor
        // parameter is not stored.
        fun build() = AxeView(this)
    }
}
