/*
 * Builds one Moshi instance when an AxeMoshiConfig is constructed and exposes it through a
 * read-only property, so every reader of moshi gets the same configured object. Caller-supplied
 * adapters are registered first, then the library's own adapters and a polymorphic
 * scroll-direction factory, and finally reflective Kotlin support.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.constants.AxeScrollDirection
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AxeMoshiConfig(additionalAdapters: Set<Any> = setOf()) {
    private var _moshi: Moshi = getMoshiInstance(additionalAdapters)

    val moshi: Moshi
        get() = _moshi

    private fun getMoshiInstance(additionalAdapters: Set<Any>): Moshi {
        // The "scrollType" key selects the subtype: an object with "scrollType": "verticalScroll"
        // decodes as ScrollVertical, and encoding one writes that label back.
        val axeScrollDirectionFactory =
            PolymorphicJsonAdapterFactory.of(AxeScrollDirection::class.java, "scrollType")
                .withSubtype(AxeScrollDirection.NonScrolling::class.java, "nonScrolling")
                .withSubtype(AxeScrollDirection.ScrollVertical::class.java, "verticalScroll")
                .withSubtype(AxeScrollDirection.ScrollHorizontal::class.java, "horizontalScroll")

        // Moshi tries adapters in registration order, so these extra adapters take precedence over
        // the built-in ones below for any type both handle.
        val moshiBuilder = Moshi.Builder().apply {
            additionalAdapters.forEach {
                add(it)
            }
        }

        // addLast keeps the reflective factory behind every explicit adapter, so it serves only
        // types that none of them claim.
        return moshiBuilder
            .add(AxeColorAdapter())
            .add(AxeViewAdapter())
            .add(axeScrollDirectionFactory)
            .add(AxeResultAdapter())
            .add(AxePropsAdapter())
            .add(AccessTokenResponseAdapter())
            .add(AuthUrlResponseAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
