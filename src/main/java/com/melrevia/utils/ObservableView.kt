/*
 * Adapts view listeners into conflated broadcast channels and adds a click throttle. Each observe
 * function installs one listener that pushes events into a fresh channel and returns that channel,
 * which holds only the newest value for collectors.
 */
package com.melrevia.utils

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.SearchView

import com.google.android.material.textfield.TextInputEditText
import com.melrevia.search.model.SearchQuery
import com.melrevia.search.util.SearchUtils

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Conflated, so collectors see only the newest query. trySend never blocks a UI callback.
 */
fun SearchView.observeSearchView(): BroadcastChannel<SearchQuery> {
    val channel = ConflatedBroadcastChannel<SearchQuery>()

    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Only submits that still have text after SearchUtils.sanitizeTerm are emitted.
            // Returning true marks the submit as handled either way.
            if (SearchUtils.sanitizeTerm(query).isNotEmpty()) {
                channel.trySend(SearchQuery.Submit(query))
            }
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Every edit is emitted, including an empty string when the field is cleared.
            channel.trySend(SearchQuery.Typing(newText))
            return true
        }
    })

    return channel
}

fun TextInputEditText.observeTextEdit(): BroadcastChannel<String> {
    val channel = ConflatedBroadcastChannel<String>()

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            channel.trySend(s.toString())
        }
    })

    return channel

}

inline fun View.throttleFirstClick(
    blockInMillis: Long = 500L,
    crossinline listener: (it: View) -> Unit
) {
    // Starting one window in the past lets the very first click through. Only accepted clicks
    // reset the window: with 500 ms, clicks at 1000, 1300 and 1600 ms run, are skipped and run.
    var lastEventTime = -blockInMillis
    this.setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastEventTime < blockInMillis) return@setOnClickListener

        lastEventTime = SystemClock.elapsedRealtime()
        listener(this)
    }
}
