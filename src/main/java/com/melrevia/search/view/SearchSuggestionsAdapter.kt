/*
 * show stores the rows, records whether they are recent searches and redraws the whole list. In
 * recent mode position 0 is the header and every row shifts down by one, so getItemCount,
 * getItemViewType and onBindViewHolder all apply the same offset. In suggestion mode there is no
 * header.
 */
package com.melrevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.search.model.SearchSuggestion

/**
 * Rows of the search screen: type-ahead suggestions, or the recent searches under a header whose
 * button clears them; each recent search has its own remove button.
 */
class SearchSuggestionsAdapter(
    private val select: (SearchSuggestion) -> Unit,
    private val remove: (Int) -> Unit
) : RecyclerView.Adapter<SearchSuggestionsAdapter.RowViewHolder>() {

    /** Runs when the header's clear button is tapped (see HeaderClearClickListener). */
    var clear: () -> Unit = {}

    private var rows: List<SearchSuggestion> = emptyList()
    var isRecent = false
        private set

    fun setSuggestions(suggestions: List<SearchSuggestion>) = show(suggestions, false)

    fun setRecent(recent: List<SearchSuggestion>) = show(recent, true)

    private fun show(list: List<SearchSuggestion>, recent: Boolean) {
        rows = list
        isRecent = recent
        notifyDataSetChanged()
    }

    /**
     * Three recent searches give four items. An empty recent list still shows the header on its
     * own.
     */
    override fun getItemCount() = rows.size + if (isRecent) 1 else 0

    override fun getItemViewType(position: Int) = if (isRecent && position == 0) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            RowViewHolder(inflater.inflate(R.layout.element_search_header, parent, false)).apply {
                // The clear listener is attached once when the header holder is created, because
                // binding a header returns early and does nothing.
                itemView.findViewById<View>(R.id.clear_history_button).setOnClickListener(HeaderClearClickListener(this@SearchSuggestionsAdapter))
            }
        } else {
            RowViewHolder(inflater.inflate(R.layout.element_search_suggestion, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER) return
        // In recent mode, position 2 binds rows[1], and remove receives that index into the list
        // last passed to setRecent, not the adapter position.
        val index = if (isRecent) position - 1 else position
        val suggestion = rows[index]
        holder.itemView.findViewById<TextView>(R.id.name_text).text = suggestion.linkText
        // Listeners are set on every bind, so a recycled view calls back with the row it now
        // shows.
        holder.itemView.setOnClickListener { select(suggestion) }
        holder.itemView.findViewById<ImageButton>(R.id.remove_button).apply {
            visibility = if (isRecent) View.VISIBLE else View.GONE
            setOnClickListener { remove(index) }
        }
    }

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val HEADER = 0
        const val ROW = 1
    }
}
