/*
 * On any click, runs the adapter's clear function-typed property.
 */
package com.melrevia.search.view

import android.view.View

class HeaderClearClickListener(private val adapter: SearchSuggestionsAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clear.invoke()
    }
}
