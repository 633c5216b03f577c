/*
 * Checks that the Moshi built by AxeMoshiConfig reads and writes AxeView trees, scroll directions,
 * results and sign-in answers. It also checks that an adapter passed in by the caller is used in
 * place of the built-in one. View JSON comes from the view helper, which fills every required
 * field so each test adds only what it checks.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeProps
import com.deque.axe.android.AxeResult
import com.deque.axe.android.AxeView
import com.deque.axe.android.colorcontrast.AxeColor
import com.deque.axe.android.constants.AxeScrollDirection
import com.deque.axe.android.wrappers.AxeRect
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AxeMoshiConfigTest {
    private val moshi = AxeMoshiConfig().moshi
    private val rect = """{"left":1,"right":2,"top":3,"bottom":4}"""

    /**
     * The fields in more are spliced in after the last field, so they must begin with a comma. The
     * scroll and children values go inside their arrays as they are.
     */
    private fun view(more: String = "", scroll: String = "", children: String = "") =
        """{"boundsInScreen":$rect,"isAccessibilityFocusable":true,"isFocusable":false,"isClickable":true,
        "isEnabled":true,"isImportantForAccessibility":true,"children":[$children],"isVisibleToUser":true,
        "overridesAccessibilityDelegate":false,"visibility":0,"measuredHeight":5,"measuredWidth":6,"id":7,
        "isLongClickable":false,"isComposeView":false,"ignoreRules":[],"mlKitIdentifiedTextAndBoundsInScreen":[],
        "calculatedProps":{},"isRootView":false,"scrollingDirection":[$scroll]$more}"""

    @Test
    fun readsAndWritesViewTree() {
        val json = view(
            ""","text":"Root","textColor":"#FFAB12CD","labeledBy":${view(""","text":"Label"""")}""",
            """{"scrollType":"verticalScroll","bounds":$rect}""",
            view(""","className":"Child""""),
        )
        val adapter = moshi.adapter(AxeView::class.java)
        val root = adapter.fromJson(json)!!
        // The hex text is above Int.MAX_VALUE, so the adapter reads it as a Long and narrows it,
        // giving the same negative Int as 0xFFAB12CD.toInt().
        assertEquals(AxeColor(0xFFAB12CD.toInt()), root.textColor)
        assertEquals("Label", root.labeledBy!!.text)
        assertEquals("Child", root.children.single().className)
        // No fragmentClassNames key was given, so the nullable field reads as null.
        assertNull(root.fragmentClassNames)
        val scroll = root.scrollingDirection.single() as AxeScrollDirection.ScrollVertical
        assertEquals(AxeRect(1, 2, 3, 4), scroll.bounds)
        val any = moshi.adapter(Any::class.java)
        // Both sides are parsed into plain maps and lists, so key order does not matter, but every
        // key must come back. Null fields left out of the input must also be left out of the
        // output.
        assertEquals(any.fromJson(json), any.fromJson(adapter.toJson(root)))
    }

    @Test
    fun scrollDirectionsUseTheirLabels() {
        val adapter = moshi.adapter(AxeScrollDirection::class.java)
        fun read(label: String) = adapter.fromJson("""{"scrollType":"$label","bounds":$rect}""")
        assertTrue(read("nonScrolling") is AxeScrollDirection.NonScrolling)
        assertTrue(read("verticalScroll") is AxeScrollDirection.ScrollVertical)
        assertTrue(read("horizontalScroll") is AxeScrollDirection.ScrollHorizontal)
        assertEquals("""{"scrollType":"nonScrolling"}""", adapter.toJson(AxeScrollDirection.nonScrollingForJava()[0]))
        assertThrows(JsonDataException::class.java) { read("diagonal") }
    }

    @Test
    fun callerAdapterWinsOverBuiltIn() {
        val intColor = object {
            @ToJson
            fun toJson(color: AxeColor) = color.argb
        }
        // Getting -1 as a plain number instead of a hex string shows that the caller's adapter
        // took over from AxeColorAdapter.
        assertEquals("-1", AxeMoshiConfig(setOf(intColor)).moshi.adapter(AxeColor::class.java).toJson(AxeColor(-1)))
    }

    @Test
    fun writesAndReadsResult() {
        val result = AxeResult("rule", "PASS", AxeProps().apply { put("text", "Ok"); put("size", 2.0) })
        val adapter = moshi.adapter(AxeResult::class.java)
        val json = adapter.toJson(result)
        // The expected text lists size before text, following HashMap iteration order rather than
        // the order of the puts. The value 2.0 is a Double because numbers read back into the
        // props map are Doubles, so an Int would break the equality below.
        assertEquals("""{"ruleId":"rule","status":"PASS","props":{"size":2.0,"text":"Ok"}}""", json)
        assertEquals(result, adapter.fromJson(json))
    }

    @Test
    fun readsSignInAnswers() {
        // The extra expires_in key is ignored, since the adapter takes only access_token from the
        // map.
        val token = moshi.adapter(AccessTokenResponse::class.java).fromJson("""{"access_token":"t","expires_in":9}""")
        assertEquals(AccessTokenResponse("t"), token)
        assertEquals(AuthUrlResponse("u"), moshi.adapter(AuthUrlResponse::class.java).fromJson("""{"auth_url":"u"}"""))
    }
}
