/*
 * Decides whether a view is masked by matching its class against a fixed list of EditText and
 * WebView matchers, falling back to the caller's default.
 */
package com.solraren.android.sdk

import android.view.View
import android.webkit.WebView
import android.widget.EditText

import com.solraren.android.common.features.preferences.PreferencesStore

import java.util.WeakHashMap

internal class SensitiveViewChecker(val preferencesStore: PreferencesStore) {

    val cache = WeakHashMap<Any, Boolean>()
    private val matchers = listOf(
        ViewMatcher(EditText::class.java, true),
        ViewMatcher(WebView::class.java, true)
    )

    fun shouldMask(
        view: View,
        default: Boolean
    ): Boolean =
        matchers
            .filter { it.clazz.isInstance(view) }
            .let {
                // If any matcher's class fits the view (isInstance also accepts subclasses), the
                // result is whether any of those matchers has matchSubclasses set. Both are set to
                // true, so every EditText or WebView is masked.
                if (it.isNotEmpty()) it.any { vc -> vc.matchSubclasses }
                else default
            }

    class ViewMatcher(val clazz: Class<out View?>, val matchSubclasses: Boolean) {
        /**
         * Equality and hashCode use only the matched class and ignore matchSubclasses.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other != null && javaClass == other.javaClass && clazz == (other as ViewMatcher).clazz
        }

        override fun hashCode(): Int {
            return clazz.hashCode()
        }
    }
}
