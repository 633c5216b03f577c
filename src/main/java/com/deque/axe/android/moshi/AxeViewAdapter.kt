/*
 * Converts AxeView trees to and from JSON for Moshi by going through AxeViewJSON, whose properties
 * mirror AxeView one for one, with nested views also held as AxeViewJSON. On reading, Moshi first
 * builds the whole AxeViewJSON tree, including labeledBy and children, with its own adapter for
 * that class, then hands the root to fromJson. On writing, toJson turns the AxeView tree into an
 * AxeViewJSON tree, which Moshi then writes field by field.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeView
import com.deque.axe.android.colorcontrast.AxeColor
import com.deque.axe.android.constants.AxeScrollDirection
import com.deque.axe.android.wrappers.AxeRect
import com.deque.axe.android.wrappers.TextBoundsInScreen
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** An AxeView as it stands in JSON: one property per AxeView.Builder query. */
internal class AxeViewJSON(
    val boundsInScreen: AxeRect,
    val className: String?,
    val contentDescription: String?,
    val isAccessibilityFocusable: Boolean,
    val isFocusable: Boolean,
    val isClickable: Boolean,
    val isEnabled: Boolean,
    val isImportantForAccessibility: Boolean,
    val labeledBy: AxeViewJSON?,
    val packageName: String?,
    val paneTitle: String?,
    val text: String?,
    val viewIdResourceName: String?,
    val hintText: String?,
    val children: List<AxeViewJSON>,
    val overridesAccessibilityDelegate: Boolean,
    val isVisibleToUser: Boolean,
    val visibility: Int,
    val measuredHeight: Int,
    val measuredWidth: Int,
    val textColor: AxeColor?,
    val id: Int,
    val isLongClickable: Boolean,
    val isComposeView: Boolean,
    val ignoreRules: Set<String>,
    val mlKitIdentifiedTextAndBoundsInScreen: List<TextBoundsInScreen>,
    val value: String?,
    val screenOrientation: Int?,
    val calculatedProps: Map<String, Any>,
    val screenTitle: String?,
    val activityClassName: String?,
    val appLabel: String?,
    val fragmentClassNames: List<String>?,
    val isRootView: Boolean,
    val scrollingDirection: List<AxeScrollDirection>,
)

/** Reads and writes an AxeView tree through AxeViewJSON. */
class AxeViewAdapter {
    /**
     * Moshi calls this once, for the root only. The nested views arrive inside it still as
     * AxeViewJSON, so converting them is left to toLocalModel.
     */
    @FromJson
    internal fun fromJson(json: AxeViewJSON): AxeView = json.toLocalModel()

    /**
     * Recurses through labeledBy and every child with this same function, so the written tree has
     * the same shape as the AxeView tree. A view that is both a label and a child is written
     * twice.
     */
    @ToJson
    internal fun toJson(view: AxeView): AxeViewJSON = view.run {
        // Arguments are positional and must stay in the exact order of AxeViewJSON's constructor.
        // Swapping two of the same type, such as two Booleans or two Strings, would still compile.
        AxeViewJSON(
            boundsInScreen, className, contentDescription, isAccessibilityFocusable, isFocusable,
            isClickable, isEnabled, isImportantForAccessibility, labeledBy?.let(::toJson), packageName,
            paneTitle, text, viewIdResourceName, hintText, children.map(::toJson),
            overridesAccessibilityDelegate, isVisibleToUser, visibility, measuredHeight, measuredWidth,
            textColor, id, isLongClickable, isComposeView, ignoreRules, mlKitIdentifiedTextAndBoundsInScreen,
            value, screenOrientation, calculatedProps, screenTitle, activityClassName, appLabel,
            fragmentClassNames, isRootView, scrollingDirection,
        )
    }
}
